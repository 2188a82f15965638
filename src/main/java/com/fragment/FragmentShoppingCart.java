/*
 * Shows the logged-in user's shopping cart as an expandable list of company groups with product
 * rows, and lets the user select rows, change quantities or specs, delete rows and go to checkout.
 * Pages from apps/cart/index are copied into groups and children, which the adapter reads
 * directly, so every local edit is followed by notifyDataSetChanged. Each HTTP call passes a
 * request code that responseSucceed dispatches on: 0 cart page, 1 quantity, 2 batch delete, 3
 * single delete, 4 spec list, 5 spec update, 6 clear. Request parameters are stashed in fields
 * because the reply handler needs them later.
 */
package com.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityProduct;
import com.adapter.ShopCarExpandAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;
import com.entity.ShoppingCarTypeEntity;
import com.entity.ShoppingCartEntity;
import com.mvp.presenter.modifyspec.ModifySpecInterface;
import com.mvp.presenter.modifyspec.ModifySpecPresenter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.dddc.databinding.FragmentShoppingCartBinding;

public class FragmentShoppingCart extends BaseFragment implements IHttpRequest, ShopCarExpandAdapter.CheckInterface, ShopCarExpandAdapter.ModifyCountInterface, ShopCarExpandAdapter.DeleteSingleInterface, ShopCarExpandAdapter.ModifyTypeInterface, ModifySpecInterface {

    /**
     * Set in onCreateView; every other method reaches the views through it, so none may run before
     * the view is created.
     */
    private FragmentShoppingCartBinding binding = null;

    /**
     * Null until a first-page reply with at least one company arrives, since only that branch of
     * responseSucceed constructs it.
     */
    private ShopCarExpandAdapter adapter;
    /**
     * Incremented before each load-more request, reset to 1 on refresh, and stepped back when a
     * load-more cart request fails, so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * True while the latest cart request is a load-more; it makes setData merge into existing
     * groups and makes the page reply skip building a new adapter.
     */
    private boolean flag = false;
    /**
     * Footer with a single button; it is attached to the list only while invaid_count is above
     * zero.
     */
    private View View_foot;
    private Button btn_invaid;

    /**
     * The adapter holds this same list, so it is changed in place; onRefreshData swaps in a new
     * instance, which only a newly built adapter sees.
     */
    private List<ShoppingCarParentEntity> groups = new ArrayList<ShoppingCarParentEntity>();// 组元素数据列表
    /**
     * Keyed by company id; every group in groups needs an entry here, because the loops below look
     * it up without a null check.
     */
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<String, List<ShoppingCarChildEntity>>();// 子元素数据列表
    /**
     * Last parsed cart page; setData, getChildList and getInvaid all read from it, so it must be
     * assigned before setData runs.
     */
    private ShoppingCartEntity entity = new ShoppingCartEntity();
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Counts checked rows with status "1", not their quantities; the delete and checkout buttons
     * refuse to act while it is zero.
     */
    private int totalCount = 0;// 购买的商品总数
    /**
     * groupindex, childindex and num hold the row and count of the pending quantity change so
     * reply 1 can apply it; a second numChange before that reply overwrites them.
     */
    private int groupindex = 0;
    private int childindex = 0;
    private int num = 0;
    /**
     * Comma-joined subids, rebuilt from empty by doDelete and getSubid on every call.
     */
    private String subid = ""; // 拼接id
    /**
     * Quantity view handed in by the adapter; reply 1 writes the accepted count into it.
     */
    private TextView et;
    /**
     * Reused by getMap, which clears it first, so callers must not keep the returned map across
     * calls.
     */
    private HashMap<String, Boolean> map = new HashMap<String, Boolean>();
    /**
     * Current cart_list entry; setData assigns it before calling getChildList, which reads product
     * fields through it.
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();

    /**
     * 购物车改变规格弹窗
     */
    private ViewGroup dialogView = null;
    /**
     * The dialog and its binding are built once in initView and reused for every spec change.
     */
    private Dialog dialog = null;
    private DialogShoppingChangetypeBinding dialogBinding = null;
    /**
     * Built only after a successful login check, with this fragment passed as its
     * ModifySpecInterface.
     */
    private ModifySpecPresenter modifySpecPresenter;
    //规格参数
    private String specid = "";
    /**
     * spectitle, specimg, specnum and specprice come from setModifySpecData; specnum is parsed as
     * the chosen spec's stock when OK is pressed.
     */
    private String spectitle = "";
    private String specimg = "";
    /**
     * Quantity actually sent with the spec update; changeTypeData writes it into the row after
     * reply 5.
     */
    private String spec_num = "";
    private String specnum = "";
    private String specprice = "";

    /**
     * Parsed from reply 4 and checked by initTypeData.
     */
    private ShoppingCarTypeEntity typeentity;
    /**
     * Row whose spec dialog is open; initTypeData compares its spec id against the fetched list.
     */
    private ShoppingCarChildEntity shoppingCarChildEntity = null;

    //规格的组和子索引
    private int spec_groupPosition;
    /**
     * Saved by typeChange and read by changeTypeData when reply 5 arrives, so a second typeChange
     * before that reply retargets the update.
     */
    private int spec_childPosition;

    //失效数量
    private int invaid_count = 0;
    /**
     * invaid_count counts status "3" rows loaded since page 1 and decides whether the footer
     * shows; invaid_type remembers whether the single row being deleted was flagged, so reply 3
     * knows to decrement the count.
     */
    private Boolean invaid_type = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a login none of the views, listeners or the presenter are set up, and the list
        // stays empty.
        if (UserUntil.isLogin(context)) {
            modifySpecPresenter = new ModifySpecPresenter(context, this);
            initView();
            initFootView();
            initClick();
        }
    }


    private void initView() {
        // Load-more stays off until onRefreshData turns it on; an empty later page turns it off
        // again.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh in edit mode first restores the normal bottom bar; the label
                // is compared against action_done here.
                if (binding.editAll.getText().equals(context.getString(R.string.action_done))) {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                onRefreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                onLoadMoreRequested();
            }
        });

        // Inflated without a parent, so the full-width, wrap-height layout params (-1 and -2) are
        // supplied when it is set as the dialog content.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        // The count row is hidden; the quantity to send is derived in the OK handler from the
        // row's count and the spec's stock.
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(-1, -2));
    }

    private void initFootView() {
        View_foot = LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button) View_foot.findViewById(R.id.btn_invaid);
    }

    private void initClick() {
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityProduct.class);
            }
        });
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles edit mode: swaps the normal and edit bars, sets each group's type flag
                // and the adapter's edit flag, then redraws so rows switch layout.
                if (binding.editAll.getText().equals(context.getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(context.getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    setParentType(true);
                    adapter.edit = true;
                } else {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCheckAll();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount covers only checked status "1" rows, so a selection made up only of
                // other rows counts as nothing selected.
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_delete_product));
                    return;
                }
                // In this dialog the negative button carries the confirm label and performs the
                // delete; the positive button cancels.
                new CustomDialog.Builder(context)
                        .setMessage(context.getString(R.string.tips_delete_product))
                        .setNegativeButton(context.getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        doDelete();
                                    }
                                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_buy_product));
                    return;
                }
                // Checkout receives the comma-joined subids of checked status "1" rows and operate
                // "1".
                Bundle bundle = new Bundle();
                bundle.putString("subid", getSubid());
                bundle.putString("operate", "1");
                StartActivity(ActivityConfirmOrder.class, bundle);
            }
        });
        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears the rows through clearInvaid; the reply reloads the whole
                // cart.
                new CustomDialog.Builder(context)
                        .setMessage(context.getString(R.string.isclear_invaid_product))
                        .setNegativeButton(context.getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        clearInvaid();
                                    }
                                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }

    public void onLoadMoreRequested() {
        // The flag is set before the request so that the reply merges rows instead of replacing
        // the adapter.
        flag = true;
        page = page + 1;
        initData(page);
    }

    public void onRefreshData() {
        // New instances rather than clear(); the adapter built for the reply will wrap the new
        // collections.
        if (groups.size() > 0) {
            groups = new ArrayList<>();
        }
        if (children.size() > 0) {
            children = new HashMap<>();
        }
        if (binding.relEdit.getVisibility() == View.VISIBLE) {
            binding.editAll.setText(context.getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }

        binding.tvTotalPrice.setText(context.getString(R.string.tips_heji_0));
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_0));
        if (binding.checkboxAll.isChecked()) {
            binding.checkboxAll.setChecked(false);
        }
        // Re-enables load-more, which an earlier empty page may have turned off.
        binding.refresh.setLoadMore(true);
        page = 1;
        flag = false;
        initData(page);
    }

    private void initData(int pageNo) {
        // Only page 1 resets the count; later pages add to it through getChildList, so it covers
        // every loaded page.
        if (pageNo == 1) {
            invaid_count = 0;
        }
        // Request code 0; the token and page go in the query string and the reply is handled by
        // the first branch of responseSucceed.
        httpGetRequset(FragmentShoppingCart.this, "apps/cart/index?token=" + UserUntil.getToken(context) + "&page=" + pageNo, ShoppingCartEntity.class, null, 0);
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        Log(isChecked);
        ShoppingCarParentEntity group = groups.get(groupPosition);
        group.setCheck(isChecked);// 对勾状态跟随改变
        List<ShoppingCarChildEntity> child = children.get(group.getCompany_id());// 获取该组对应的所有商品
        for (int i = 0; i < child.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }


    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Rows whose status is not "1" are forced back to checked whatever isChecked says. The
        // group flag then follows isChecked only if every row now equals it, so unchecking a row
        // in a group that also holds a status "3" row leaves the group unchecked.
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> child = children.get(group.getCompany_id());
        child.get(childPosition).setCheck(isChecked);
        if (!child.get(childPosition).getStatus().equals("1")) {
            child.get(childPosition).setCheck(true);
        }
        boolean isAllCheck = true;
        for (int i = 0; i < child.size(); i++) {// 遍历该组下所有商品
            if (child.get(i).getCheck() != isChecked) {
                isAllCheck = false;
                break;
            }
        }
        if (isAllCheck) {
            group.setCheck(isChecked);
        } else {
            group.setCheck(false);
        }
        adapter.notifyDataSetChanged();
        calculate();
        checkAll();
    }

    @Override
    public void numChange(int groupindex, int childindex, View showcountview, int num) {
        if (groups.size() > 0) {
            ShoppingCarParentEntity group = groups.get(groupindex);
            ShoppingCarChildEntity child = children.get(group.getCompany_id()).get(childindex);
            FormBody.Builder params = new FormBody.Builder();
            params.add("token", UserUntil.getToken(context));
            params.add("id", child.getSubid());
            this.groupindex = groupindex;
            this.childindex = childindex;
            this.num = num;
            params.add("nums", num + "");
            et = (TextView) showcountview;
            Log(UserUntil.getToken(context) + "-----" + child.getSubid() + "-----" + num);
            httpPostRequset(FragmentShoppingCart.this, "apps/cart/updateNum", params, null, null, 1);
        }
    }


    /**
     * 全选和反全选
     */
    private void doCheckAll() {
        // The first loop sets group flags ahead of checkGroup, which then pushes the state to
        // every row and recomputes totals.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());// 遍历每一个分组，即自动选中了每一个分组下的所有商品
        }
        // Needed only on uncheck: checkChild keeps non-"1" rows checked, so a group made up only
        // of such rows is left checked. A group with no rows is left unchecked.
        if (!binding.checkboxAll.isChecked()) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());
                // The loop ends at the first row with status "1". The group stays checked only if
                // none of its rows is status "1".
                for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                    groups.get(i).setCheck(!children.get(groups.get(i).getCompany_id()).get(j).getStatus().equals("1"));
                    if (!groups.get(i).getCheck()) {
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            Log("111---", i + "-----" + groups.get(i).getCheck());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // Sums unit price times quantity for checked status "1" rows only. Rows at 12.5 × 2 and 3
        // × 1 give a total of 28.0, shown as "28.00", and a count of 2; a non-numeric price or
        // count makes Double.parseDouble throw.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> child = children.get(group.getCompany_id());
            for (int j = 0; j < child.size(); j++) {
                ShoppingCarChildEntity product = child.get(j);
                if (product.getCheck() && product.getStatus().equals("1")) {
                    totalCount++;
                    totalPrice += Double.parseDouble(product.getUnitprice()) * Double.parseDouble(product.getNums());// 所有勾选商品的总价格
                }
            }
        }

        String value = new DecimalFormat("0.00").format(totalPrice);
        binding.tvTotalPrice.setText(context.getString(R.string.tips_total_word) + " " + value);
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_word) + "  (" + totalCount + ")");
    }

    /**
     * 删除操作<br>
     * 1.不要边遍历边删除，容易出现数组越界的异常<br>
     * 2.现将组元素下所有的子元素移除，然后把该组元素移除<br>
     */
    protected void doDelete() {
        // Rows are removed locally before the server replies. In a checked group every checked row
        // goes, and status "3" ones lower invaid_count. In an unchecked group only checked status
        // "1" rows go. With group A checked holding a1 (status 1) and a3 (status 3), and group B
        // unchecked holding checked b1 (status 1) and b3 (status 3), the ids sent are "a1,a3,b1",
        // and b3 stays.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<ShoppingCarParentEntity>();// 待删除的组元素列表
        List<ShoppingCarChildEntity> child = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            if (group.getCheck()) {
                toBeDeleteGroups.add(group);
            }
            List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<ShoppingCarChildEntity>();// 待删除的子元素列表
            child = children.get(group.getCompany_id());
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).getCheck()) {
                    if (group.getCheck()) {
                        toBeDeleteProducts.add(child.get(j));
                        if (child.get(j).getStatus().equals("3")) {
                            invaid_count--;
                        }
                    } else {
                        if (child.get(j).getStatus().equals("1")) {
                            toBeDeleteProducts.add(child.get(j));
                        }
                    }
                    if (group.getCheck() || child.get(j).getStatus().equals("1")) {
                        subid = subid.equals("") ? child.get(j).getSubid() : subid + "," + child.get(j).getSubid();
                    }
                }
            }
            // Removing after the inner loop keeps the indices stable while iterating.
            child.removeAll(toBeDeleteProducts);
        }
        // Checked groups are dropped from the list, but their entries in children are not removed.
        groups.removeAll(toBeDeleteGroups);
        adapter.notifyDataSetChanged();
        Log(groups.size() + "公司数量");
        Log(children.size() + "产品数量");
        FormBody.Builder body = new FormBody.Builder();
        body.add("token", UserUntil.getToken(context));
        body.add("id", subid);
        // Request code 2; reply 2 only refreshes the UI, since the rows are already gone.
        httpPostRequset(FragmentShoppingCart.this, "apps/cart/del", body, null, null, 2);
    }

    /**
     * 判断现有数据哪些是true哪些是false
     */
    private HashMap<String, Boolean> getMap() {
        // Company ids that appear more than once collapse to a single key, and the last group's
        // flag wins.
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    /**
     * 判断全选控件
     */
    private void checkAll() {
        boolean isCheckAll;
        HashMap<String, Boolean> selects = getMap();
        // With no groups there is no false value, so the select-all box ends up checked.
        if (!selects.containsValue(false)) {
            isCheckAll = true;
        } else {
            isCheckAll = false;
        }
        if (isCheckAll) {
            if (!binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(true);
            }
        } else {
            if (binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(false);
            }
        }
    }

    private void setData() {
        // The local flag, separate from the field, marks whether this company is already in
        // groups; only the load-more path uses it.
        boolean flag = false;
        if (this.flag) {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                ShoppingCarParentEntity group = new ShoppingCarParentEntity();
                listBean = entity.getList().getCart_list().get(i);
                // A group starts checked when none of its rows has status "1", matching the
                // checked state getChildList gives status "3" rows.
                if (getInvaid(i)) {
                    group.setCheck(true);
                } else {
                    group.setCheck(false);
                }
                group.setType(false);
                group.setCompany_id(listBean.getCompany_id());
                group.setCompany_logo(listBean.getCompany_logo());
                group.setCompany_name(listBean.getCompany_name());
                flag = false;
                for (int t = 0; t < groups.size(); t++) {
                    if (groups.get(t).getCompany_id().equals(group.getCompany_id())) {
                        flag = true;
                    }
                }
                // An existing company gets the new page's rows appended to its list, so a company
                // spread across pages shows as one group.
                if (flag) {
                    children.get(listBean.getCompany_id()).addAll(getChildList(i));
                } else {
                    groups.add(group);
                    children.put(listBean.getCompany_id(), getChildList(i));
                }
            }
        } else {
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                // listBean must be assigned before getChildList(i), because that method reads the
                // product fields through it.
                listBean = entity.getList().getCart_list().get(i);
                ShoppingCarParentEntity group = new ShoppingCarParentEntity();
                if (getInvaid(i)) {
                    group.setCheck(true);
                } else {
                    group.setCheck(false);
                }
                group.setType(false);
                group.setCompany_id(listBean.getCompany_id());
                group.setCompany_logo(listBean.getCompany_logo());
                group.setCompany_name(listBean.getCompany_name());
                groups.add(group); // 给组元素加入数据

                children.put(listBean.getCompany_id(), getChildList(i));// 将组元素的一个唯一值，这里取Id，作为子元素List的Key
            }
        }

    }

    /**
     * The loop bound comes from entity at index i, while the fields are read through listBean, so
     * both must refer to the same entry. Status "3" rows start checked and raise invaid_count; all
     * others start unchecked.
     */
    private List<ShoppingCarChildEntity> getChildList(int i) {
        List<ShoppingCarChildEntity> child = new ArrayList<ShoppingCarChildEntity>();
        for (int j = 0; j < entity.getList().getCart_list().get(i).getProduct_list().size(); j++) {
            ShoppingCarChildEntity product = new ShoppingCarChildEntity();

            if (listBean.getProduct_list().get(j).getStatus().equals("3")) {
                product.setCheck(true);
                invaid_count++;
            } else {
                product.setCheck(false);
            }
            product.setGoodid(listBean.getProduct_list().get(j).getGoodid());
            product.setGoodname(listBean.getProduct_list().get(j).getGoodname());
            product.setGpic(listBean.getProduct_list().get(j).getGpic());
            product.setNums(listBean.getProduct_list().get(j).getNums());
            product.setSpecid(listBean.getProduct_list().get(j).getSpecid());
            product.setStock(listBean.getProduct_list().get(j).getStock());
            product.setSubid(listBean.getProduct_list().get(j).getSubid());
            product.setUnitprice(listBean.getProduct_list().get(j).getUnitprice());
            product.setActivity_name(listBean.getProduct_list().get(j).getActivity_name());
            product.setStatus(listBean.getProduct_list().get(j).getStatus());
            product.setSpec_info(listBean.getProduct_list().get(j).getSpec_info());
            child.add(product);
        }
        return child;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again shows the loading indicator and reloads from page 1; there is no
        // login check on this path.
        if (!hidden) {
            startLoad(1);
            onRefreshData();
        }
    }

    /**
     * 该组下没有状态为"1"的商品时返回true
     */
    private boolean getInvaid(int position) {
        // A group with an empty product list returns true.
        boolean flag = true;
        for (int i = 0; i < entity.getList().getCart_list().get(position).getProduct_list().size(); i++) {
            if (entity.getList().getCart_list().get(position).getProduct_list().get(i).getStatus().equals("1")) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 刷新购物车数据
     */
    private void refreshAdapter() {
        // Used after a load-more: the adapter already holds the grown lists, so expanding every
        // group and notifying is enough, with no new adapter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 结算参数
     */
    private String getSubid() {
        // Same filter as calculate. Checked rows with subids 5 (status 1), 7 (status 3) and 9
        // (status 1) give "5,9".
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> child = children.get(group.getCompany_id());
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).getCheck() && child.get(j).getStatus().equals("1")) {
                    subid = subid.equals("") ? child.get(j).getSubid() : subid + "," + child.get(j).getSubid();
                }
            }
        }
        return subid;
    }

    /*
     * 设置所有父组的type
     */
    private void setParentType(Boolean type) {
        // Read by the adapter to choose the group's appearance in edit mode; changeTypeData resets
        // it per group to false.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setType(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserUntil.isLogin(context)) {
            startLoad(1);
            // Clearing the count before the reload makes delete and checkout refuse until rows are
            // checked again.
            totalCount = 0;
            onRefreshData();
        }
    }

    @Override
    public void deleteSingle(final int groupPosition, final int childPosition, final String id, final Boolean isInvaid) {
        new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_delete_product))
                .setNegativeButton(context.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Saved for reply 3, which decrements invaid_count only when this
                                // flag is set.
                                invaid_type = isInvaid;
                                doDeleteSingle(id);
                                children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                                if (children.get(groups.get(groupPosition).getCompany_id()).size() <= 0) {
                                    groups.remove(groupPosition);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Same endpoint as doDelete, but code 3, so the reply does not run the batch-delete UI reset.
     */
    private void doDeleteSingle(String id) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("token", UserUntil.getToken(context));
        body.add("id", id);
        httpPostRequset(FragmentShoppingCart.this, "apps/cart/del", body, null, null, 3);
    }

    @Override
    public void typeChange(int groupPosition, int childPosition, final ShoppingCarChildEntity entity) {
        spec_groupPosition = groupPosition;
        spec_childPosition = childPosition;
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a label still containing please_select shows that label as
                // a toast; picking the current spec just closes; zero stock is refused. Otherwise
                // the count is capped at the stock: 5 with stock 3 sends 3, while 2 with stock 3
                // sends 2.
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    Toast(dialogBinding.tvType.getText().toString());
                    return;
                }
                int num = Integer.parseInt(entity.getNums());
                int speccount = Integer.parseInt(specnum);
                if (specid.equals(entity.getSpecid())) {
                    dialog.dismiss();
                    return;
                }
                if (speccount == 0) {
                    Toast(context.getString(R.string.tips_no_storage));
                    return;
                }
                if (num > speccount) {
                    spec_num = "" + speccount;
                    updateTypeHttp(entity.getSubid(), speccount);
                } else {
                    spec_num = "" + num;
                    updateTypeHttp(entity.getSubid(), num);
                }
            }
        });
        shoppingCarChildEntity = entity;
        httpGetRequset(FragmentShoppingCart.this, "apps/cart/getSpecInfo?token=" + UserUntil.getToken(context) + "&id=" + entity.getGoodid(), null, null, 4);
    }

    /**
     * 改变规格网络提交
     */
    private void updateTypeHttp(String subid, int count) {
        // specid here is the field set by setModifySpecData, not the row's old spec; the reply
        // uses code 5.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", subid);
        builder.add("spec_id", specid);
        builder.add("nums", count + "");
        Log(builder.toString());
        httpPostRequset(FragmentShoppingCart.this, "apps/cart/updateSpecInfo", builder, null, null, 5);
    }

    /**
     * 清除失效商品
     */
    private void clearInvaid() {
        // Sends only the token, so the server decides which rows to clear; reply 6 reloads page 1.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        Log(builder.toString());
        httpPostRequset(FragmentShoppingCart.this, "apps/cart/delcart", builder, null, null, 6);
    }

    //规格修改成功后更新本地数据，相同规格的商品合并
    private void changeTypeData(int groupPosition, int childPosition) {
        // Runs after reply 5. If another row in the group already has the new spec, the two rows
        // merge: with rows [A spec x, 2][B spec y, 3] and B changed to x, A becomes 5 and B is
        // removed. The merged count adds the rows' stored counts, not spec_num.
        if (children.get(groups.get(groupPosition).getCompany_id()).size() > 1) {
            Log("大于一条数据");
            for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
                ShoppingCarChildEntity newTypeEntity = children.get(groups.get(groupPosition).getCompany_id()).get(i);
                if (children.get(groups.get(groupPosition).getCompany_id()).get(i).getSpecid().equals(specid)) {
                    Log("进来了存在相同规格 数据合并");
                    int num = Integer.parseInt(newTypeEntity.getNums()) + Integer.parseInt(children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).getNums());
                    // The matching row comes before the edited one, so it keeps the summed count
                    // and the edited row is dropped.
                    if (i < childPosition) {
                        newTypeEntity.setNums(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        groups.get(groupPosition).setType(false);
                        break;
                    } else if (i > childPosition) {
                        // Removing index i first is safe for childPosition because i is larger, so
                        // the edited row keeps its index while it takes the new spec and the sum.
                        children.get(groups.get(groupPosition).getCompany_id()).remove(i);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        groups.get(groupPosition).setType(false);
                        break;
                    } else {
                        // The edited row matched itself, so no merge is needed.
                        break;
                    }
                } else {
                    // No other row has the spec; on the last index the edited row simply takes the
                    // new spec values and the sent count.
                    if (i == children.get(groups.get(groupPosition).getCompany_id()).size() - 1) {
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(spec_num);
                        groups.get(groupPosition).setType(false);
                    }
                }
            }
        } else {
            Log("一条数据");
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpecid(specid);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSpec_info(spectitle);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setGpic(specimg);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setNums(spec_num);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setUnitprice(specprice);
            groups.get(groupPosition).setType(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only a failed load-more cart request rolls the page back; every failure stops all
        // loading indicators. String.valueOf turns a null message into "null".
        if (flag && request.url().toString().contains("apps/cart/index")) {
            page = page - 1;
        }
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Toast(String.valueOf(e.getMessage()));
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        if (requestCode == 0) {
            // The whole response is parsed, so entity always reflects the most recent page.
            entity = JSON.parseObject(result, ShoppingCartEntity.class);
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (!flag) {
                if (entity.getList().getCart_list().size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    //添加数据
                    setData();
                    // A new adapter wraps the current groups and children, and this fragment
                    // serves as its check, count, delete and spec callbacks.
                    adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                    adapter.setCheckInterface(this);// 关键步骤1，设置监听主的选中事件
                    adapter.setModifyCountInterface(this); // 关键步骤2，设置数量增减监听
                    adapter.setDeleteSingleInterface(this);//  关键步骤3，设置单个删除监听
                    adapter.setModifyTypeInterface(this);
                    binding.expandlist.setAdapter(adapter);
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        binding.expandlist.expandGroup(i);
                    }
                    Log("123----invaid_count" + invaid_count);
                    // Removing before the conditional add keeps at most one copy of the footer
                    // attached.
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                } else {
                    // An empty first page shows the empty-cart view and hides the edit toggle.
                    binding.lin.setVisibility(View.GONE);
                    binding.relCenter.setVisibility(View.VISIBLE);
                    binding.editAll.setVisibility(View.GONE);
                }
            } else {
                if (entity.getList().getCart_list().size() == 0) {
                    // An empty later page ends load-more; the page number is left as it was.
                    binding.refresh.setLoadMore(false);
                } else {
                    setData();
                    // Rows appended to an already checked group are checked too, so they match
                    // their group.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getCheck()) {
                            for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                                if (!children.get(groups.get(i).getCompany_id()).get(j).getCheck()) {
                                    children.get(groups.get(i).getCompany_id()).get(j).setCheck(true);
                                }
                            }
                        }
                    }
                    refreshAdapter();
                    Log("123----invaid_count" + invaid_count);
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                }
            }
            stopLoad();
        } else if (requestCode == 1) {
            // Uses the positions saved by numChange; the local count and the view change only when
            // code is "40000".
            ShoppingCarParentEntity group = groups.get(groupindex);
            ShoppingCarChildEntity child = children.get(group.getCompany_id()).get(childindex);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    child.setNums(num + "");
                    et.setText(num + "");
                    calculate();
                    Toast(jsonObject.getString("hint"));
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            // The rows were already removed in doDelete; this resets select-all, shows the empty
            // view once no groups remain, re-evaluates the footer and recomputes totals.
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    if (binding.checkboxAll.isChecked()) {
                        binding.checkboxAll.setChecked(false);
                    }
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                    calculate();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 3) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    adapter.notifyDataSetChanged();
                    if (groups.size() == 0) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        // The count is lowered only when the deleted row was flagged, and only
                        // while some group remains.
                        if (invaid_type) {
                            invaid_count--;
                            Log("123---invaid_count=" + invaid_count);
                            invaid_type = false;
                            binding.expandlist.removeFooterView(View_foot);
                            if (invaid_count > 0) {
                                binding.expandlist.addFooterView(View_foot);
                            } else {
                                binding.expandlist.removeFooterView(View_foot);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    // Parsed a second time into the typed entity for initTypeData.
                    typeentity = JSON.parseObject(result, ShoppingCarTypeEntity.class);
                    initTypeData();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 5) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // Local rows are updated only after the server accepts, and then the dialog
                    // closes.
                    changeTypeData(spec_groupPosition, spec_childPosition);
                    dialog.dismiss();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 6) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // After a clear the cart is reloaded from page 1 rather than edited locally.
                    onRefreshData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for every request code, so the refresh and load-more spinners never stay on.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }


    public void showBuyDialog() {
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Placing y at the display height together with full width and wrap height anchors the
        // dialog at the bottom of the screen.
        lp.y = context.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();
    }

    private void initTypeData() {
        // Proceeds only if the row's current spec id is in the fetched list; an empty list leaves
        // the flag false and shows the error toast.
        Boolean flag = false;
        for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
            if (typeentity.getList().getSpec_list().get(i).getSpec_id().equals(shoppingCarChildEntity.getSpecid())) {
                flag = true;
                break;
            } else if (i == typeentity.getList().getSpec_list().size() - 1) {
                flag = false;
            }
        }
        if (flag) {
            // The loading indicator started here is stopped by showModifyDialog or stopLoadModify.
            startLoad(1);
            LoadImage(dialogBinding.image, shoppingCarChildEntity.getGpic());
            modifySpecPresenter.dataProcessing(typeentity, dialogView, shoppingCarChildEntity);
        } else {
            Toast(context.getString(R.string.tips_shoppingcar_error));
        }

    }

    @Override
    public void setModifySpecData(final String title, final String specid, String specimg, String price, String specnum) {
        this.spectitle = title;
        this.specid = specid;
        this.specimg = specimg;
        this.specprice = price;
        this.specnum = specnum;
    }

    @Override
    public void showModifyDialog() {
        showBuyDialog();
        stopLoad();
    }

    @Override
    public void stopLoadModify() {
        stopLoad();
    }
}
