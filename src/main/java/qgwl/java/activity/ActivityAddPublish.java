/*
 * Loads the publish options for the user id passed in the intent and shows them in a two-column
 * grid. onCreate shows the loading indicator, reads the uid and sends a GET request tagged with id
 * 1. responseSucceed hides the loader and shows the server's hint when the code is not 40000.
 * Otherwise it parses the body into an entity whose list, together with the uid, feeds the grid
 * adapter. A failed request only hides the loader.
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
import org.obvaren.dddc.databinding.ActivityAddPublishBinding;

import qgwl.java.adapter.AddPublishAdapter;
import qgwl.java.entity.AddPublishEntity;

public class ActivityAddPublish extends BaseActivity implements IHttpRequest
{
    private ActivityAddPublishBinding           mBinding = null;
    private AddPublishAdapter                   mAdapter = null;
    private AddPublishEntity                    mEntity = null;
    private String                              uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_add_publish);
        initToolBar(mBinding.toolbar);
        startLoad(0);
        // initBundle must run before initData because the request URL is built from uid; with no
        // extras uid stays empty and the query goes out as "uid=".
        initBundle();
        initData();
    }

    private void initData()
    {
        httpGetRequset(this, "apps/publish/index?uid="+uid, null, null, 1);
    }

    private void initBundle()
    {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            // Bundle.getString returns null for a missing key, and string concatenation would then
            // send the literal text "null" as the uid.
            uid = bundle.getString("uid");
        }
    }

    @Override
    public void responseSucceed(int id, String result, Object attach)
    {
        stopLoad();
        try {
            JSONObject   jsonObject = new JSONObject(result);
            // optString returns an empty string for a missing key, so a response without a code is
            // treated like any other failure and shows its hint.
            if (!jsonObject.optString("code").equals("40000")){
                Toast(jsonObject.optString("hint"));
            }else {
                if (id==1){
                    mEntity = JSON.parseObject(result, AddPublishEntity.class);
                    mBinding.rvView.setLayoutManager(new GridLayoutManager(this.context, 2));
                    mAdapter = new AddPublishAdapter(this.context, mEntity.getList(), uid);
                    mBinding.rvView.setAdapter(mAdapter);

                }
            }

        } catch (JSONException e) {
            // A body that is not valid JSON is only logged; the loader has already been hidden, so
            // the screen stays empty.
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e)
    {
        stopLoad();
    }
}
