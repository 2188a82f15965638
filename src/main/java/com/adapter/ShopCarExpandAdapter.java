/*
 * Adapter that feeds an expandable list: each group is a seller entry, and its child rows are the
 * products stored in a map under that group's company id. Row views are recycled through holder
 * objects kept in the view tag, and every bind re-attaches listeners so they capture the current
 * positions and product. User actions are not applied to the data here but forwarded to four
 * callback interfaces set from outside; the only state the adapter changes itself is each group's
 * type flag, which switches that group's rows between the normal and edit layouts. Two dialogs are
 * built once in the constructor and shared by all rows, with their buttons re-bound each time one
 * is opened.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityProductDetail;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;

import java.util.List;
import java.util.Map;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogChangeNumBinding;
import org.obvaren.dddc.databinding.DialogLongclickDeleteBinding;
import org.obvaren.dddc.databinding.FragmentShoppingCartBinding;

public class ShopCarExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group order defines group positions; each group's company id is the key used to find its
     * children in the map below.
     */
    private List<ShoppingCarParentEntity> groups;
    /**
     * Maps a group's company id to its product rows. Every group's id must have a list here, even
     * an empty one, because the count, child and status lookups call size() or get() on the result
     * directly.
     */
    private Map<String, List<ShoppingCarChildEntity>> children;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private DeleteSingleInterface deleteSingleInterface;
    private ModifyTypeInterface modifyTypeInterface;
    /**
     * The dialogs and bindings below are created once and shared by every row, so the listeners on
     * their buttons always belong to the row that opened them last.
     */
    private DialogChangeNumBinding binding = null;
    private Dialog dialog = null;
    private Dialog dialogdelete = null;
    private View dialogview, dialogviewdelete = null;
    private DialogLongclickDeleteBinding deleteBinding = null;
    /**
     * When true, getGroupView hides each group's edit/complete toggle. Setting it has no effect
     * until the views are bound again.
     */
    public Boolean edit = false;
    /**
     * Used only to switch the fragment's refresh view load-more on or off as child rows are bound.
     */
    private FragmentShoppingCartBinding fragmentShoppingCartBinding = null;

    /**
     * These four listeners are called from row click handlers without a null check, so all of them
     * must be set before the user can touch the list.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setDeleteSingleInterface(DeleteSingleInterface deleteSingleInterface) {
        this.deleteSingleInterface = deleteSingleInterface;
    }

    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    /**
     * The adapter keeps the lists it is given rather than copies, so changes the caller makes to
     * them show up on the next notifyDataSetChanged.
     */
    public ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context, FragmentShoppingCartBinding fragmentShoppingCartBinding) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.fragmentShoppingCartBinding = fragmentShoppingCartBinding;
        // Inflated with no parent because the view becomes the content of a dialog rather than
        // part of the list.
        dialogviewdelete = LayoutInflater.from(context).inflate(R.layout.dialog_longclick_delete, null);
        deleteBinding = DataBindingUtil.bind(dialogviewdelete);
        dialogdelete = new AlertDialog.Builder(context).setView(dialogviewdelete).create();
        // The delete-confirm dialog is centered on screen; its delete button gets its listener
        // only when a row opens it.
        dialogdelete.getWindow().setGravity(Gravity.CENTER);
        dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        binding = DataBindingUtil.bind(dialogview);
        dialog = new AlertDialog.Builder(context).setView(dialogview).create();
        // The quantity dialog is sized from the screen width. For example, a screen 1080 px wide
        // gives a width of 1080 - 150 = 930 px; height wraps the content and y is offset by 10.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = CommonUntil.getScreenWidth(context) - 150;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 10;
        dialog.getWindow().setAttributes(lp);
        // Touches outside the quantity dialog do not close it, so a half-typed number is not lost
        // by a stray tap.
        dialog.setCanceledOnTouchOutside(false);
    }

    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface ModifyCountInterface {
        /**
         * 增加、减少点击触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示商品数量的view
         * @param num           新的商品数量
         */
        void numChange(int groupPosition, int childPosition, View showCountView, int num);
    }

    /**
     * Called with the row's subid; flag is true only when the product's status is "3".
     */
    public interface DeleteSingleInterface {
        void deleteSingle(int groupPosition, int childPosition, String id, Boolean flag);
    }

    /**
     * Receives the product entity itself, so the callback can read its current spec and id.
     */
    public interface ModifyTypeInterface {

        void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity entity);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Looks the group's company id up in the children map and returns that list's size.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        String id = groups.get(groupPosition).getCompany_id();
        return children.get(id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getCompany_id()).get(childPosition);
    }

    /**
     * Ids are plain positions, so child ids repeat across groups; hasStableIds returns false so
     * the list does not rely on them.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_group, null);
            groupHolder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            groupHolder.tv_group_name = (TextView) convertView.findViewById(R.id.group_name);
            groupHolder.tv_group_edit = (TextView) convertView.findViewById(R.id.edit_group);
            groupHolder.group_view = convertView.findViewById(R.id.group_view);
            groupHolder.group_line = convertView.findViewById(R.id.group_line);
            groupHolder.img = (ImageView) convertView.findViewById(R.id.group_img);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The first group hides its top spacer and divider so the list does not start with a gap.
        if (groupPosition == 0) {
            groupHolder.group_view.setVisibility(View.GONE);
            groupHolder.group_line.setVisibility(View.GONE);
        } else {
            groupHolder.group_view.setVisibility(View.VISIBLE);
            groupHolder.group_line.setVisibility(View.VISIBLE);
        }
        // The group checkbox is hidden (INVISIBLE, keeping its space) when no child has status
        // "1", and also for an empty group. See getChildStatus.
        if (getChildStatus(groupPosition)) {
            groupHolder.cb_check.setVisibility(View.INVISIBLE);
        } else {
            groupHolder.cb_check.setVisibility(View.VISIBLE);
        }
        final ShoppingCarParentEntity group = (ShoppingCarParentEntity) getGroup(groupPosition);
        // The logo is loaded only when the path is non-empty.
        if (!group.getCompany_logo().equals("")) {
            LoadImage(groupHolder.img, group.getCompany_logo());
        }
        // The checkbox state always comes from the model; a click only forwards the new value to
        // checkGroup, which must update the group entity for the state to survive a rebind.
        groupHolder.cb_check.setChecked(group.getCheck());
        groupHolder.tv_group_name.setText(group.getCompany_name());
        final GroupHolder finalGroupHolder = groupHolder;
        groupHolder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalGroupHolder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());
            }
        });
        // Tapping the group row anywhere outside the checkbox and edit label opens the company
        // page with the group's company id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", group.getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        // Toggles this group between normal and edit mode by comparing the label to the edit
        // string: "edit" becomes "complete" and type is set true, or the reverse.
        // notifyDataSetChanged then rebinds the children so they switch layouts.
        groupHolder.tv_group_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalGroupHolder.tv_group_edit.getText().equals(context.getString(R.string.edit))) {
                    finalGroupHolder.tv_group_edit.setText(context.getString(R.string.complete));
                    groups.get(groupPosition).setType(true);
                } else {
                    finalGroupHolder.tv_group_edit.setText(context.getString(R.string.edit));
                    groups.get(groupPosition).setType(false);
                }
                notifyDataSetChanged();
            }
        });
        if (edit) {
            groupHolder.tv_group_edit.setVisibility(View.GONE);
        } else {
            groupHolder.tv_group_edit.setVisibility(View.VISIBLE);
        }
        // The label is reset from the model on every bind because a recycled view may still show
        // another group's text.
        if (groups.get(groupPosition).getType()) {
            groupHolder.tv_group_edit.setText(context.getString(R.string.complete));
        } else {
            groupHolder.tv_group_edit.setText(context.getString(R.string.edit));
        }
        return convertView;
    }

    /**
     * Binds one product row. Most actions check the product's status and act only when it is "1";
     * count changes, deletes and spec changes are handed to the callbacks.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_child, null);
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_child);
            holder.img_invalid = (ImageView) convertView.findViewById(R.id.img_invalid);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.img_child);
            holder.tv_product_name = (TextView) convertView.findViewById(R.id.child_name);
            holder.tv_product_type = (TextView) convertView.findViewById(R.id.child_type);
            holder.tv_price = (TextView) convertView.findViewById(R.id.child_price);
            holder.tv_count = (TextView) convertView.findViewById(R.id.child_count);
            holder.lin_sub = (LinearLayout) convertView.findViewById(R.id.lin_sub);
            holder.tv_count_edit = (TextView) convertView.findViewById(R.id.tv_count_edit);
            holder.lin_add = (RelativeLayout) convertView.findViewById(R.id.lin_add);
            holder.getTv_product_type_edit = (TextView) convertView.findViewById(R.id.child_edit_type);
            holder.rel_nomal = (RelativeLayout) convertView.findViewById(R.id.rel_child_nomal);
            holder.rel_edit = (RelativeLayout) convertView.findViewById(R.id.rel_child_edit);
            holder.delete = (TextView) convertView.findViewById(R.id.delete);
            holder.lin_choosetype = (RelativeLayout) convertView.findViewById(R.id.lin_choosetype);
            holder.lin_child=(LinearLayout)convertView.findViewById(R.id.lin_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        final ShoppingCarChildEntity product = (ShoppingCarChildEntity) getChild(groupPosition, childPosition);
        // Only the product part's long press (rel_nomal, below) is consumed, so that its click does
        // not also open the detail page. The delete button's listener is replaced on each long
        // press to capture this row's product and positions.
        holder.lin_child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag passed to deleteSingle is true only for status "3".
                        Boolean flag = product.getStatus().equals("3") ? true : false;
                        deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getSubid(), flag);
                        dialogdelete.dismiss();
                    }
                });
                // Returning false does not consume the long press, so the view's normal click may
                // still follow.
                return false;
            }
        });
        LoadImage(holder.iv_pic, product.getGpic());
        holder.tv_product_name.setText(product.getGoodname());
        holder.cb_check.setChecked(product.getCheck());
        // With no spec text, the spec label is made INVISIBLE, keeping its space in the normal
        // layout, and the spec chooser in the edit layout is removed entirely with GONE.
        if (product.getSpec_info().equals("")) {
            holder.tv_product_type.setVisibility(View.INVISIBLE);
            holder.lin_choosetype.setVisibility(View.GONE);
        } else {
            holder.lin_choosetype.setVisibility(View.VISIBLE);
            holder.tv_product_type.setVisibility(View.VISIBLE);
            holder.tv_product_type.setText(product.getSpec_info());
            holder.getTv_product_type_edit.setText(product.getSpec_info());
        }
        holder.tv_price.setText("¥ " + product.getUnitprice());
        holder.tv_count.setText("×" + product.getNums());
        // nums is a String and is shown unchanged here; the handlers below parse it with
        // Integer.parseInt whenever they compute a new count.
        holder.tv_count_edit.setText(product.getNums());
        // Only status "1" rows show a selectable checkbox; any other status shows the img_invalid
        // image in its place.
        if (product.getStatus().equals("1")) {
            holder.cb_check.setVisibility(View.VISIBLE);
            holder.img_invalid.setVisibility(View.INVISIBLE);
        } else {
            holder.cb_check.setVisibility(View.INVISIBLE);
            holder.img_invalid.setVisibility(View.VISIBLE);
        }
        // Each bound child also sets the fragment's load-more switch, so after a layout pass its
        // value is whatever the last bound child's group set: off for a group in edit mode, on
        // otherwise.
        if (groups.get(groupPosition).getType()) {
            holder.rel_nomal.setVisibility(View.GONE);
            holder.rel_edit.setVisibility(View.VISIBLE);
            fragmentShoppingCartBinding.refresh.setLoadMore(false);
        } else {
            holder.rel_nomal.setVisibility(View.VISIBLE);
            holder.rel_edit.setVisibility(View.GONE);
            fragmentShoppingCartBinding.refresh.setLoadMore(true);
        }
        final ChildHolder finalHolder = holder;
        // Like the group checkbox, this only forwards the new value; checkChild is expected to
        // update the product and any group state.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
            }
        });

        if (product.getStatus().equals("3")) {
            holder.cb_check.setChecked(true);
        }
        // Minus in the edit layout works only for status "1" and never goes below 1. For example,
        // nums "3" calls numChange with 2, while nums "1" shows a toast and makes no call.
        holder.lin_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")) {
                    if (Integer.parseInt(product.getNums()) == 1) {
                        Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int num = Integer.parseInt(product.getNums()) - 1;
                    // The count view is passed along so the callback can update the shown number
                    // once the change is applied.
                    modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, num);
                }
            }
        });
        // Plus is capped by stock. With nums "4" and stock "5", numChange gets 5; with nums "5"
        // and stock "5", a toast is shown instead.
        holder.lin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")) {
                    if (Integer.parseInt(product.getNums()) >= (Integer.parseInt(product.getStock()))) {
                        Toast.makeText(context, context.getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int num = Integer.parseInt(product.getNums()) + 1;
                    modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, num);
                }
            }
        });

        // Tapping the count opens the shared quantity dialog prefilled with the current count. All
        // four dialog buttons are re-bound here so they act on this row rather than the one that
        // opened the dialog before.
        holder.tv_count_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")) {
                    binding.tvCountEdit.setText(product.getNums());
                    binding.tvCountEdit.setSelectAllOnFocus(true);
                    dialog.show();
                    // Asks for the soft keyboard as soon as the dialog is shown, so the number can
                    // be typed at once.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    binding.cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Confirm rejects an empty field and an exact 0 with toasts and keeps the
                    // dialog open; any other number goes to result, which clamps it before calling
                    // numChange.
                    binding.confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.tvCountEdit.getText().toString().equals("")) {
                                Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                            } else if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 0) {
                                Toast.makeText(context, context.getString(R.string.tips_num_0), Toast.LENGTH_SHORT).show();
                            } else {
                                result(groupPosition, childPosition, holder.tv_count_edit, product.getStock(), binding.tvCountEdit.getText().toString());
                                dialog.dismiss();
                            }
                        }
                    });

                    // The dialog's own minus and plus change only the text in the dialog; nothing
                    // reaches the model until confirm. Minus stops at 1 and plus stops at the
                    // product's stock.
                    binding.linSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.tvCountEdit.getText().toString().equals("")) {
                                Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 1) {
                                Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            int num = Integer.parseInt(binding.tvCountEdit.getText().toString()) - 1;
                            binding.tvCountEdit.setText("" + num);
                        }
                    });
                    binding.linAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.tvCountEdit.getText().toString().equals("")) {
                                Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (Integer.parseInt(binding.tvCountEdit.getText().toString()) >= (Integer.parseInt(product.getStock()))) {
                                Toast.makeText(context, context.getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            int num = Integer.parseInt(binding.tvCountEdit.getText().toString()) + 1;
                            binding.tvCountEdit.setText("" + num);
                        }
                    });

                }
            }
        });
        // Tapping the product part opens its detail page, passing the product's goodid as "id",
        // but only for status "1" rows.
        holder.rel_nomal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")) {
                    Intent intent = new Intent(context, ActivityProductDetail.class);
                    intent.putExtra("id", product.getGoodid());
                    context.startActivity(intent);
                }
            }
        });
        // This long press returns true, consuming the event so the click above does not also open
        // the detail page after the delete dialog appears.
        holder.rel_nomal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Boolean flag = product.getStatus().equals("3") ? true : false;
                        deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getSubid(), flag);
                        dialogdelete.dismiss();
                    }
                });
                return true;
            }
        });
        // The delete button in the edit layout calls deleteSingle directly, without the confirm
        // dialog that the long press uses.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean flag = product.getStatus().equals("3") ? true : false;
                deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getSubid(), flag);
            }
        });
        // The spec chooser is handed to modifyTypeInterface only for status "1" rows; for other
        // rows the tap does nothing.
        holder.lin_choosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1"))
                    modifyTypeInterface.typeChange(groupPosition, childPosition, product);
            }
        });

        return convertView;
    }

    /**
     * Children are not selectable, so the list's own child-click handling is not used; every
     * action goes through the listeners set in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Creates a new ImageLoad for every call and lets it display the image at the path into the
     * given view.
     */
    protected void LoadImage(ImageView imageView, String path) {
        ImageLoad loader = new ImageLoad(context);
        loader.displayImage(imageView, path);
    }

    /**
     * Caches the group row's child views in the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    private class GroupHolder {
        CheckBox cb_check;
        TextView tv_group_name, tv_group_edit;
        View group_view;
        View group_line;
        ImageView img;
    }

    /**
     * Same caching for product rows. rel_nomal and rel_edit are the two layouts that getChildView
     * switches between by the group's type flag.
     */
    private class ChildHolder {
        CheckBox cb_check;
        ImageView img_invalid;
        ImageView iv_pic;
        TextView tv_product_name;
        TextView tv_product_type;
        TextView tv_price;
        TextView tv_count;
        LinearLayout lin_sub;
        TextView tv_count_edit;
        RelativeLayout lin_add,lin_choosetype;
        TextView getTv_product_type_edit;
        RelativeLayout rel_nomal, rel_edit;
        TextView delete;
        LinearLayout lin_child;
    }

    /**
     * Clamps a typed count into the range 1 to stock before calling numChange. For example, num
     * "8" with stock "5" shows the no-storage toast and sends 5, "3" sends 3, and a value of 0 or
     * less shows a toast and sends 1.
     */
    private void result(int groupPosition, int childPosition, TextView tv_count_edit, String stock, String num) {
        int a = Integer.parseInt(num);
        int b = Integer.parseInt(stock);
        Log.e("123", a + "---" + b);
        if (a <= 0) {
            Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            modifyCountInterface.numChange(groupPosition, childPosition, tv_count_edit, 1);
        } else if (a > b) {
            Toast.makeText(context, context.getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
            modifyCountInterface.numChange(groupPosition, childPosition, tv_count_edit, b);
        } else {
            modifyCountInterface.numChange(groupPosition, childPosition, tv_count_edit, a);
        }
    }

    /**
     * 组内商品是否全部不可用（状态均不为"1"）
     */
    private boolean getChildStatus(int groupPosition) {
        // Counts the children whose status is not "1" and returns true when that count equals the
        // list size. For example, statuses "1" and "2" give 1 against 2, so false; an empty group
        // gives 0 against 0, so true.
        int num = 0;
        for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
            if (!children.get(groups.get(groupPosition).getCompany_id()).get(i).getStatus().equals("1")) {
                num += 1;
            }
        }
        if (num == children.get(groups.get(groupPosition).getCompany_id()).size()) {
            return true;

        } else {
            return false;
        }
    }
}
