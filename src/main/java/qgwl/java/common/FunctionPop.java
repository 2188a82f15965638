/*
 * Shows a drop-down menu under an anchor view with four search entries, each of which starts its
 * own activity and closes the menu. The PopupWindow is built on the first call only and kept in a
 * field, so later calls show the same instance with the same handlers.
 */
package qgwl.java.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.CommonUntil;

import org.obvaren.dddc.R;

import qgwl.java.activity.ActivitySearchGoods;
import qgwl.java.activity.ActivitySearchLogistics;
import qgwl.java.activity.ActivitySearchTruck;
import qgwl.java.activity.ActivityTruckSecondIndex;

/**
 * 搜索功能入口PopWindow
 */
public class FunctionPop {
    private Context context;
    private PopupWindow mPopupWindow;

    public FunctionPop(Context context) {
        this.context = context;
    }


    public void showfunction(View view) {
        if (mPopupWindow == null) {
            final View root = View.inflate(context, R.layout.function_pop, null);
            mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches dismiss the popup; the empty background drawable is set because
            // older Android versions only dismiss on outside touch when a background is present.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            TextView search_truck=root.findViewById(R.id.search_truck);
            TextView search_goods = root.findViewById(R.id.search_goods);
            TextView search_second = root.findViewById(R.id.search_second);
            TextView search_logistics = root.findViewById(R.id.search_logistics);
            // Each handler starts its screen with the context given at construction, then
            // dismisses the popup.
            search_truck.setOnClickListener(view5 -> {
                CommonUntil.StartActivity(context, ActivitySearchTruck.class);
                mPopupWindow.dismiss();
            });
            search_goods.setOnClickListener(view1 -> {
                CommonUntil.StartActivity(context,ActivitySearchGoods.class);
                mPopupWindow.dismiss();
            });
            search_second.setOnClickListener(view4 -> {
                CommonUntil.StartActivity(context, ActivityTruckSecondIndex.class);
                mPopupWindow.dismiss();
            });
            search_logistics.setOnClickListener(view2 -> {
                CommonUntil.StartActivity(context, ActivitySearchLogistics.class);
                mPopupWindow.dismiss();
            });

        }

        // Shows the popup anchored below the given view, whether it was just built or reused.
        mPopupWindow.showAsDropDown(view);
    }
}
