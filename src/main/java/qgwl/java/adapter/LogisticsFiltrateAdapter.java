/*
 * Binds logistics-line search results into rows that show a logo, the member picture, the route,
 * two prices, the company and the count of past contacts. The contact button does two things at
 * once. It reports the contact to the server with a GET on apps/logistics/phone_time, and it opens
 * a confirm dialog that places a phone call. Tapping anywhere else on the row opens the line's
 * detail page in ActivityWebNew. The constructor's context must be an Activity, because the cast
 * in the constructor needs it and the call intent is started through it.
 */
package qgwl.java.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.custom.CustomDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

import qgwl.java.activity.ActivityWebNew;
import qgwl.java.entity.LogisticsSearchEntity;

public class LogisticsFiltrateAdapter extends BaseQuickAdapter<LogisticsSearchEntity.ListBean.DatasBean> {
    private Context mContext;
    private Activity mActivity;

    public LogisticsFiltrateAdapter(Context context, List<LogisticsSearchEntity.ListBean.DatasBean> data) {
        super(R.layout.rv_logistics_line_item, data);
        mContext = context;
        mActivity = (Activity) mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsSearchEntity.ListBean.DatasBean item) {
        // Keeps this holder out of RecyclerView's recycle pool, so its views are not handed to
        // other positions while scrolling.
        helper.setIsRecyclable(false);
        Button mBtnContact=helper.getView(R.id.btn_contact);
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_logo),
                item.getHead_pic(), 180);
        ImageLoad.glideL(mContext,(ImageView)helper.getView(R.id.iv_member_pic), item.getMember_pic());
        helper.setText(R.id.tv_member_info,item.getMember_info());
        helper.setText(R.id.tv_start_place,item.getStart());
        helper.setText(R.id.tv_destination,item.getEnd());
        TextView tvPrice=helper.getView(R.id.tv_unit_price);
        TextView tvPrice2=helper.getView(R.id.tv_unit_price1);
        TextView tvUnit=helper.getView(R.id.tv_unit);
        TextView tvUnit2=helper.getView(R.id.tv_unit1);
        tvPrice.setText(item.getPrice1());
        tvPrice2.setText(item.getPrice2());
        // The price text is tinted blue and its unit label shown only when the price equals the
        // literal "电议". Any other value hides the unit. Both prices must be non-null, or equals
        // throws.
        if(item.getPrice1().equals("电议")){
            tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.app_text_blue));
            tvUnit.setVisibility(View.VISIBLE);
        }else{
            tvUnit.setVisibility(View.GONE);
        }

        if(item.getPrice2().equals("电议")){
            tvPrice2.setTextColor(ContextCompat.getColor(mContext,R.color.app_text_blue));
            tvUnit2.setVisibility(View.VISIBLE);
        }else{
            tvUnit2.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_company_name,item.getCompany());
        helper.setText(R.id.tv_address,item.getAddress());
        // The contact count is the raw getPhone_time() value followed by a fixed suffix.
        helper.setText(R.id.btn_contact_num,item.getPhone_time()+"人已联系");

        mBtnContact.setOnClickListener(v->{
            // The callback acts only on case id 1. A reply whose code is "40000" shows its hint as
            // a toast and rebinds all rows. Other codes are ignored, a body that is not JSON only
            // logs a stack trace, and a network failure does nothing.
            OkHttp.GetRequset(new IHttpRequest()
            {
                @Override
                public void responseSucceed(int caseId, String result, Object object)
                {
                    if (caseId == 1)
                    {
                        try
                        {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("code").equals("40000"))
                            {
                                ToastUtils.showShortToast(mContext,json.optString("hint"));
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }
                }
                @Override
                public void requestFailure(Request request, IOException e)
                {

                }
            }, "apps/logistics/phone_time?id=" + item.getId(), null, null, 1);

            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage(mContext.getString(R.string.tips_callphone))
                    .setNegativeButton(mContext.getString(R.string.confirm),
                            (dialog, which) -> {
                                // The dialog's negative button is the confirm action. It appends
                                // the item's phone to the tips_tel string to build the call URI.
                                // ACTION_CALL dials at once and needs the CALL_PHONE permission.
                                Intent intent = new Intent("android.intent.action.CALL");
                                intent.setData(Uri.parse(mContext.getString(R.string.tips_tel) + item.getPhone()));
                                mActivity.startActivity(intent);
                                dialog.dismiss();
                            })
                    .setPositiveButton(mContext.getString(R.string.cancle),
                            (dialog, which) -> dialog.dismiss())
                    .create();
            builder.create().show();
        });

        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The detail page URL carries the item id as its id parameter. ActivityWebNew receives
            // it with a fixed title, under the keys "url" and "title".
            bundle.putString("url", "http://m.example/?g=app&m=logistics&a=logistics_detail&appsign=1&id=" + item.getId());
            bundle.putString("title", "物流专线详情");
            CommonUntil.StartActivity(mContext, ActivityWebNew.class, bundle);
        });

    }
}
