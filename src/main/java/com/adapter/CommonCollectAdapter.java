/*
 * Shows a user's saved favourites in a RecyclerView. The fields shown in each row depend on
 * favorite_category. Rows support swipe-to-reveal delete through ItemSlideHelper and a checkbox
 * multi-select mode. The selection is kept in two parallel collections: the static mDataId of
 * collect ids and the selected list of row positions, which decides checkbox state when select is
 * 2. Deleting a row posts its id to the server, takes it out of both selections, shifts later
 * positions down and removes it from the list; the server reply comes to responseSucceed and is
 * shown as a toast. Opearable, setSelect, selectOfAddAll and selectOfRemoveAll change state
 * without notifying the adapter, so a redraw has to be requested separately.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.ItemSlideHelper;
import com.common.UserUntil;
import com.entity.CollectEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

public class CommonCollectAdapter extends RecyclerView.Adapter<CommonCollectAdapter.MyViewHolder> implements ItemSlideHelper.Callback, View.OnClickListener, IHttpRequest {

    private List<CollectEntity.ListBean.CollectBean> mList;
    private Context context;
    /**
     * Chooses the row variant in initData. Values 1 to 7 each get their own branch; any other
     * value shows only the common fields.
     */
    private int favorite_category;//收藏类别
    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private RecyclerView mRecyclerView;
    /**
     * When true, every bound row shows its checkbox container; it is set through Opearable.
     */
    private boolean flag = false;
    /**
     * Static, so it is shared by all instances and can be read without a reference to the adapter;
     * selectOfAddAll and selectOfRemoveAll clear it.
     */
    public static List<String> mDataId = new ArrayList<>();// 把选中项的id放在list数组里
    /**
     * Row indices of checked items, used to restore checkbox state on rebind when select is 2.
     */
    private LinkedList<Integer> selected = new LinkedList<Integer>();
    /**
     * 1 checks every box and 0 unchecks every box; 2 uses the selected list. Clicking any checkbox
     * sets it back to 2.
     */
    private int select = 2;
    /**
     * Created on the first message and reused for later ones.
     */
    private Toast toast = null;
    public CheckBoxChangeInterface checkBoxChangeInterface;

    public CommonCollectAdapter(List<CollectEntity.ListBean.CollectBean> mList, Context context, int favorite_category) {
        this.mList = mList;
        this.context = context;
        this.favorite_category = favorite_category;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setCheckBoxChangeInterface(CheckBoxChangeInterface checkBoxChangeInterface) {
        this.checkBoxChangeInterface = checkBoxChangeInterface;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Rebuilds both selections from scratch. For a 3-item list, selected becomes [0, 1, 2] and
     * mDataId holds the three collect ids in the same order.
     */
    public void selectOfAddAll() {
        mDataId.clear();
        selected.clear();
        for (int i = 0; i < mList.size(); i++) {
            selected.add(i);
            mDataId.add(mList.get(i).getCollect_id());
        }
    }

    public void selectOfRemoveAll() {
        selected.clear();
        mDataId.clear();
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object t) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("40000")) {
                Toast(jsonObject.getString("hint"));
                Log("删除成功！");
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_common_collect_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        initData(holder, mList.get(position), position);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    return false;
                }
            });
        }
    }

    private void initData(final MyViewHolder holder, final CollectEntity.ListBean.CollectBean bean, final int position) {
        holder.tvTitle.setText(bean.getTitle());

        holder.tvShortTitle.setText(bean.getShort_title());
        // Category 1 shows the comment count and time; 2 and 7 hide the news block and show the
        // price; 5 and 3 put the short title into the comment field, and 3 also hides the comment
        // icon; 4 and 6 show the price.
        if (favorite_category == 1) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(bean.getComment_count());
            holder.tvTime.setText(bean.getCtime());
        } else if (favorite_category == 2 || favorite_category == 7) {
            holder.llNews.setVisibility(View.GONE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setmPrice(bean.getPrice());
        } else if (favorite_category == 5) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(bean.getShort_title());
        } else if (favorite_category == 3) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(bean.getShort_title());
            holder.ivComment.setVisibility(View.GONE);
        } else if (favorite_category == 6 || favorite_category == 4) {
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setmPrice(bean.getPrice());
        }
        // Rows with an empty image path hide the image instead of loading it.
        if (CommonUntil.isEmpty(bean.getImg())) {
            holder.ivCollectImg.setVisibility(View.GONE);
        } else {
            holder.ivCollectImg.setVisibility(View.VISIBLE);
            LoadImage(holder.ivCollectImg, bean.getImg());
            holder.ivCollectImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (flag) {
            holder.rlCbx.setVisibility(View.VISIBLE);
        } else {
            holder.rlCbx.setVisibility(View.GONE);
        }
        // The bulk modes override the per-row state: with select at 1 every box is checked,
        // whatever the selected list holds.
        if (select == 1) {
            holder.cbx.setChecked(true);
        } else if (select == 0) {
            holder.cbx.setChecked(false);
        } else {
            if (selected.contains(position)) {
                holder.cbx.setChecked(true);
            } else {
                holder.cbx.setChecked(false);
            }
        }
        // The position tag lets the shared onClick handler find which item was toggled.
        holder.cbx.setTag(position);
        holder.cbx.setOnClickListener(this);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The closure uses the position from bind time, so the later full refresh is what
                // keeps it correct for the rows that remain.
                String id = mList.get(position).getCollect_id();
                deleteDataId(id);
                mDataId.remove(id);
                // Integer.valueOf makes this a remove by value; a plain int would remove by index.
                // Example: deleting position 1 with selected [0, 2, 3] removes nothing here, then
                // the loop shifts the list to [0, 1, 2].
                selected.remove(Integer.valueOf(position));
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i) > position) {
                        selected.set(i, selected.get(i) - 1);
                    }
                }
                mList.remove(position);
                notifyItemRemoved(position);
                // The full refresh rebinds every remaining row, so the position tags and delete
                // closures match the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(context, this));
    }


    public void Opearable(boolean isOpe) {
        this.flag = isOpe;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextViewPrice mPrice;
        RelativeLayout rlCbx;
        CheckBox cbx;
        ImageView ivCollectImg;
        TextView tvTitle, tvShortTitle, tvDelete;
        LinearLayout llLayout;

        LinearLayout llNews, llCollectPrice;
        TextView tvTime, tvComment;
        ImageView ivComment;

        LinearLayout llPrice;
        TextView tvPrice4;
        TextView tvPrice3;
        TextView tvPrice2;
        TextView tvPrice1;
        TextView tvPrice;

        MyViewHolder(View itemView) {
            super(itemView);
            mPrice = (TextViewPrice) itemView.findViewById(R.id.tvmPrice);
            rlCbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            ivCollectImg = (ImageView) itemView.findViewById(R.id.iv_collect_img);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvShortTitle = (TextView) itemView.findViewById(R.id.tv_short_title);
            llLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            llNews = (LinearLayout) itemView.findViewById(R.id.ll_news);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            ivComment = (ImageView) itemView.findViewById(R.id.iv_commment);
            llCollectPrice = (LinearLayout) itemView.findViewById(R.id.ll_collect_price);

            llPrice = (LinearLayout) itemView.findViewById(R.id.llPrice);
            tvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            tvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            tvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            tvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbx:
                // Any manual click leaves the all or none mode, so later rebinds use the
                // per-position state.
                if (select != 2) {
                    select = 2;
                }
                CheckBox cbx = (CheckBox) v;
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    Integer position = (Integer) tag;
                    if (cbx.isChecked()) {
                        mDataId.add(mList.get(position).getCollect_id());

                        selected.add(position);
                        Log("xxgetCollect_id=" + mList.get(position).getCollect_id());
                        Log("xxposition=" + position);
                        Log("xxmDataId=" + mDataId);
                    } else {
                        mDataId.remove(mList.get(position).getCollect_id());

                        // position is an Integer object here, so remove(Object) removes the
                        // matching value, not the element at that index.
                        selected.remove(position);
                        Log("xxmDataID=" + mList.get(position).getCollect_id());
                        Log("xxposition=" + position);
                        Log("xxmDataId=" + mDataId);
                    }
                }
                // The listener is called without a null check, so setCheckBoxChangeInterface must
                // be called before the first checkbox click.
                checkBoxChangeInterface.checkBoxChange();
                break;
        }
    }

    /**
     * Posts the token and the collect id with request code 0; the reply comes back to this
     * adapter's responseSucceed or requestFailure.
     */
    private void deleteDataId(String id) { //发送id给后台进行删除
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        Log("xx" + "id" + id);
        OkHttp.PostRequset(this, "apps/member/collectDel", builder, null, null, 0);
    }

    /**
     * Logs at error level under the tag "LOG" only when MyApplication.isLog is set.
     */
    protected void Log(Object msg) {
        if (MyApplication.isLog) {
            Log.e("LOG", "" + msg);
        }
    }

    protected void Log(String TAG, Object msg) {
        if (MyApplication.isLog) {
            Log.e(TAG, "" + msg);
        }
    }

    protected void Toast(String msg) {
        // A new layout is inflated on every call, and the existing Toast gets the new view each
        // time.
        View layout = LayoutInflater.from(context).inflate(
                R.layout.toast_layout, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_toast);
        tv.setText(msg);
        if (toast == null) {
            // The Toast is created with the application context.
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
        }
        toast.show();
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup mRoot = (ViewGroup) holder.itemView;
            if (mRoot.getChildCount() == 2) {
                return mRoot.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Relies on mRecyclerView, which is set only in onAttachedToRecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }

    public interface CheckBoxChangeInterface {
        void checkBoxChange();
    }

    protected void LoadImage(ImageView mImageView, String imagePath) {
        new ImageLoad(context).displayImage(mImageView, imagePath);
    }

    protected void LoadImage(ImageView mImageView, String imagePath, int transparency, int cornerRadius) {
        new ImageLoad(context).displayImage(mImageView, imagePath, transparency, cornerRadius);
    }
}
