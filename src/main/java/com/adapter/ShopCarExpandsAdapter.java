/*
 * Backs a two-level shopping-cart list in which each group row is a shop from groups and its child
 * rows are the products stored in children under that shop's company id. Group and child views
 * show check state, price, quantity and spec, and pass every user action (checking, quantity
 * change, spec change, delete) to one of four callback interfaces set by the host. Apart from a
 * group's edit flag (setType), the adapter changes no entity, so the host must update the data and
 * refresh the list. Two dialogs are built once in the constructor and shared by all rows: one
 * confirms a delete and one takes a typed quantity. Each group's edit mode is read by both the
 * group and child views, and typed quantities are clamped to 1..stock before numChange is called.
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
import org.obvaren.dddc.databinding.ActivityShoppingCarBinding;
import org.obvaren.dddc.databinding.DialogChangeNumBinding;
import org.obvaren.dddc.databinding.DialogLongclickDeleteBinding;

public class ShopCarExpandsAdapter extends BaseExpandableListAdapter{
    private List<ShoppingCarParentEntity> groups;
    /**
     * Keyed by company id; every group's company id must have an entry, because getChildrenCount,
     * getChild and getChildStatus call size() or get() on the looked-up list directly.
     */
    private Map<String, List<ShoppingCarChildEntity>> children;
    private Context context;
    /**
     * The quantity dialog's view, binding and dialog are shared by all child rows; its button
     * listeners are set again each time a row opens it, so they act on that row's product.
     */
    private View dialogview;
    private DialogChangeNumBinding binding=null;
    private Dialog dialog=null;
    /**
     * Shared delete-confirmation dialog; each long press replaces its delete button listener, so
     * confirming acts on the product that was long-pressed most recently.
     */
    private Dialog dialogdelete=null;
    private View dialogviewdelete=null;
    private DialogLongclickDeleteBinding deleteBinding=null;
    /**
     * When true, getGroupView hides every group's edit/complete toggle; it is read only while
     * views are bound, so a change shows once rows are rebound.
     */
    public Boolean edit = false;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private DeleteSingleInterface deleteSingleInterface;
    private ModifyTypeInterface modifyTypeInterface;

    /**
     * Host screen binding; getChildView turns its refresh view's load-more on or off depending on
     * the child's group edit mode.
     */
    private ActivityShoppingCarBinding fragmentShoppingCartBinding=null;

    /**
     * Inflates and builds both dialogs right away, so the context must be one that can host an
     * AlertDialog.
     */
    public ShopCarExpandsAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context, ActivityShoppingCarBinding fragmentShoppingCartBinding) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.fragmentShoppingCartBinding=fragmentShoppingCartBinding;
        dialogviewdelete = LayoutInflater.from(context).inflate(R.layout.dialog_longclick_delete, null);
        deleteBinding= DataBindingUtil.bind(dialogviewdelete);
        dialogdelete= new AlertDialog.Builder(context).setView(dialogviewdelete).create();
        dialogdelete.getWindow().setGravity(Gravity.CENTER);

        //修改数量的dialog
        dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        binding= DataBindingUtil.bind(dialogview);
        dialog= new AlertDialog.Builder(context).setView(dialogview).create();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog width is the screen width minus 150, so a 1080-wide screen gives a 930 px
        // dialog; the height wraps its content.
        layoutParams.width = CommonUntil.getScreenWidth(context) - 150;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = 10;
        dialog.getWindow().setAttributes(layoutParams);
        // Touching outside does not close the quantity dialog, so the user leaves through cancel
        // or confirm.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Each callback is called without a null check, so it must be set before its control is used:
     * checkInterface for checkboxes, modifyCountInterface for quantity changes,
     * deleteSingleInterface for deletes and modifyTypeInterface for the spec chooser.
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

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the children listed under this group's company id.
        String id = groups.get(groupPosition).getCompany_id();
        return children.get(id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String id = groups.get(groupPosition).getCompany_id();
        return children.get(id).get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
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
        final GroupHolder gholder;
        // A new row is inflated only when there is no view to recycle; the holder stored in the
        // tag saves the findViewById calls on later binds.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_group, null);
            gholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.group_name);
            gholder.tv_group_edit = (TextView) convertView.findViewById(R.id.edit_group);
            gholder.group_view=convertView.findViewById(R.id.group_view);
            gholder.group_line=convertView.findViewById(R.id.group_line);
            gholder.img=(ImageView) convertView.findViewById(R.id.group_img);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }
        // The first group hides its top spacer and divider so the list starts flush; the other
        // groups show them again, since a recycled view may have had them hidden.
        if(groupPosition==0){
            gholder.group_view.setVisibility(View.GONE);
            gholder.group_line.setVisibility(View.GONE);
        }else {
            gholder.group_view.setVisibility(View.VISIBLE);
            gholder.group_line.setVisibility(View.VISIBLE);
        }
        // When no child has status "1" there is nothing to check, so the group checkbox is made
        // INVISIBLE, which keeps its space in the layout.
        if(getChildStatus(groupPosition)){
            gholder.cb_check.setVisibility(View.INVISIBLE);
        }else {
            gholder.cb_check.setVisibility(View.VISIBLE);
        }
        final ShoppingCarParentEntity group = (ShoppingCarParentEntity) getGroup(groupPosition);
        // The logo is loaded only when it is not empty; otherwise the image view is left as it is.
        if(!group.getCompany_logo().equals("")){
           LoadImage(gholder.img,group.getCompany_logo());
        }
        // The check state comes from the entity on every bind, so a tap only lasts if the
        // checkGroup handler updates the entity.
        gholder.cb_check.setChecked(group.getCheck());
        gholder.tv_group_name.setText(group.getCompany_name());
        // Listeners are set again on every bind so that their captured groupPosition and group
        // match the row currently shown.
        gholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gholder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        // Tapping anywhere else on the group row opens the shop page, with the company id passed
        // under the key "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("id",group.getCompany_id());
                GoToActivity.gotoCompany(context,bundle);
            }
        });
        gholder.tv_group_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShoppingCarParentEntity group;
                // Toggles by comparing the current label with the "edit" string: it switches to
                // "complete" and sets the group's type to true, or back again.
                // notifyDataSetChanged rebinds the children so they switch between normal and edit
                // layouts.
                if (gholder.tv_group_edit.getText().equals(context.getString(R.string.edit))) {
                    gholder.tv_group_edit.setText(context.getString(R.string.complete));
                    group = groups.get(groupPosition);
                    group.setType(true);
                }else {
                    gholder.tv_group_edit.setText(context.getString(R.string.edit));
                    group = groups.get(groupPosition);
                    group.setType(false);
                }
                notifyDataSetChanged();
            }
        });
        // The global edit flag hides each group's own toggle.
        if(edit){
            gholder.tv_group_edit.setVisibility(View.GONE);
        }else {
            gholder.tv_group_edit.setVisibility(View.VISIBLE);
        }
        // The label is worked out again from the group's type on every bind, so a recycled view
        // never shows the previous group's state.
        if (groups.get(groupPosition).getType()) {
            gholder.tv_group_edit.setText(context.getString(R.string.complete));
        } else {
            gholder.tv_group_edit.setText(context.getString(R.string.edit));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
       final ChildHolder cholder;
        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_child, null);
            cholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_child);
            cholder.img_invalid=(ImageView)convertView.findViewById(R.id.img_invalid);
            cholder.iv_pic = (ImageView) convertView.findViewById(R.id.img_child);
            cholder.tv_product_name = (TextView) convertView.findViewById(R.id.child_name);
            cholder.tv_product_type = (TextView) convertView.findViewById(R.id.child_type);
            cholder.tv_price = (TextView) convertView.findViewById(R.id.child_price);
            cholder.tv_count = (TextView) convertView.findViewById(R.id.child_count);
            cholder.lin_sub = (LinearLayout) convertView.findViewById(R.id.lin_sub);
            cholder.tv_count_edit = (TextView) convertView.findViewById(R.id.tv_count_edit);
            cholder.lin_add = (RelativeLayout) convertView.findViewById(R.id.lin_add);
            cholder.getTv_product_type_edit=(TextView) convertView.findViewById(R.id.child_edit_type);
            cholder.rel_nomal=(RelativeLayout) convertView.findViewById(R.id.rel_child_nomal);
            cholder.rel_edit=(RelativeLayout) convertView.findViewById(R.id.rel_child_edit);
            cholder.delete=(TextView) convertView.findViewById(R.id.delete);
            cholder.lin_choosetype=(RelativeLayout) convertView.findViewById(R.id.lin_choosetype);
            cholder.lin_child=(LinearLayout) convertView.findViewById(R.id.lin_child);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }

        final ShoppingCarChildEntity product = (ShoppingCarChildEntity) getChild(groupPosition, childPosition);
        // A long press on the child container opens the shared delete dialog and rebinds its
        // button to this product. It returns false, so the long click is not consumed, unlike the
        // rel_nomal handler, which returns true.
        cholder.lin_child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isinvalid is true only for status "3"; it is passed to deleteSingle
                        // together with the product's subid.
                        Boolean isinvalid=product.getStatus().equals("3");
                        deleteSingleInterface.deleteSingle(groupPosition,childPosition,product.getSubid(),isinvalid);
                        dialogdelete.dismiss();
                    }
                });
                return false;
            }
        });

        LoadImage(cholder.iv_pic, product.getGpic());
        cholder.tv_product_name.setText(product.getGoodname());
        cholder.cb_check.setChecked(product.getCheck());
        // An empty spec hides the spec label (INVISIBLE, keeping its space) and removes the spec
        // chooser (GONE); otherwise both the normal and edit spec labels are filled.
        if(product.getSpec_info().equals("")){
            cholder.tv_product_type.setVisibility(View.INVISIBLE);
            cholder.lin_choosetype.setVisibility(View.GONE);
        }else {
            cholder.lin_choosetype.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setText(product.getSpec_info());
            cholder.getTv_product_type_edit.setText(product.getSpec_info());
        }
        // In normal mode the count shows as "×n"; the edit-mode field shows the bare number.
        cholder.tv_price.setText("¥ "+product.getUnitprice());
        cholder.tv_count.setText("×"+product.getNums());
        cholder.tv_count_edit.setText(product.getNums());

        // Only status "1" shows a checkbox; every other status shows the img_invalid marker
        // instead.
        if(product.getStatus().equals("1")){
            cholder.cb_check.setVisibility(View.VISIBLE);
            cholder.img_invalid.setVisibility(View.INVISIBLE);
        }else {
            cholder.cb_check.setVisibility(View.INVISIBLE);
            cholder.img_invalid.setVisibility(View.VISIBLE);
        }
        // A group in edit mode shows the child's edit layout and turns off the host's load-more.
        // Because this runs on each child bind, the child bound last decides the load-more state.
        if (groups.get(groupPosition).getType()) {
            cholder.rel_nomal.setVisibility(View.GONE);
            cholder.rel_edit.setVisibility(View.VISIBLE);
            fragmentShoppingCartBinding.refresh.setLoadMore(false);
        } else {
            cholder.rel_nomal.setVisibility(View.VISIBLE);
            cholder.rel_edit.setVisibility(View.GONE);
            fragmentShoppingCartBinding.refresh.setLoadMore(true);
        }
        // Final copy of the holder for use inside the anonymous listeners.
        final ChildHolder holder=cholder;
        cholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cb_check.setChecked(((CheckBox) v).isChecked());
                // Only reports the new state; the product's check flag is left to the checkChild
                // implementation.
                checkInterface.checkChild(groupPosition, childPosition,((CheckBox) v).isChecked());// 暴露子选接口
            }
        });
        // Status "3" forces the checkbox to checked. This runs after the getCheck() binding so
        // that it overrides it.
        if(product.getStatus().equals("3")){
            cholder.cb_check.setChecked(true);
        }
        // Decrease is available only for status "1". At a count of 1 it shows a toast and stops;
        // otherwise it asks numChange for count minus 1 (nums "3" gives 2). nums must parse as an
        // int, or parseInt throws.
        cholder.lin_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")) {
                    int count;
                    if (Integer.parseInt(product.getNums()) == 1) {
                        Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        count = Integer.parseInt(product.getNums()) - 1;
                        modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, count);
                    }
                }
            }
        });

        // Increase stops once nums reaches stock (nums 5, stock 5 shows a toast); otherwise it
        // requests nums + 1 (nums 4 gives 5). Both nums and stock must be integer strings.
        cholder.lin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")) {
                    int count;
                    if (Integer.parseInt(product.getNums()) >= Integer.parseInt(product.getStock())) {
                        Toast.makeText(context, context.getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        count = Integer.parseInt(product.getNums()) + 1;
                        modifyCountInterface.numChange(groupPosition, childPosition, holder.tv_count_edit, count);
                    }
                }
            }
        });
        //获取焦点的时候全选
        cholder.tv_count_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the count field opens the shared quantity dialog, but only for status
                // "1" products.
                if (product.getStatus().equals("1")) {
                    // Pre-fills the dialog with the current count and selects it all on focus, so
                    // typing replaces it.
                    binding.tvCountEdit.setText(product.getNums());
                    binding.tvCountEdit.setSelectAllOnFocus(true);
                    dialog.show();
                    //这行是为了能在点击输入数量时自动打开输入法
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    // Cancel only closes the dialog; nothing is sent to the callback.
                    binding.cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    binding.confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm rejects an empty entry or "0" with a toast and leaves the
                            // dialog open. Other values go to result for clamping, so result's <=0
                            // branch only sees negatives such as "-3".
                            if(binding.tvCountEdit.getText().toString().equals("")){
                                Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                            }else if(Integer.parseInt(binding.tvCountEdit.getText().toString())==0) {
                                Toast.makeText(context, context.getString(R.string.tips_num_0), Toast.LENGTH_SHORT).show();
                            } else {
                                result(groupPosition, childPosition, holder.tv_count_edit, product.getStock(), binding.tvCountEdit.getText().toString());
                                dialog.dismiss();
                            }
                        }
                    });
                    // The dialog's minus and plus change only the dialog text; nothing reaches
                    // numChange until confirm.
                    binding.linSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (binding.tvCountEdit.getText().toString().equals("")) {
                                Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 1) {
                                Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                            } else {
                                int count = Integer.parseInt(binding.tvCountEdit.getText().toString()) - 1;
                                binding.tvCountEdit.setText(count + "");
                            }
                        }
                    });
                    binding.linAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (binding.tvCountEdit.getText().toString().equals("")) {
                                Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Plus stops at the product's stock: with stock 8, an entry of 8 shows
                            // a toast and an entry of 7 becomes 8.
                            if (Integer.parseInt(binding.tvCountEdit.getText().toString()) >=  Integer.parseInt(product.getStock())) {
                                Toast.makeText(context, context.getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
                            } else {
                                int count = Integer.parseInt(binding.tvCountEdit.getText().toString()) + 1;
                                binding.tvCountEdit.setText(count + "");
                            }
                        }
                    });
                }
            }
        });
        // A tap on the normal layout opens the product detail screen with the goodid under "id",
        // only for status "1".
        cholder.rel_nomal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getStatus().equals("1")){
                    Intent intent = new Intent(context, ActivityProductDetail.class);
                    intent.putExtra("id", product.getGoodid());
                    context.startActivity(intent);
                }
            }
        });

        // Same delete flow as the container long press, but it returns true to consume the event.
        cholder.rel_nomal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dialogdelete.show();
             deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     Boolean isinvalid=product.getStatus().equals("3");
                     deleteSingleInterface.deleteSingle(groupPosition,childPosition,product.getSubid(),isinvalid);
                     dialogdelete.dismiss();
                 }
             });
                return true;
            }
        });
        // The edit layout's delete button calls deleteSingle straight away, with no confirmation
        // dialog.
        cholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean isinvalid=product.getStatus().equals("3");
                deleteSingleInterface.deleteSingle(groupPosition,childPosition,product.getSubid(),isinvalid);
            }
        });

        // The spec chooser only works for status "1" and passes the whole product entity to
        // typeChange.
        cholder.lin_choosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(product.getStatus().equals("1")){
                    modifyTypeInterface.typeChange(groupPosition,childPosition,product);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; every child interaction goes through the row listeners set
        // in getChildView.
        return false;
    }

    /**
     * Creates a new ImageLoad for each call and lets it load pic_url into the given view.
     */
    protected void LoadImage(ImageView iv_pic, String pic_url) {
        ImageLoad loader= new ImageLoad(context);
        loader.displayImage(iv_pic,pic_url);
    }
    /**
     * Caches a group row's views in the row's tag so recycled rows can be rebound without new
     * lookups.
     */
    private class GroupHolder {
        CheckBox cb_check;
        TextView tv_group_name;
        TextView tv_group_edit;
        View group_view;
        View group_line;
        ImageView img;
    }

    /**
     * Caches a child row's views, for both the normal (rel_nomal) and edit (rel_edit) layouts, in
     * the row's tag.
     */
    private class ChildHolder {
        CheckBox cb_check;
        ImageView iv_pic;
        ImageView img_invalid;
        TextView tv_product_name;
        TextView tv_product_type;
        TextView tv_price;
        TextView tv_count;
        LinearLayout lin_sub;
        TextView tv_count_edit;
        RelativeLayout lin_add;
        TextView getTv_product_type_edit;
        RelativeLayout rel_nomal;
        RelativeLayout rel_edit;
        TextView delete;
        RelativeLayout lin_choosetype;
        LinearLayout lin_child;
    }

    /**
     * Clamps a typed count before passing it to numChange: num <= 0 becomes 1, and num above stock
     * becomes stock with a toast. For example, with stock 8 an entry of 12 gives numChange(...,
     * 8). Both strings must parse as ints.
     */
    private void result(int groupPosition, int childPosition ,TextView show_count, String stock_num, String count){
        int num = Integer.parseInt(count);
        int stock=Integer.parseInt(stock_num);
        Log.e("123",num+"---"+stock);
        if(num<=0){
            //商品数量减到1不能再少
            Toast.makeText(context,context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            modifyCountInterface.numChange(groupPosition,childPosition,show_count,1);
        }else if(num>stock){
            //商品数量超过库存时取库存数
            Toast.makeText(context, context.getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
            modifyCountInterface.numChange(groupPosition,childPosition,show_count, stock);
        }else{
            modifyCountInterface.numChange(groupPosition,childPosition,show_count,num);
        }
    }
    //判断该组商品是否全部失效
    private boolean getChildStatus(int groupPosition) {
        // Counts children whose status is not "1" and returns true when that count equals the
        // child count, so an empty group also returns true (0 == 0).
        int a=0;
        for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
            if (!children.get(groups.get(groupPosition).getCompany_id()).get(i).getStatus().equals("1")){
                a+=1;
            }
        }
        if(a==children.get(groups.get(groupPosition).getCompany_id()).size()){
            return true;
        }else {
            return false;
        }
    }
    public interface CheckInterface { //复选框接口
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
    /**
     * Callers pass the requested new count (old count ±1, or the clamped typed value) together
     * with the row's count TextView.
     */
    public interface ModifyCountInterface { //修改商品数量的接口
        /**
         * 增加或减少商品的数量
         *
         * @param groupPosition          组元素位置
         * @param childPosition          子元素位置
         * @param showCountView          用于展示变化后数量的View
         * @param currentCount           当前的数量
         */
        void numChange(int groupPosition, int childPosition, View showCountView, int currentCount);
    }
    public interface ModifyTypeInterface { //修改商品规格的接口
        /**
         * 修改商品的规格
         *
         * @param groupPosition          组元素位置
         * @param childPosition          子元素位置
         * @param item Entity
         */
        void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity item);
    }
    /**
     * Callers pass the product's subid and whether its status is "3"; the adapter does not remove
     * the item itself.
     */
    public interface DeleteSingleInterface { //删除单个商品的接口
        /**
         * 删除单个商品
         *
         * @param groupPosition          组元素位置
         * @param childPosition          子元素位置
         * @param subid id
         * @param isInvalid 是否是失效商品
         */
        void deleteSingle(int groupPosition, int childPosition,String subid,Boolean isInvalid);
    }
}
