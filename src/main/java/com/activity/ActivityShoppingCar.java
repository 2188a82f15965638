/*
 * Shows the signed-in user's cart as an expandable list: company groups in groups, and their
 * products in children, keyed by company id, with a bottom bar giving the selected count and total
 * price. Every server call passes an int request code to httpGetRequset or httpPostRequset, and
 * responseSucceed branches on it: 0 cart page, 1 quantity, 2 batch delete, 3 single delete, 4 spec
 * info, 5 spec update, 6 clear. The adapter calls back into checkGroup, checkChild, numChange,
 * deleteSingle and typeChange. Fields such as groupindex, childindex, num, et, spec_groupPosition
 * and invaid_type carry a request's context until its response arrives, so they must still
 * describe that request when responseSucceed runs.
 */
package com.activity;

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

import com.adapter.ShopCarExpandsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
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
import org.obvaren.dddc.databinding.ActivityShoppingCarBinding;
import org.obvaren.dddc.databinding.DialogShoppingChangetypeBinding;

/**
 * 购物车界面
 */
public class ActivityShoppingCar extends BaseActivity implements IHttpRequest,ShopCarExpandsAdapter.CheckInterface
        ,ShopCarExpandsAdapter.ModifyCountInterface ,ShopCarExpandsAdapter.DeleteSingleInterface
        ,ShopCarExpandsAdapter.ModifyTypeInterface ,ModifySpecInterface {

    /**
     * Footer with the clear button, inflated once. The same instance is removed and re-added so
     * that it appears only while invaid_count is above zero.
     */
    private View View_foot;
    private Button btn_invaid;

    /**
     * Quantity view passed to numChange; response 1 writes the confirmed number into it.
     */
    private TextView et;

    /**
     * Built in response 0 from the groups and children objects current at that moment.
     * onRefreshData swaps in new collections, so a fresh adapter must come from the next response
     * 0.
     */
    private ShopCarExpandsAdapter adapter;
    /**
     * Set first in onCreate; every view lookup in this class goes through it.
     */
    private ActivityShoppingCarBinding binding = null;

    //页数
    private int page =1;
    //是否加载更多
    private boolean flag = false;

    // 一级list
    private List<ShoppingCarParentEntity> groups=new ArrayList<>();
    // 二级list
    private Map<String,List<ShoppingCarChildEntity>> children=new HashMap<>();

    /**
     * Last parsed cart page. setData, getInvaid and getChildList all index into its cart_list.
     */
    private ShoppingCartEntity entity = new ShoppingCartEntity();

//    总价
    private double totalPrice = 0.00;
//    总数量
    private int totalCount = 0;

    /**
     * Group and child positions saved by numChange, for response 1 to update the same row.
     */
    private int groupindex =0;
    private int childindex = 0;

    /**
     * Quantity sent by numChange and applied locally only after response 1 succeeds.
     */
    private int num = 0;
    /**
     * Comma-joined subids, rebuilt by both doDelete and getSubid; each call overwrites it.
     */
    private String subid = "";

    /**
     * Reused by getMap, which clears it first so that groups removed since the last call drop out.
     */
    private HashMap<String,Boolean> map = new HashMap<>();
    /**
     * Company currently being copied. getChildList reads products from it, so setData assigns it
     * before each getChildList(i) call.
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();
    // 购物车规格选择View
    private ViewGroup dialogView = null;
    // 购物车dialog
    private Dialog dialog = null;
    /**
     * Bound once in initView. typeChange replaces its button listeners on every call.
     */
    private DialogShoppingChangetypeBinding dialogBinding = null;

    private List<String> specList = new ArrayList<>();
    private List<Map<String,String>> TagList = new ArrayList<>();

    private List<String> specListName = new ArrayList<>();
    private int TagListIndex = 0;

    /**
     * Spec selection, filled only through setModifySpecData and then read by btnOk, updateTypeHttp
     * and changeTypeData.
     */
    private String specid = "";
    private String spectitle = "";
    private String specimg = "";
    private String spec_num = "";           //传到服务器的数量
    private String specnum = "";            //规格中的数量
    private String specprice = "";

    /**
     * Row whose spec dialog is open; initTypeData reads its picture and passes it to the
     * presenter.
     */
    private ShoppingCarChildEntity shoppingCarChildEntity = null;
    /**
     * Row position saved by typeChange so that response 5 edits the same row.
     */
    private int spec_groupPosition ;
    private int spec_childPosition ;

    /**
     * Parsed spec info from response 4.
     */
    private ShoppingCarTypeEntity typeentity;

    /**
     * Count of status "3" products. getChildList increments it, initData resets it on page 1, and
     * deletes decrement it. The footer is shown only while it is positive.
     */
    private int invaid_count = 0 ;
    /**
     * Passes isInvaid from deleteSingle to response 3, which reads it and resets it.
     */
    private Boolean invaid_type = false;

    private ModifySpecPresenter modifySpecPresenter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content binding must be set before initToolBar and initView, since both read
        // binding. initFootView must run before initClick, which attaches a listener to
        // btn_invaid. The cart itself is loaded by onResume, which follows onCreate.
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_shopping_car);
        modifySpecPresenter = new ModifySpecPresenter(context,this);
        initToolBar(binding.bar,getString(R.string.title_shoppingcar));
        startLoad(1);
        totalCount = 0;
        initView();
        initFootView();
        initClick();
    }
    private void initView(){
        // Load-more starts disabled; onRefreshData turns it on for the first page.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
//                刷新数据
                if (binding.editAll.getText().equals(getString(R.string.complete))) {
                    binding.editAll.setText(getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                // Edit mode is left first so the reloaded rows are not drawn in edit state.
                onRefreshData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                onLoadMoreRequested();
            }
        });
        // 规格选择界面
        dialogView=  (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView,new WindowManager.LayoutParams(-1, -2));
    }
    private void initFootView(){
        // Inflated without a parent; it gets its layout only when added to expandlist as a footer.
        View_foot =  LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button)View_foot.findViewById(R.id.btn_invaid);
    }
    private void initClick(){
        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-cart button opens ActivityProduct and closes the cart.
                StartActivity(ActivityProduct.class);
                finish();
            }
        });
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is entered only when the label reads edit and the normal panel is
                // visible; any other state switches back to normal. Both branches mirror the mode
                // into every group's type flag and into adapter.edit before redrawing.
                if (binding.editAll.getText().equals(getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    setParentType(true);
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                }
                else {
                    binding.editAll.setText(getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // 全选
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCheckAll();
            }
        });
        // 删除
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount holds the value from the last calculate, which counts only checked
                // status "1" rows.
                if(totalCount==0) {
                    Toast(getString(R.string.tips_select_delete_product));
                    return;
                }
                // The negative slot carries the confirm label and runs doDelete; the positive slot
                // carries cancel.
                new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_delete_product))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doDelete();
                            }
                        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        // 结算
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(totalCount==0) {
                    Toast(getString(R.string.tips_select_buy_product));
                    return;
                }
                // The order screen receives only checked status "1" rows, joined by getSubid,
                // along with operate "1".
                Bundle bundle =new Bundle();
                bundle.putString("subid",getSubid());
                bundle.putString("operate","1");
                StartActivity(ActivityConfirmOrder.class,bundle);
            }
        });
        // 清空失效商品
        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirmation, clearInvaid posts request 6, whose success reloads the whole
                // cart.
                new CustomDialog.Builder(context)
                        .setMessage(context.getString(R.string.isclear_invaid_product))
                        .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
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

    // 加载更多
    public void onLoadMoreRequested() {
        // flag makes response 0 take the append path. page is advanced before the request goes
        // out.
        flag = true;
        page++;
        initData(page);
    }
    // 刷新
    public void onRefreshData() {
        // New collections are assigned rather than cleared, so the adapter keeps the old ones
        // until response 0 builds a new one.
        if(groups.size()>0){
            groups=new ArrayList<>();
        }
        if(children.size()>0){
            children=new HashMap<>();
        }
        if(binding.relEdit.getVisibility()==View.VISIBLE){
//                    刷新清除编辑状态
            binding.editAll.setText(getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }
        // The totals are reset to zero by hand because calculate is not run until something is
        // checked.
        binding.tvTotalPrice.setText(getString(R.string.tips_total_word)+" "+ 0);
        binding.btnTotalNumber.setText(getString(R.string.tips_jiesuan_word)+"  ("+0+")");
        if(binding.checkboxAll.isChecked()){
            binding.checkboxAll.setChecked(false);
        }
        binding.refresh.setLoadMore(true);
        // Page 1 with flag false makes response 0 rebuild the list and the adapter from scratch.
        page=1;
        flag = false;
        initData(page);
    }

    private void initData(int num){
        // The parameter num is the page number and hides the field num. Page 1 rebuilds every row,
        // and getChildList counts status "3" products again, so the count restarts at zero.
        if(num==1){
            invaid_count =0;
        }
        String getUrl = "apps/cart/index?token="+ UserUntil.getToken(context)+"&page="+num;
        // GET with token and page; request code 0, parsed as ShoppingCartEntity.
        httpGetRequset(this,getUrl, ShoppingCartEntity.class,null,0);
    }

    /**
     * 选择公司下的全部商品 使用接口回调
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        Log(isChecked);
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        // Each checkChild call redraws, recalculates and syncs the select-all box; the redraw and
        // calculate here repeat that once for the group.
        for (int i = 0; i < childs.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }
    /**
     * 单选商品 使用接口回调
     * @param groupPosition
     * @param childPosition
     * @param isChecked
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        childs.get(childPosition).setCheck(isChecked);
        // A row whose status is not "1" is forced back to checked, so this path cannot uncheck it;
        // calculate skips such rows anyway.
        if(!(childs.get(childPosition).getStatus().equals("1"))){
            childs.get(childPosition).setCheck(true);
        }

        // j stays 1 only if every child matches isChecked. Example: unchecking one row of three
        // checked rows gives j=0, so the group is unchecked. Checking the last unchecked row gives
        // j=1, so the group is checked. When isChecked is false, a forced status "3" row also
        // gives j=0.
        int j =1;
        for (int i = 0; i < childs.size(); i++) {
            //如果其中一个与选择状态不同，那么公司为false
            if (childs.get(i).getCheck()!=isChecked) {
                j=0;
                break;
            }
        }
        if (j==1){
            group.setCheck(isChecked);
        }else {
            group.setCheck(false);
        }
        adapter.notifyDataSetChanged();
        calculate();
        // Syncs the select-all box from the group flags now that this group's flag is final.
        checkAll();
    }
    /**
     * 修改数量 接口回调
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param number
     */
    @Override
    public void numChange(int groupPosition, int childPosition, View showCountView, int number) {
        // The local row is not changed here; response 1 applies number only if the server accepts
        // it. The saved positions, number and view let that response find the row.
        if (groups.size() > 0) {
            ShoppingCarParentEntity group = groups.get(groupPosition);
            ShoppingCarChildEntity childs = children.get(group.getCompany_id()).get(childPosition);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token",UserUntil.getToken(context));
            builder.add("id",childs.getSubid());
            groupindex = groupPosition;
            childindex = childPosition;
            num =number;
            builder.add("nums",""+number);
            et = (TextView) showCountView;
            Log(childs.getSubid()+"-----"+number);
            httpPostRequset(
                    this,"apps/cart/updateNum",builder,null,null,1
            );
        }

    }
    /**
     * 全选和反选
     */
    private void doCheckAll() {
        // Every group flag is set before any checkGroup call. Otherwise checkAll, which runs
        // inside checkChild, would see groups not yet processed with their old flags and could
        // flip the select-all box midway through the loop.
        for(int i=0;i<groups.size();i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i=0;i<groups.size();i++){
            checkGroup(i,binding.checkboxAll.isChecked());
        }
        if(!binding.checkboxAll.isChecked()) {
            // Unchecking resets each group, then marks it checked for each leading child whose
            // status is not "1", stopping at the first status "1" child. Example: statuses
            // ["3","1"] leave the group checked, while ["1","3"] leave it unchecked.
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());
                for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size()
                        && !(children.get(groups.get(i).getCompany_id()).get(j).getStatus().equals("1")); j++) {
                    groups.get(i).setCheck(true);
                }
            }
        }
        for(int i=0;i<groups.size();i++){
            Log("111---",i+"-----"+groups.get(i).getCheck());
        }
        // 刷新
        adapter.notifyDataSetChanged();
    }

    // 统计操作
// 1.先清空全局计数<br>
// 2.遍历所有子元素，只要是被选中状态的，数量+1<br>
// 3.给底部的textView进行数据填充
    private void calculate() {
        // Totals are rebuilt from scratch on every call, so repeated calls never double count.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);
//                判断是否被选中状态
                if (product.getCheck()) {
                    // Only rows with status "1" count, even when they are checked.
                    if(!(product.getStatus().equals("1"))){
                        continue;
                    }
                    totalCount++;
                    // unitprice and nums are parsed as doubles; a non-numeric value throws
                    // NumberFormatException. Example: "12.5" × "3" = 37.5, shown as "37.50".
                    double  a = Double.parseDouble(product.getUnitprice());
                    double b = Double.parseDouble(product.getNums());
                    totalPrice += a*b;
                }

            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String price =df.format(totalPrice);
        binding.tvTotalPrice.setText(getString(R.string.tips_total_word)+" "+ price);
        binding.btnTotalNumber.setText(getString(R.string.tips_jiesuan_word)+"  ("+totalCount+")");
    }

    /**
     * 删除操作<br>
     * 1.不要边遍历边删除，容易出现数组越界的情况<br>
     * 2.现将要删除的对象放进相应的列表中，待遍历完后，以removeAll的方式进行删除
     */
    protected void  doDelete() {
        // Rows are removed locally before the request goes out. Response 2 then refreshes the
        // empty view, footer and totals.
        subid ="";
        List<String> groupId = new ArrayList<>();
        List<String> childId = new ArrayList<>();
//        remove公司
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            if (group.getCheck()) {
                toBeDeleteGroups.add(group);
            }
            // remove商品
            List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<>();
            List<ShoppingCarChildEntity> child = children.get(group.getCompany_id());
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).getCheck()) {
//                    公司选中时移除全部选中商品，否则只移除有效商品
                    if(group.getCheck()){
                        toBeDeleteProducts.add(child.get(j));
                        if(child.get(j).getStatus().equals("3")){
                            invaid_count--;
                        }
                    }else {
                        if(child.get(j).getStatus().equals("1")){
                            toBeDeleteProducts.add(child.get(j));
                        }
                    }
                    if(group.getCheck() || child.get(j).getStatus().equals("1")){
                        subid = subid.equals("")? child.get(j).getSubid() :subid+","+child.get(j).getSubid();
                    }
                }
            }
            child.removeAll(toBeDeleteProducts);
        }
        // A removed group's children entry stays in the map; only the groups list drops it.
        groups.removeAll(toBeDeleteGroups);
        adapter.notifyDataSetChanged();
        Log(groups.size()+"公司数量");
        Log(children.size()+"产品数量");
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",UserUntil.getToken(context));
        // id is the comma-joined subids; it is an empty string if no row qualified. Request code
        // 2.
        builder.add("id",subid);
        httpPostRequset(this,"apps/cart/del",builder,null,null,2);
    }
    
    /**
     * 判断AllCheck改变Map值
     * @return
     */
    private  HashMap<String,Boolean> getMap() {
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            // Groups that share a company id collapse into one key, and the later flag wins.
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }
    /**
     * 判断点击checkbox
     */
    private void checkAll(){
        // With no groups the map is empty, contains no false, and the box becomes checked.
        if(getMap().containsValue(false)){
            if(binding.checkboxAll.isChecked()){
                binding.checkboxAll.setChecked(false);
            }
        }else {
            if(!(binding.checkboxAll.isChecked())){
                binding.checkboxAll.setChecked(true);
            }
        }
    }

    /**
     * 处理购物车数据
     */
    private void setData(){
        // On load-more a company may already exist from an earlier page. Its new products are
        // appended to the existing child list, and the freshly built group object is dropped.
        // Otherwise each company adds a new group and child list.
        if(flag){
            for (int i=0;i<entity.getList().getCart_list().size();i++) {
                ShoppingCarParentEntity group = new ShoppingCarParentEntity();
                Boolean bl = false;
                listBean = entity.getList().getCart_list().get(i);
                // A company whose products are all status "3" starts checked. An empty product
                // list also counts as checked.
                if (getInvaid(i)) {
                    group.setCheck(true);
                } else {
                    group.setCheck(false);
                }
                group.setType(false);
                group.setCompany_id(listBean.getCompany_id());
                group.setCompany_logo(listBean.getCompany_logo());
                group.setCompany_name(listBean.getCompany_name());
                // Linear scan over existing groups; bl stays true once any company id matches.
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j).getCompany_id().equals(group.getCompany_id())) {
                        bl = true;
                    }
                }
                if (bl) {
                    children.get(listBean.getCompany_id()).addAll(getChildList(i));
                } else {
                    groups.add(group);
                    children.put(listBean.getCompany_id(), getChildList(i));
                }
            }
        }else {
            // The first page, or a refresh, simply adds every company in response order.
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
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
                groups.add(group);
                children.put(listBean.getCompany_id(), getChildList(i));
            }
        }
    }

    // 公司下的商品状态全部为"3"时返回true
    private boolean getInvaid(int i){
        Boolean btlean = false;
        Boolean bl =true;
        // Stops at the first product whose status is not "3". Example: ["3","3"] gives true,
        // ["3","1"] gives false.
        for(int j=0;j<entity.getList().getCart_list().get(i).getProduct_list().size();j++){
            if(!(entity.getList().getCart_list().get(i).getProduct_list().get(j).getStatus().equals("3"))){
                bl = false;
                break;
            }
        }
            // bl is returned unchanged through btlean.
            if(bl){
                btlean = true;
            }
        return btlean;
    }

    /**
     * 处理产品数据
     */
    private List<ShoppingCarChildEntity> getChildList(int i){
        List<ShoppingCarChildEntity> childs = new ArrayList<>();
        // The loop bound comes from entity while the fields come from listBean, so both must point
        // at the same company; setData ensures this.
        for(int j=0;j<entity.getList().getCart_list().get(i).getProduct_list().size();j++){
            ShoppingCarChildEntity shoppingCarChildEntity = new ShoppingCarChildEntity();
            // Status "3" rows start checked and are counted. Loading more pages keeps adding to
            // the count until initData resets it on page 1.
            if(listBean.getProduct_list().get(j).getStatus().equals("3")){
                shoppingCarChildEntity.setCheck(true);
                invaid_count++;
            }else {
                shoppingCarChildEntity.setCheck(false);

            }
            shoppingCarChildEntity.setGoodid(listBean.getProduct_list().get(j).getGoodid());
            shoppingCarChildEntity.setGoodname(listBean.getProduct_list().get(j).getGoodname());
            shoppingCarChildEntity.setGpic(listBean.getProduct_list().get(j).getGpic());
            shoppingCarChildEntity.setNums(listBean.getProduct_list().get(j).getNums());
            shoppingCarChildEntity.setSpecid(listBean.getProduct_list().get(j).getSpecid());
            shoppingCarChildEntity.setStock(listBean.getProduct_list().get(j).getStock());
            shoppingCarChildEntity.setSubid(listBean.getProduct_list().get(j).getSubid());
            shoppingCarChildEntity.setUnitprice(listBean.getProduct_list().get(j).getUnitprice());
            shoppingCarChildEntity.setActivity_name(listBean.getProduct_list().get(j).getActivity_name());
            shoppingCarChildEntity.setStatus(listBean.getProduct_list().get(j).getStatus());
            shoppingCarChildEntity.setSpec_info(listBean.getProduct_list().get(j).getSpec_info());
            childs.add(shoppingCarChildEntity);

        }
        return childs;
    }

    private void refreshAdapter() {
        // Expands every group, including those appended by load-more, since the adapter shares the
        // same collections.
        for (int groupPosition = 0; groupPosition < adapter.getGroupCount(); groupPosition++) {
            binding.expandlist.expandGroup(groupPosition);
        }
        adapter.notifyDataSetChanged();
    }

    private String getSubid(){
        // Example: checked rows with statuses "1","3","1" and subids "10","11","12" give "10,12".
        // The result is also stored in the shared subid field.
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());

            for (int j = 0; j < childs.size(); j++) {
                if(childs.get(j).getCheck()&&(childs.get(j).getStatus().equals("1"))){
                   subid = subid.equals("")? childs.get(j).getSubid() :subid+","+childs.get(j).getSubid();
                }
            }
        }
        return subid;
    }
    private void setParentType(Boolean type){
        // changeTypeData later sets a single group's flag back to false.
        for(int i=0;i<groups.size();i++){
            groups.get(i).setType(type);
        }
    }
    @Override
    public void onResume() {
        // Runs after onCreate and on every return to the screen, so the cart reloads from page 1
        // and drops local selections and edit mode.
        super.onResume();
        startLoad(1);
        totalCount = 0;
        onRefreshData();
    }
    @Override
    public void deleteSingle(int groupPosition,int childPosition,String id,Boolean isInvaid) {
        // On confirm, the request goes out and the row is removed locally by position right away.
        // A group left empty is removed from groups, but its map entry stays.
        new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_delete_product))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Set before the request because response 3 reads it to decide whether to
                        // lower invaid_count.
                        invaid_type = isInvaid;
                        doDeleteSingle(id);
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        if(children.get(groups.get(groupPosition).getCompany_id()).size()<=0){
                            groups.remove(groupPosition);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
    private void doDeleteSingle(String id){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",UserUntil.getToken(context));
        builder.add("id",id);
        // Uses the same endpoint as the batch delete but code 3, so the single-row handling runs.
        httpPostRequset(this,"apps/cart/del",builder,null,null,3);
    }

    @Override
    public void typeChange(int groupPosition,int childPosition, ShoppingCarChildEntity shoppingCarChildEntity) {
        // Listeners are replaced on every call and capture this call's row, so OK always acts on
        // the row last opened.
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
//                关闭弹窗并请求接口,判断是否选中规格，选中就关闭并请求，没有选中就提示
                if(dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))){
                    Toast(dialogBinding.tvType.getText().toString());
                }else {
                    // Both counts are parsed as ints. Choosing the row's current spec just closes
                    // the dialog, and a spec with zero stock is refused.
                    int shopNums = Integer.parseInt(shoppingCarChildEntity.getNums());
                    int specNums = Integer.parseInt(specnum);
                    if(specid.equals(shoppingCarChildEntity.getSpecid())){
                        dialog.dismiss();
                    }else {
                        if(specNums==0){
                            Toast(getString(R.string.tips_no_storage));
                        }else {
                            // The quantity sent is the smaller of cart and spec counts. Example:
                            // cart 5, spec 3 sends 3; cart 2, spec 3 sends 2. spec_num keeps the
                            // value for changeTypeData.
                            if(shopNums>specNums){
//                                超过规格，取规格数量
                                spec_num = specNums+"";
                                updateTypeHttp(shoppingCarChildEntity.getSubid(),specNums);
                            }else {
                                spec_num = shopNums+"";
                                updateTypeHttp(shoppingCarChildEntity.getSubid(),shopNums);
                            }
                        }
                    }
                }
            }
        });
        this.shoppingCarChildEntity = shoppingCarChildEntity;
        // GET spec info by goodid with request code 4; the response fills the dialog through
        // initTypeData.
        String getUrl = "apps/cart/getSpecInfo?token="+ UserUntil.getToken(context)+"&id="+shoppingCarChildEntity.getGoodid();
        httpGetRequset(this,getUrl,null,null,4);
    }

    private void updateTypeHttp(String id,int goodNums){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",UserUntil.getToken(context));
        builder.add("id",id);
        // spec_id comes from the specid field set by setModifySpecData, not from the row. Request
        // code 5.
        builder.add("spec_id",specid);
        builder.add("nums",goodNums+"");
        Log(builder.toString());
        httpPostRequset(this,"apps/cart/updateSpecInfo",builder,null,null,5);
    }
    private void clearInvaid(){
        // On success, response 6 calls onRefreshData and the reload ends the loading state. On
        // failure, stopLoad is called there.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",UserUntil.getToken(context));
        Log(builder.toString());
        httpPostRequset(this,"apps/cart/delcart",builder,null,null,6);
    }
    private void changeTypeData(int groupPositio,int childPosition){
//        更新对应购物车数据
        if(children.get(groups.get(groupPositio).getCompany_id()).size()>1){
            Log("大于一条数据");
            for(int i=0;i<children.get(groups.get(groupPositio).getCompany_id()).size();i++){
                ShoppingCarChildEntity childEntity = children.get(groups.get(groupPositio).getCompany_id()).get(i);

                if (children.get(groups.get(groupPositio).getCompany_id()).get(i).getSpecid().equals(specid)) {
//                    当前角标小于点击item的时候合并到当前位置同时将点击角标删除，当前本尊角标大于点击位置的时候，删除当前本尊
                    Log("进来了存在相同规格 数据合并");
                    // Merging adds the two stored quantities; spec_num is used only when no row
                    // matches. Example: A(spec 7, 2) and clicked B(spec 9, 3) changed to spec 7
                    // gives A=5 and removes B.
                    int nums = Integer.parseInt(childEntity.getNums()) + Integer.parseInt(children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).getNums());
                    if (i < childPosition) {
                        childEntity.setNums(nums+"");
                        children.get(groups.get(groupPositio).getCompany_id()).remove(childPosition);
                        groups.get(groupPositio).setType(false);
                        break;
                    } else if (i > childPosition) {
                        // Removing index i first is safe because childPosition < i, so the clicked
                        // row's index does not shift.
                        children.get(groups.get(groupPositio).getCompany_id()).remove(i);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setNums(nums+"");
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        groups.get(groupPositio).setType(false);
                        break;
                    } else {
                        // Only the clicked row itself already carries specid, so there is nothing
                        // to merge.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }else {
                    if(i ==children.get(groups.get(groupPositio).getCompany_id()).size()-1){
//                        直接修改本尊的规格和数量即可
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setSpecid(specid);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setSpec_info(spectitle);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setGpic(specimg);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setUnitprice(specprice);
                        children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setNums(spec_num);
                        groups.get(groupPositio).setType(false);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }else {
            Log("一条数据");
            // A company with a single row cannot merge, so the row just takes the new spec,
            // quantity and price.
            children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setSpecid(specid);
            children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setSpec_info(spectitle);
            children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setGpic(specimg);
            children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setNums(spec_num);
            children.get(groups.get(groupPositio).getCompany_id()).get(childPosition).setUnitprice(specprice);
            groups.get(groupPositio).setType(false);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        if (requestCode == 0){
            // The cart page is parsed before the flag branch, and both paths read it through
            // setData.
            entity = JSON.parseObject(result,ShoppingCartEntity.class);
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (!flag) {
//            判断是否有商品购物车
                if (entity.getList().getCart_list().size() <= 0) {
                    // An empty first page shows the empty view and hides editing.
                    binding.lin.setVisibility(View.GONE);
                    binding.relCenter.setVisibility(View.VISIBLE);
                    binding.editAll.setVisibility(View.GONE);
                } else {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    setData();
                    // A new adapter is built because onRefreshData replaced the collections the
                    // old one held.
                    adapter = new ShopCarExpandsAdapter(groups, children, context, binding);
                    adapter.setCheckInterface(this);
                    adapter.setModifyCountInterface(this);
                    adapter.setDeleteSingleInterface(this);
                    adapter.setModifyTypeInterface(this);
                    binding.expandlist.setAdapter(adapter);
//                    展开所有公司分组
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        binding.expandlist.expandGroup(i);
                    }
                    Log("123----invaid_count" + invaid_count);
                    // The footer is removed first so that addFooterView never adds the same view
                    // twice.
                    binding.expandlist.removeFooterView(View_foot);
                    if (invaid_count <= 0) {
                        // 移除尾部
                        binding.expandlist.removeFooterView(View_foot);
                    } else {
                        binding.expandlist.addFooterView(View_foot);
                    }
                }
            } else {
                if (entity.getList().getCart_list().size() == 0) {
                    // An empty extra page ends paging.
                    binding.refresh.setLoadMore(false);
                } else {
                    setData();
                    for (int i = 0; i < groups.size(); i++) {
                        // Products appended to a company that is already checked are checked too.
                        // Example: a company checked on page 1 keeps all its page 2 rows checked.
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
                    if (invaid_count <= 0) {
                        // 移除尾部
                        binding.expandlist.removeFooterView(View_foot);
                    } else {
                        binding.expandlist.addFooterView(View_foot);
                    }
                }
            }
            // Loading stops only here for code 0; the other codes stop it elsewhere or not at all.
            stopLoad();
        }else if(requestCode == 1){
            ShoppingCarParentEntity group = groups.get(groupindex);
            ShoppingCarChildEntity childs = children.get(group.getCompany_id()).get(childindex);
            try {
                JSONObject obj = new JSONObject(result);
                // Only code "40000" applies the quantity to the row, the view and the totals; the
                // hint is shown either way. A malformed body is only printed.
                if(obj.getString("code").equals("40000")){
                    childs.setNums(""+num);
                    et.setText(""+num);
                    calculate();
                    result = obj.getString("hint");
                }else {
                    result = obj.getString("hint");
                }
                Toast(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(requestCode == 2){
            try {
                JSONObject obj = new JSONObject(result);
                if(obj.getString("code").equals("40000")){
                    Toast(obj.getString("hint"));
                    // Deleted rows may have been checked, so select-all is cleared and calculate
                    // rebuilds the totals.
                    if(binding.checkboxAll.isChecked()){
                        binding.checkboxAll.setChecked(false);
                    }
                    if(groups.size()==0){
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    binding.expandlist.removeFooterView(View_foot);
                    // invaid_count was already lowered in doDelete, so the footer is recomputed
                    // here.
                    if (invaid_count >0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        // 移除尾部
                        binding.expandlist.removeFooterView(View_foot);
                    }
                    calculate();
                }else {
                    Toast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(requestCode == 3){
            try {
                JSONObject obj = new JSONObject(result);
                if(obj.getString("code").equals("40000")){
                    Toast(obj.getString("hint"));
                    adapter.notifyDataSetChanged();
                    if(groups.size()==0){
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    }else {
                        // The footer is refreshed only if the deleted row was flagged by
                        // deleteSingle; invaid_type is reset for the next delete.
                        if(invaid_type){
                            invaid_count--;
                            invaid_type = false;
                            Log("123---invaid_count="+invaid_count);
                            binding.expandlist.removeFooterView(View_foot);
                            if(invaid_count>0){
                                binding.expandlist.addFooterView(View_foot);
                            }
                            else {
                                // 移除尾部
                                binding.expandlist.removeFooterView(View_foot);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestCode == 4){
            // The spec info is parsed and the presenter fills the dialog from it.
            typeentity = JSON.parseObject(result,ShoppingCarTypeEntity.class);
            initTypeData();
        }else if (requestCode == 5){
            try {
                JSONObject obj = new JSONObject(result);
                if(obj.getString("code").equals("40000")){
                    Toast(obj.getString("hint"));
                    // The list is edited only after the server accepts the change, and then the
                    // totals are recomputed.
                    changeTypeData(spec_groupPosition,spec_childPosition);
                    calculate();
                    dialog.dismiss();
                }else {
                    Toast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(requestCode == 6){
            try {
                JSONObject obj = new JSONObject(result);
                if(obj.getString("code").equals("40000")){
                    Toast(obj.getString("hint"));
                    // Reloads page 1, which resets invaid_count and rebuilds the footer state.
                    onRefreshData();
                }else {
                    Toast(obj.getString("hint"));
                    stopLoad();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Ends refresh and load-more animations for every request code, not only code 0.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }

    /**
     * 显示底部弹出框
     */
    public void showBuyDialog() {
        // Applies the slide animation, full width, wrapped height, x 0 and y equal to the display
        // height before showing the dialog.
        Window window = dialog.getWindow();
        //设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        dialog.show();

    }

    private void initTypeData() {
        // Loads the row's picture into the dialog before the presenter processes the spec data for
        // it.
        LoadImage(dialogBinding.image, shoppingCarChildEntity.getGpic());
        modifySpecPresenter.dataProcessing(typeentity, dialogView, shoppingCarChildEntity);
    }

    @Override
    public void setModifySpecData(String spec_title, String spec_id, String Spec_img, String spec_price, String spec_num) {
        // Stores the chosen spec for btnOk, updateTypeHttp and changeTypeData; specnum is the
        // spec's own stock.
        spectitle = spec_title;
        specid = spec_id;
        specimg = Spec_img;
        specprice = spec_price;
        specnum = spec_num;
    }

    @Override
    public void showModifyDialog() {
        // Shows the prepared dialog and ends the loading started for spec info.
        showBuyDialog();
        stopLoad();
    }

    @Override
    public void stopLoadModify() {
        // Ends loading without showing the dialog.
        stopLoad();
    }
}
