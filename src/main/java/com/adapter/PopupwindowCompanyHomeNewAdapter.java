/*
 * Lists menu titles in a popup and turns a tap on a title into an action for one company. Each
 * row's click handler compares its title with string resources to pick the action: the photo
 * album, the summary page, the contact page, or CommonUntil.ToRongYun. It passes along the company
 * id taken from the entity supplied at construction. The popup is closed after every tap.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.activity.ActivityCompanyContactMy;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityCompanyPhoto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class PopupwindowCompanyHomeNewAdapter extends BaseQuickAdapter<String> {

    private CompanyNewEntity entity;
    private Context context;
    private PopupWindow popupWindow;

    public PopupwindowCompanyHomeNewAdapter(Context context, List<String> list, CompanyNewEntity entity, PopupWindow popupWindow) {
        super(R.layout.popupwindow_item, list);
        this.context = context;
        this.entity = entity;
        this.popupWindow = popupWindow;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String s) {
        holder.setText(R.id.tvTitle, s);

        // The handler is set on the whole row view, so a tap anywhere in the row counts.
        holder.getConvertView().setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle mBundle;

                        // Read at click time, so it reflects the entity's state when tapped, not
                        // when bound.
                        String id = entity.getList().getCompany_info().getCompany_id();

                        // Titles are matched by exact text against the string resources. A title
                        // that matches none of the four only dismisses the popup.
                        if (s.equals(mContext.getString(R.string.tips_company_photo_album))) {
                            mBundle = new Bundle();
                            mBundle.putString("id", id);
                            CommonUntil.StartActivity(context, ActivityCompanyPhoto.class,
                                    mBundle);
                        } else if (s.equals(mContext.getString(R.string.tips_company_summary))) {
                            mBundle = new Bundle();
                            mBundle.putString("id", id);
                            CommonUntil.StartActivity(context, ActivityCompanyIntroduce.class,
                                    mBundle);
                        }else if(s.equals(mContext.getString(R.string.tips_contact_us))){
                            mBundle = new Bundle();
                            mBundle.putString("id", id);
                            // The contact page also receives the company logo under the key "url".
                            mBundle.putString("url",entity.getList().getCompany_info().getLogo());
                            CommonUntil.StartActivity(context, ActivityCompanyContactMy.class,
                                    mBundle);
                        } else if (s.equals(mContext.getString(R.string.tips_contact_kefu))) {
                                // This branch builds no Bundle; it passes the id and the company
                                // name directly.
                                CommonUntil.ToRongYun(context, id, entity.getList().getCompany_info().getName());
                        }
                        // Runs after whichever branch was taken, including when nothing matched.
                        popupWindow.dismiss();
                    }
                }

        );
    }
}
