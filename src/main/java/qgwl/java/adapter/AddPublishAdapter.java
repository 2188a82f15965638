/*
 * Shows publish entry tiles in a grid and sends a tapped tile either straight to a publishing
 * screen or first through an approval dialog. The dialog and its data binding are built once in
 * the constructor and reused for every tile; each tap refills the title and option list and
 * rebinds both buttons to that tile's data. The option is chosen in
 * AddPublishApproveSelectAdapter, and this class reads its static mHref to decide which screen to
 * open. Every launch carries the uid given at construction.
 */
package qgwl.java.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogAddPublishApproveBinding;

import qgwl.java.activity.ActivityAuthentication;
import qgwl.java.activity.ActivityCompanyCerficate;
import qgwl.java.activity.ActivityMemberRecharge;
import qgwl.java.activity.ActivityPersonCerficate;
import qgwl.java.activity.ActivityPublishGoods;
import qgwl.java.activity.ActivityPublishLogistics;
import qgwl.java.activity.ActivityPublishTruck;
import qgwl.java.activity.ActivityPublishTruckSecond;
import qgwl.java.entity.AddPublishEntity;

public class AddPublishAdapter extends BaseQuickAdapter<AddPublishEntity.ListBean> {
    /**
     * One dialog is shared by all rows, and setCanceledOnTouchOutside(false) means only its
     * buttons close it.
     */
    private Dialog dialog_approve;
    private Context mContext;
    private String mUid;
    private View dialog_approve_view;
    private DialogAddPublishApproveBinding dialogAddPublishApproveBinding = null;
    private AddPublishApproveSelectAdapter mDialogAdapter = null;

    public AddPublishAdapter(Context mContext, List<AddPublishEntity.ListBean> list, String uid) {
        super(mContext, R.layout.rv_add_publish_item, list);
        this.mContext = mContext;
        mUid = uid;
        // Inflated with a null parent because the view is handed to the AlertDialog rather than
        // attached to a layout.
        dialog_approve_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_publish_approve, null);
        dialogAddPublishApproveBinding = DataBindingUtil.bind(dialog_approve_view);
        dialog_approve = (new AlertDialog.Builder(mContext)).setView(dialog_approve_view).create();
        dialog_approve.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddPublishEntity.ListBean item, int position) {
        // Rows are kept out of recycling so each bound view keeps its own image and listener.
        holder.setIsRecyclable(false);
        // Tiles are square, half the screen width less 6 dp; on a 1080 px screen where 6 dp comes
        // to 18 px, both sides are 540 - 18 = 522 px.
        ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.img), item.getImg(),
                ((CommonUntil.getScreenWidth(mContext) / 2) - (CommonUntil.dip2px(mContext, 6))),
                ((CommonUntil.getScreenWidth(mContext) / 2) - (CommonUntil.dip2px(mContext, 6))));
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mUid);
            // A sub_status of "1" means the tile needs an approval choice first, and "0" opens the
            // screen directly; any other value gives the tap no effect.
            if (item.getSub_status().equals("1")) {
                dialogAddPublishApproveBinding.dialogTitle.setText(item.getSub().getTitle());
                // A new option adapter is made on each tap, so the dialog opens with nothing
                // checked.
                mDialogAdapter = new AddPublishApproveSelectAdapter(mContext, item.getSub().getOption());
                dialogAddPublishApproveBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
                dialogAddPublishApproveBinding.rvView.setAdapter(mDialogAdapter);
                dialog_approve.show();
                // The right button only dismisses the dialog.
                dialogAddPublishApproveBinding.dialogRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_approve.dismiss();
                    }
                });
                dialogAddPublishApproveBinding.dialogLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no options the button just closes the dialog; with options, nothing
                        // opens until one is chosen in this dialog's adapter, whose list then
                        // holds exactly that one option.
                        if (item.getSub().getOption().size() > 0) {
                            if (mDialogAdapter.list.size() == 0) {
                                CommonUntil.Toast(mContext, mContext.getString(R.string.tips_choose_approve));
                            } else {
                                // mHref is static on the option adapter and holds the href of the
                                // last option checked; an href other than these four names opens
                                // nothing.
                                if (mDialogAdapter.mHref.equals("geren")) {
                                    StartActivity(ActivityPersonCerficate.class, bundle);
                                } else if (mDialogAdapter.mHref.equals("qiye")) {
                                    StartActivity(ActivityCompanyCerficate.class, bundle);
                                } else if (mDialogAdapter.mHref.equals("renzheng")) {
                                    StartActivity(ActivityAuthentication.class, bundle);
                                } else if (mDialogAdapter.mHref.equals("huiyuan")) {
                                    StartActivity(ActivityMemberRecharge.class, bundle);
                                }

                            }
                        }
                        // Runs on every path, including after the missing-choice toast, so the
                        // dialog closes and the user has to tap the tile again.
                        dialog_approve.dismiss();
                    }
                });
            } else if (item.getSub_status().equals("0")) {
                // An empty id marks a new entry; is_type comes from the tile's sub data.
                bundle.putString("id", "");
                bundle.putString("is_type", item.getSub().getIs_type());
                if (item.getHref().equals("truck")) {
                    StartActivity(ActivityPublishTruck.class, bundle);
                } else if (item.getHref().equals("goods")) {
                    StartActivity(ActivityPublishGoods.class, bundle);
                } else if (item.getHref().equals("car")) {
                    StartActivity(ActivityPublishTruckSecond.class, bundle);
                } else if (item.getHref().equals("logistics")) {
                    StartActivity(ActivityPublishLogistics.class, bundle);
                } else {
                    // Any other href opens nothing.
                    return;
                }
            }
        });
    }
}
