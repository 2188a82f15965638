/*
 * Shows certification choices as image tiles and opens the person or company certificate screen
 * for the tapped tile, passing the uid from the constructor in the bundle. It reuses the publish
 * tile layout and the same image sizing.
 */
package qgwl.java.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.activity.ActivityCompanyCerficate;
import qgwl.java.activity.ActivityPersonCerficate;
import qgwl.java.entity.AuthenticationEntity;

public class AuthenticationAdapter extends BaseQuickAdapter<AuthenticationEntity.ListBean> {
    private Context mContext;
    private String mUid;

    public AuthenticationAdapter(Context mContext, List<AuthenticationEntity.ListBean> list, String uid) {
        super(mContext, R.layout.rv_add_publish_item, list);
        this.mContext = mContext;
        mUid = uid;
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthenticationEntity.ListBean item, int position) {
        // Held out of recycling so each tile keeps its own image and click listener.
        holder.setIsRecyclable(false);
        // The image is square, half the screen width less 6 dp, the same size as the publish
        // tiles.
        ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.img), item.getImg(),
                ((CommonUntil.getScreenWidth(mContext) / 2) - (CommonUntil.dip2px(mContext, 6))),
                ((CommonUntil.getScreenWidth(mContext) / 2) - (CommonUntil.dip2px(mContext, 6))));
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mUid);
            // Only the hrefs "person" and "company" open a screen; any other href gives the tap no
            // effect.
            if (item.getHref().equals("person")){
                StartActivity(ActivityPersonCerficate.class,bundle);
            }else if (item.getHref().equals("company")){
                StartActivity(ActivityCompanyCerficate.class,bundle);
            }else{
                return;
            }

        });
    }
}
