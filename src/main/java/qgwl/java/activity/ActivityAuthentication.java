/*
 * Loads the authentication options for the user id passed in the intent and shows them in a
 * two-column grid. onCreate shows the loading indicator, reads the uid and sends a GET request
 * tagged with id 1. responseSucceed hides the loader and shows the server's hint when the code is
 * not 40000. Otherwise it parses the body into an entity whose list, together with the uid, feeds
 * the grid adapter. A failed request only hides the loader.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAuthenticationBinding;

import qgwl.java.adapter.AuthenticationAdapter;
import qgwl.java.entity.AuthenticationEntity;

public class ActivityAuthentication extends BaseActivity implements IHttpRequest
{
    private ActivityAuthenticationBinding       mBinding = null;
    private AuthenticationAdapter               mAdapter = null;
    private AuthenticationEntity                mEntity = null;
    private String                              uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        initToolBar(mBinding.toolbar);
        startLoad(0);
        // The request URL is built from uid, so the bundle has to be read first; without extras
        // the query is sent with an empty uid.
        initBundle();
        initData();
    }

    private void initData()
    {
        httpGetRequset(this, "apps/publish/getAuthentication?uid="+uid, null, null, 1);
    }

    private void initBundle()
    {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            // A missing "uid" key yields null, which concatenation would turn into the text "null"
            // in the URL.
            uid = bundle.getString("uid");
        }
    }

    @Override
    public void responseSucceed(int id, String result, Object attach)
    {
        stopLoad();
        try {
            JSONObject   jsonObject = new JSONObject(result);
            // Any code other than 40000 is a failure; a missing code reads as an empty string and
            // also takes this branch.
            if (!jsonObject.optString("code").equals("40000")){
                Toast(jsonObject.optString("hint"));
            }else {
                if (id==1){
                    mEntity = JSON.parseObject(result, AuthenticationEntity.class);
                    mBinding.rvView.setLayoutManager(new GridLayoutManager(this.context, 2));
                    mAdapter = new AuthenticationAdapter(this.context, mEntity.getList(), uid);
                    mBinding.rvView.setAdapter(mAdapter);

                }
            }

        } catch (JSONException e) {
            // Unparseable responses are only logged, leaving the grid without an adapter.
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e)
    {
        stopLoad();
    }
}
