/*
 * Drives a cart "modify spec" panel: it fills up to three tag groups with a product's spec
 * options, preselects the variant the cart item already has, and reports the chosen variant's id,
 * image, price and stock to ModifySpecInterface through setModifySpecData. dataProcessing must run
 * first, because it stores typeentity and looks up every view the other methods read. It picks a
 * mode from which spec lists are non-empty. In three-spec mode, clicks go through the listeners
 * from initClick, then limitSpec, then one of the chooseTypeFromTag methods, then initGroupData
 * and setSpecData; these share the spec*_index fields and the list_spec* lists. In one- and
 * two-spec mode, the selection goes through setTagSpec_1_CheckIndex and setTagSpec_2_CheckIndex
 * into setTagCheckText. The dialog is opened with showModifyDialog, or loading is stopped with
 * stopLoadModify when the two- or three-spec lookup cannot find the cart item's spec id.
 */
package com.mvp.presenter.modifyspec;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.ImageLoad;
import com.custom.TagGroupSpec_1_Shoppingcar;
import com.custom.TagGroupSpec_2_ShoppingCar;
import com.custom.TagGroupSpec_3_ShoppingCar;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Keeps per-dialog selection state in fields, so one instance serves one panel at a time, and
 * every method assumes dataProcessing has already assigned typeentity and the views.
 */
public class ModifySpecPresenter {

    private Context mContext;
    private ShoppingCarTypeEntity typeentity;
    private ModifySpecInterface modifySpecInterface;
    /**
     * yanse, sducr and tv_spec3 receive the title labels of dimensions 1, 2 and 3, and
     * setTagCheckText later reads yanse and sducr back as the names used in its prompts.
     */
    private TextView tvType, tvNum, tvSize, sducr, yanse;
    /**
     * Starts true and is set false when no spec_list entry has the cart item's spec id;
     * dataProcessing uses it to choose between showModifyDialog and stopLoadModify.
     */
    private Boolean flag = true;
    private TagGroupSpec_1_Shoppingcar tag_spec_1;
    private TagGroupSpec_2_ShoppingCar tag_spec_2;
    private TagGroupSpec_3_ShoppingCar tag_spec_3;
    /**
     * Selected positions in spec1 and spec2 for the one- and two-spec modes; -1 means nothing
     * chosen. setTagCheckText indexes the spec lists with them once both groups report checked
     * tags.
     */
    private int spec_1_CheckIndex = -1, spec_2_CheckIndex = -1;
    private ImageView image;
    /**
     * Result of the last complete selection, copied from the matching spec_list entry and passed
     * as a group to setModifySpecData.
     */
    private String specid ="", spectitle = "", specimg = "", spec_num = "", specnum = "", specprice = "";
    private LinearLayout lin_spec3;
    private TextView tv_spec3;

    public ModifySpecPresenter(Context context, ModifySpecInterface modifySpecInterface) {
        this.mContext = context;
        this.modifySpecInterface = modifySpecInterface;

    }


    /**
     * Binds the panel for one cart item. The mode is chosen by list contents: non-empty spec3
     * gives three-spec mode, otherwise non-empty spec2 gives two-spec mode, otherwise one-spec
     * mode. For example, spec1=[Red,Blue], spec2=[S,M] and an empty spec3 gives two-spec mode.
     * Each mode finds the spec_list entry whose spec id equals entity.getSpecid(), shows its
     * stock, price and titles, and then checks the matching tags.
     */
    public void dataProcessing(ShoppingCarTypeEntity typeentity, View view, ShoppingCarChildEntity entity) {
        this.typeentity = typeentity;
        tvType = view.findViewById(R.id.tv_type);
        tvNum = view.findViewById(R.id.tv_num);
        tvSize = view.findViewById(R.id.tv_size);
        sducr = view.findViewById(R.id.sducr);
        yanse = view.findViewById(R.id.yanse);
        // This id comes from the com.cjj library's R class, not the app's own R, so the layout
        // must contain a view with that library id.
        image = view.findViewById(com.cjj.R.id.image);
        tag_spec_1 = view.findViewById(R.id.tag_spec_1);
        tag_spec_2 = view.findViewById(R.id.tag_spec_2);
        // Shows the cart item's stored spec text until a selection step overwrites tvType.
        tvType.setText(entity.getSpec_info());
        tag_spec_1.setTags(typeentity.getList().getSpec1());
        // Hands the group the product data, the root view, the context and this presenter as a
        // back-reference.
        tag_spec_1.setInfoAndBinding(typeentity,view,mContext,ModifySpecPresenter.this);
        tag_spec_1.setVisibility(View.VISIBLE);


        lin_spec3 = view.findViewById(R.id.lin_spec3);
        tv_spec3 = view.findViewById(R.id.tv_spec3);
        tag_spec_3 = view.findViewById(R.id.tag_spec_3);

        // spec values of the cart item's current spec
        String selectedSpec1 = "", selectedSpec2 = "", selectedSpec3 = "";

        if (typeentity.getList().getSpec3().size() > 0){
            // Copies of the option lists, kept in the same order as the tag views, so position i
            // in list_specN matches child i of tag_spec_N when initGroupData enables or disables
            // tags.
            list_spec1.clear();
            list_spec2.clear();
            list_spec3.clear();
            list_spec1.addAll(typeentity.getList().getSpec1());
            list_spec2.addAll(typeentity.getList().getSpec2());
            list_spec3.addAll(typeentity.getList().getSpec3());
            lin_spec3.setVisibility(View.VISIBLE);//显示spec3
            tag_spec_1.setThree_spec(true);
            tag_spec_2.setThree_spec(true);
            tag_spec_2.setVisibility(View.VISIBLE);
            tag_spec_2.setTags(typeentity.getList().getSpec2());
            tag_spec_3.setTags(typeentity.getList().getSpec3());
            // Finds the cart item's variant. Entries that don't match are skipped, and the error
            // toast fires only when the last entry has also been skipped. With 3 entries and a
            // match at index 1, the loop breaks at i=1 and flag stays true; with no match, i=2
            // shows the toast and sets flag to false. An empty spec_list leaves flag unchanged.
            for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                if (!entity.getSpecid().equals(typeentity.getList().getSpec_list().get(i).getSpec_id())) {
                    if (i == typeentity.getList().getSpec_list().size() - 1){
                        Toast.makeText(mContext, mContext.getString(R.string.shoppingcar_product_error),Toast.LENGTH_SHORT).show();
                        flag = false;
                    }
                    continue;
                }
                tvNum.setText(mContext.getString(R.string.Inventory_) + typeentity.getList().getSpec_list().get(i).getStock());
                tvSize.setText(mContext.getString(R.string.RMB)+" " + typeentity.getList().getSpec_list().get(i).getPrice());
                selectedSpec1 = typeentity.getList().getSpec_list().get(i).getSpec1();
                selectedSpec2 = typeentity.getList().getSpec_list().get(i).getSpec2();
                selectedSpec3 = typeentity.getList().getSpec_list().get(i).getSpec3();
                yanse.setText(typeentity.getList().getSpec_list().get(i).getTitle1());
                sducr.setText(typeentity.getList().getSpec_list().get(i).getTitle2());
                tv_spec3.setText(typeentity.getList().getSpec_list().get(i).getTitle3());
                break;
            }

            // Only a found variant gets its tags preselected and the dialog opened; otherwise the
            // caller is told to stop loading.
            if (flag){
                // Turns the selected values into tag positions for the index fields; a value that
                // appears in no list leaves its index unchanged.
                for(int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                    if (selectedSpec1.equals(typeentity.getList().getSpec1().get(i))){
                        spec1_index = i;
                        break;
                    }
                }

                for(int i = 0; i < typeentity.getList().getSpec2().size(); i++) {
                    if (selectedSpec2.equals(typeentity.getList().getSpec2().get(i))){
                        spec2_index = i;
                        break;
                    }
                }

                for(int i = 0; i < typeentity.getList().getSpec3().size(); i++) {
                    if (selectedSpec3.equals(typeentity.getList().getSpec3().get(i))){
                        spec3_index = i;
                        break;
                    }
                }
                // Computes which options stay valid around the current variant: each dimension
                // collects its values from the entries that match the other two selected values.
                // With entries (Red,S,A), (Blue,S,A) and (Red,M,B), and Red,S,A selected, spec1
                // gets {Red,Blue}, spec2 gets {S} and spec3 gets {A}.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(selectedSpec2) && typeentity.getList().getSpec_list().get(i).getSpec3().equals(selectedSpec3)) {
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(selectedSpec1) && typeentity.getList().getSpec_list().get(i).getSpec3().equals(selectedSpec3)) {
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(selectedSpec2) && typeentity.getList().getSpec_list().get(i).getSpec1().equals(selectedSpec1)) {
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                }
                // Enables or disables tags from the lists just built, then checks the preselected
                // tag in each group.
                initGroupData();
                tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                modifySpecInterface.showModifyDialog();
            }else {
                modifySpecInterface.stopLoadModify();
            }
            // Listeners are installed in three-spec mode whether or not the cart variant was
            // found.
            initClick();
        }else if (typeentity.getList().getSpec2().size() > 0) {
            tag_spec_1.setThree_spec(false);
            tag_spec_2.setThree_spec(false);
            tag_spec_2.setVisibility(View.VISIBLE);
            lin_spec3.setVisibility(View.GONE);
            tag_spec_2.setTags(typeentity.getList().getSpec2());
            tag_spec_2.setInfoAndBinding(typeentity,view,mContext,ModifySpecPresenter.this);
            // Same lookup and error rule as the three-spec branch: the toast and flag=false happen
            // only when the last entry is reached without a match.
            for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                if (!entity.getSpecid().equals(typeentity.getList().getSpec_list().get(i).getSpec_id())) {
                    if (i == typeentity.getList().getSpec_list().size() - 1){
                        Toast.makeText(mContext, mContext.getString(R.string.shoppingcar_product_error),Toast.LENGTH_SHORT).show();
                        flag = false;
                    }
                    continue;
                }
                tvNum.setText(mContext.getString(R.string.Inventory_) + typeentity.getList().getSpec_list().get(i).getStock());
                tvSize.setText(mContext.getString(R.string.RMB)+" " + typeentity.getList().getSpec_list().get(i).getPrice());
                selectedSpec1 = typeentity.getList().getSpec_list().get(i).getSpec1();
                selectedSpec2 = typeentity.getList().getSpec_list().get(i).getSpec2();
                String tip_spec1 = typeentity.getList().getSpec_list().get(i).getTitle1();
                String tip_spec2 = typeentity.getList().getSpec_list().get(i).getTitle2();

                yanse.setText(tip_spec1);
                sducr.setText(tip_spec2);
                break;
            }

            // Returning here skips the tag preselection and showModifyDialog.
            if (!flag){
                modifySpecInterface.stopLoadModify();
                return;
            }

            // Order matters for setTagCheckText. When spec1's index is set, tag_spec_2 has not
            // been checked here yet, so the text becomes a prompt for the second dimension.
            // Setting spec2's index below then takes the both-checked path, which fills the result
            // fields and calls setModifySpecData.
            for (int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                if (selectedSpec1.equals(typeentity.getList().getSpec1().get(i))){
                    tag_spec_1.getTagViewAt(i).setChecked(true);
                    setTagSpec_1_CheckIndex(i);
                    break;
                }
            }

            for (int i = 0; i < typeentity.getList().getSpec2().size(); i++) {
                if (selectedSpec2.equals(typeentity.getList().getSpec2().get(i))){
                    tag_spec_2.getTagViewAt(i).setChecked(true);
                    setTagSpec_2_CheckIndex(i);
                    break;
                }
            }
            modifySpecInterface.showModifyDialog();
        }else {
            tag_spec_1.setThree_spec(false);
            tag_spec_2.setVisibility(View.GONE);
            lin_spec3.setVisibility(View.GONE);
            sducr.setVisibility(View.GONE);
            for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                if (entity.getSpecid().equals(typeentity.getList().getSpec_list().get(i).getSpec_id())) {
                    selectedSpec1 = typeentity.getList().getSpec_list().get(i).getSpec1();
                    tvNum.setText(mContext.getString(R.string.Inventory_) + typeentity.getList().getSpec_list().get(i).getStock());
                    tvSize.setText(mContext.getString(R.string.RMB)+" "+typeentity.getList().getSpec_list().get(i).getPrice());
                    break;
                }
            }
            // Checking the matching tag and then setting the index makes setTagCheckText take its
            // one-spec path and report the variant.
            for (int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                if (selectedSpec1.equals(typeentity.getList().getSpec1().get(i))){
                    tag_spec_1.getTagViewAt(i).setChecked(true);
                    setTagSpec_1_CheckIndex(i);
                    break;
                }
            }
            modifySpecInterface.showModifyDialog();
        }
    }


    /**
     * Public entry point for a spec1 selection in one- and two-spec mode; each call refreshes the
     * text and, for a complete selection, the reported variant.
     */
    public void setTagSpec_1_CheckIndex(int index) {
        this.spec_1_CheckIndex = index;
        setTagCheckText();
    }

    public void setTagSpec_2_CheckIndex(int index) {
        this.spec_2_CheckIndex = index;
        setTagCheckText();
    }

    /**
     * Builds the one- and two-spec status text from how many tags each group reports as checked.
     * If only spec1 is checked, it prompts for sducr's title; if only spec2 is checked, it prompts
     * for yanse's title; if neither is checked, it prompts for both. Otherwise it resolves the
     * variant.
     */
    private void setTagCheckText() {
        int spec_list_size = typeentity.getList().getSpec_list().size();
        if (typeentity.getList().getSpec2().size() > 0) {
            if (tag_spec_1.getCheckTags().length > 0 && tag_spec_2.getCheckTags().length == 0) {
                tvType.setText(mContext.getString(R.string.please_select) + sducr.getText().toString());
            } else if (tag_spec_1.getCheckTags().length == 0 && tag_spec_2.getCheckTags().length > 0) {
                tvType.setText(mContext.getString(R.string.please_select) + " " + yanse.getText().toString());
            } else if (tag_spec_1.getCheckTags().length == 0 && tag_spec_2.getCheckTags().length == 0) {
                tvType.setText(mContext.getString(R.string.please_select) + " " + yanse.getText().toString() + " " + sducr.getText().toString());
            }else {
                // Reaching this branch requires both CheckIndex fields to be valid positions; a -1
                // here would make get throw.
                final String yanse_id = typeentity.getList().getSpec1().get(spec_1_CheckIndex).toString();
                final String sduc_id = typeentity.getList().getSpec2().get(spec_2_CheckIndex).toString();
                tvType.setText(mContext.getString(R.string.tips_has_select) + "'" + yanse_id + "' '" + sduc_id +"'");
                // Dimension titles are always taken from spec_list entry 0, whichever variant
                // matches.
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() +" : " +yanse_id + typeentity.getList().getSpec_list().get(0).getTitle2() +" : "+ sduc_id;
                // No break: every entry with both matching values updates the views and calls
                // setModifySpecData, so duplicate combinations report more than once and the last
                // one wins.
                for (int i = 0; i < spec_list_size; i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(yanse_id) &&
                            typeentity.getList().getSpec_list().get(i).getSpec2().equals(sduc_id)) {
                        specid = typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg = typeentity.getList().getSpec_list().get(i).getImg();
                        tvSize.setText("￥"+typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice = typeentity.getList().getSpec_list().get(i).getPrice();
                        tvNum.setText(mContext.getString(R.string.tips_storage_head) +typeentity.getList().getSpec_list().get(i).getStock());
                        specnum = typeentity.getList().getSpec_list().get(i).getStock();
                        ImageLoad.glideL(mContext,image, typeentity.getList().getSpec_list().get(i).getImg().toString());
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        modifySpecInterface.setModifySpecData(spectitle,specid,specimg,specprice,specnum);
                    }
                }
            }
        } else {
            // One-spec mode: any checked spec1 tag resolves through spec_1_CheckIndex; with none
            // checked, only a prompt is shown.
            if (tag_spec_1.getCheckTags().length > 0) {
                final String yanse_id = typeentity.getList().getSpec1().get(spec_1_CheckIndex).toString();
                tvType.setText(mContext.getString(R.string.tips_has_select) + "'" + yanse_id + "'");
                spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() + " ："+yanse_id;
                // As in the two-spec loop, every entry with a matching spec1 value reports,
                // without a break.
                for (int i = 0; i < spec_list_size; i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(yanse_id)) {
                        specid = typeentity.getList().getSpec_list().get(i).getSpec_id();
                        specimg = typeentity.getList().getSpec_list().get(i).getImg();
                        tvSize.setText("￥"+typeentity.getList().getSpec_list().get(i).getPrice());
                        specprice = typeentity.getList().getSpec_list().get(i).getPrice();
                        tvNum.setText(mContext.getString(R.string.tips_storage_head) +typeentity.getList().getSpec_list().get(i).getStock());
                        specnum = typeentity.getList().getSpec_list().get(i).getStock();
                        ImageLoad.glideL(mContext,image, typeentity.getList().getSpec_list().get(i).getImg().toString());
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        modifySpecInterface.setModifySpecData(spectitle,specid,specimg,specprice,specnum);
                    }
                }
            } else {
                tvType.setText(mContext.getString(R.string.please_select) + " " + yanse.getText().toString());
            }
            // Runs on every one-spec refresh so the second group stays hidden.
            tag_spec_2.setVisibility(View.GONE);
        }
    }

    /**
     * Three-spec selection positions, -1 meaning unselected; the click listeners and
     * dataProcessing write them, and limitSpec reads them to pick a branch.
     */
    private int spec1_index = -1, spec2_index = -1, spec3_index = -1;
    private List<String> list_spec1 = new ArrayList<>();
    private List<String> list_spec2 = new ArrayList<>();
    private List<String> list_spec3 = new ArrayList<>();
    /**
     * Values still allowed in each dimension for the current three-spec selection. limitSpec
     * clears them and the chooseTypeFromTag methods refill them; an empty list tells initGroupData
     * to leave that group alone.
     */
    private List<String> list_spec1_temp = new ArrayList<>();
    private List<String> list_spec2_temp = new ArrayList<>();
    private List<String> list_spec3_temp = new ArrayList<>();

    /**
     * init spec1 spec2 spec3
     */
    private void initClick(){
        // All three listeners share one toggle rule. Clicking a checked tag unchecks it and clears
        // its index. Clicking an unchecked tag unchecks the group's enabled tags, checks the
        // clicked one and stores its position. Every click then recomputes availability through
        // limitSpec.
        tag_spec_1.setOnTagChangeListener(new TagGroupSpec_1_Shoppingcar.OnTagChangeListener() {
            @Override
            public void onItemClick(TagGroupSpec_1_Shoppingcar.TagView tagView, int position) {
                if (tagView.getChecked()) {
                    tagView.setChecked(false);
                    spec1_index = -1;
                } else {
                    // Only enabled tags are unchecked here, so a disabled tag keeps whatever
                    // checked state it had.
                    for (int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                        if (tag_spec_1.getTagViewAt(i).isEnabled()) {
                            tag_spec_1.getTagViewAt(i).setChecked(false);
                        }
                    }
                    tagView.setChecked(true);
                    spec1_index = position;
                }
                limitSpec();
            }

            @Override
            public void onAppend(TagGroupSpec_1_Shoppingcar tagGroup, String tag) {

            }
        });

        // Same toggle rule for the second dimension, writing spec2_index.
        tag_spec_2.setOnTagChangeListener(new TagGroupSpec_2_ShoppingCar.OnTagChangeListener() {
            @Override
            public void onItemClick(TagGroupSpec_2_ShoppingCar.TagView tagView, int position) {
                if (tagView.getChecked()) {
                    tagView.setChecked(false);
                    spec2_index = -1;
                } else {
                    for (int i = 0; i < typeentity.getList().getSpec2().size(); i++) {
                        if (tag_spec_2.getTagViewAt(i).isEnabled()) {
                            tag_spec_2.getTagViewAt(i).setChecked(false);
                        }
                    }
                    tagView.setChecked(true);
                    spec2_index = position;
                }
                limitSpec();
            }

            @Override
            public void onAppend(TagGroupSpec_2_ShoppingCar tagGroup, String tag) {

            }
        });


        // Same toggle rule for the third dimension, writing spec3_index.
        tag_spec_3.setOnTagChangeListener(new TagGroupSpec_3_ShoppingCar.OnTagChangeListener() {
            @Override
            public void onItemClick(TagGroupSpec_3_ShoppingCar.TagView tagView, int position) {
                if (tagView.getChecked()) {
                    tagView.setChecked(false);
                    spec3_index = -1;
                } else {
                    for (int i = 0; i < typeentity.getList().getSpec3().size(); i++) {
                        if (tag_spec_3.getTagViewAt(i).isEnabled()) {
                            tag_spec_3.getTagViewAt(i).setChecked(false);
                        }
                    }
                    tagView.setChecked(true);
                    spec3_index = position;
                }
                limitSpec();
            }

            @Override
            public void onAppend(TagGroupSpec_3_ShoppingCar tagGroup, String tag) {

            }
        });

    }

    /**
     * Rebuilds the allowed-value lists from scratch on each click. Dispatch is by priority: a set
     * spec1_index goes to chooseTypeFromTag1, else a set spec2_index to chooseTypeFromTag2, else a
     * set spec3_index to chooseTypeFromTag3. So chooseTypeFromTag2 is reached from here only with
     * spec1_index at -1, and chooseTypeFromTag3 only with both others at -1.
     */
    private void limitSpec(){
        list_spec1_temp.clear();
        list_spec2_temp.clear();
        list_spec3_temp.clear();
        if (spec1_index != -1){
            chooseTypeFromTag1();
        }else if (spec2_index != -1){
            chooseTypeFromTag2();
        }else if (spec3_index != -1){
            chooseTypeFromTag3();
        }else {
            spec1_index = spec2_index = spec3_index = -1;
            for (int i = 0; i < typeentity.getList().getSpec1().size(); i++) {
                tag_spec_1.getTagViewAt(i).setEnabled(true);
                tag_spec_1.getTagViewAt(i).setChecked(false);
            }
            for (int i = 0; i < typeentity.getList().getSpec2().size(); i++) {
                tag_spec_2.getTagViewAt(i).setEnabled(true);
                tag_spec_2.getTagViewAt(i).setChecked(false);
            }
            for (int i = 0; i < typeentity.getList().getSpec3().size(); i++) {
                tag_spec_3.getTagViewAt(i).setEnabled(true);
                tag_spec_3.getTagViewAt(i).setChecked(false);
            }
        }
    }

    /**
     * Handles every selection that includes spec1, split by whether spec2 and spec3 are also set.
     * Only the all-three case looks up an exact variant and reports it.
     */
    private void chooseTypeFromTag1(){
        if (spec1_index != -1) {

            if (spec2_index != -1) {
                if (spec3_index == -1) {
                    // spec1 and spec2 chosen. spec2 collects values paired with the chosen spec1,
                    // spec1 collects values paired with the chosen spec2, and spec3 collects
                    // values of entries matching both. With entries (Red,S,A), (Red,M,B) and
                    // (Blue,S,B), choosing Red and S gives spec2 {S,M}, spec1 {Red,Blue} and spec3
                    // {A}, so only A stays enabled in the third group.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();
                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                } else {
                    // All three chosen: each dimension keeps the values that pair with the other
                    // two selected values.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();
                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                    // Reports the first entry matching all three values; if no entry matches, no
                    // variant is reported and the result fields keep their earlier values.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            setSpecData(i);
                            break;
                        }
                    }
                }
            } else if (spec3_index != -1) {
                // spec1 and spec3 chosen: the pattern of the spec1+spec2 case, with spec3 in place
                // of spec2.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                            typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                    }
                }
                initGroupData();
                tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
            } else {
                // Only spec1 chosen: spec2 and spec3 are limited to values found with it, and
                // list_spec1_temp stays empty, so initGroupData will not touch the spec1 group.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                }
                // Because initGroupData skips the spec1 group, earlier restrictions would
                // otherwise leave spec1 tags disabled. This loop re-enables and unchecks them all
                // before re-checking the chosen one.
                for (int i = 0; i < tag_spec_1.getChildCount(); i++) {
                    tag_spec_1.getTagViewAt(i).setEnabled(true);
                    tag_spec_1.getTagViewAt(i).setChecked(false);
                }
                tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                initGroupData();
            }
        }
    }

    /**
     * Mirror of chooseTypeFromTag1 keyed on spec2; it builds the same allowed lists for each
     * combination of the other two indices and reports a variant only when all three are set.
     */
    private void chooseTypeFromTag2(){
        if (spec2_index != -1) {

            if (spec1_index != -1) {
                if (spec3_index == -1) {
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();
                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                } else {
                    // All three chosen: each dimension is filtered by the other two selected
                    // values, then the exact entry is looked up below.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();
                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            setSpecData(i);
                            break;
                        }
                    }
                }
            } else if (spec3_index != -1) {
                // spec2 and spec3 chosen: each group is limited by the other's choice, and spec1
                // is limited to entries matching both.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                            typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                    }
                }
                initGroupData();
                tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
            } else {
                // Only spec2 chosen: spec1 and spec3 are limited to values found with it, and the
                // spec2 group is fully re-enabled below because its allowed list stays empty.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                }
                for (int i = 0; i < tag_spec_2.getChildCount(); i++) {
                    tag_spec_2.getTagViewAt(i).setEnabled(true);
                    tag_spec_2.getTagViewAt(i).setChecked(false);
                }
                tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                initGroupData();
            }
        }
    }

    /**
     * Mirror keyed on spec3, used when spec3 is the only selection limitSpec sees as set; its
     * nested branches cover spec2 and spec1 also being set.
     */
    private void chooseTypeFromTag3(){
        if (spec3_index != -1) {
            if (spec2_index != -1) {
                if (spec1_index != -1){
                    // All three chosen: same filtering as the other all-three cases, followed by
                    // an exact lookup through setSpecData.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                    }
                    initGroupData();
                    tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            setSpecData(i);
                            break;
                        }
                    }
                }else {
                    // spec2 and spec3 chosen: spec3 is limited by spec2, spec2 by spec3, and spec1
                    // by both.
                    for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index))) {
                            list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                        }
                        if (typeentity.getList().getSpec_list().get(i).getSpec2().equals(typeentity.getList().getSpec2().get(spec2_index)) &&
                                typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                            list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        }
                    }
                    initGroupData();
                    tag_spec_2.getTagViewAt(spec2_index).setChecked(true);
                    tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                }
            } else if (spec1_index != -1) {
                // spec1 and spec3 chosen: spec3 is limited by spec1, spec1 by spec3, and spec2 by
                // both.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index))) {
                        list_spec3_temp.add(typeentity.getList().getSpec_list().get(i).getSpec3());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                    }
                    if (typeentity.getList().getSpec_list().get(i).getSpec1().equals(typeentity.getList().getSpec1().get(spec1_index)) &&
                            typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                    }
                }
                initGroupData();
                tag_spec_1.getTagViewAt(spec1_index).setChecked(true);
                tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
            } else {
                // Only spec3 chosen: spec1 and spec2 are limited to values found with it, and the
                // spec3 group is re-enabled and unchecked before the chosen tag is checked again.
                for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
                    if (typeentity.getList().getSpec_list().get(i).getSpec3().equals(typeentity.getList().getSpec3().get(spec3_index))) {
                        list_spec1_temp.add(typeentity.getList().getSpec_list().get(i).getSpec1());
                        list_spec2_temp.add(typeentity.getList().getSpec_list().get(i).getSpec2());
                    }
                }
                for (int i = 0; i < tag_spec_3.getChildCount(); i++) {
                    tag_spec_3.getTagViewAt(i).setEnabled(true);
                    tag_spec_3.getTagViewAt(i).setChecked(false);
                }
                tag_spec_3.getTagViewAt(spec3_index).setChecked(true);
                initGroupData();
            }
        }
    }

    /**
     * Applies the allowed lists to the tag views by position: tag i of a group is enabled when
     * list_specN.get(i) is in that group's allowed list and disabled otherwise. A group whose
     * allowed list is empty keeps its current state. It then writes tvType, which needs spec_list
     * to have at least one entry.
     */
    private void initGroupData() {
        if (list_spec1_temp.size() > 0) {
            for (int i = 0; i < list_spec1.size(); i++) {
                if (list_spec1_temp.contains(list_spec1.get(i))) {
                    tag_spec_1.getChildAt(i).setEnabled(true);
                    ((TagGroupSpec_1_Shoppingcar.TagView) tag_spec_1.getChildAt(i)).setTagEnableTrue(i);
                } else {
                    tag_spec_1.getChildAt(i).setEnabled(false);
                    ((TagGroupSpec_1_Shoppingcar.TagView) tag_spec_1.getChildAt(i)).setTagEnableFalse(i);
                }
            }
        }
        if (list_spec2_temp.size() > 0) {
            for (int i = 0; i < list_spec2.size(); i++) {
                if (list_spec2_temp.contains(list_spec2.get(i))) {
                    tag_spec_2.getChildAt(i).setEnabled(true);
                    ((TagGroupSpec_2_ShoppingCar.TagView) tag_spec_2.getChildAt(i)).setTagEnableTrue(i);
                } else {
                    tag_spec_2.getChildAt(i).setEnabled(false);
                    ((TagGroupSpec_2_ShoppingCar.TagView) tag_spec_2.getChildAt(i)).setTagEnableFalse(i);
                }
            }
        }
        if (list_spec3_temp.size() > 0) {
            for (int i = 0; i < list_spec3.size(); i++) {
                if (list_spec3_temp.contains(list_spec3.get(i))) {
                    tag_spec_3.getChildAt(i).setEnabled(true);
                    ((TagGroupSpec_3_ShoppingCar.TagView) tag_spec_3.getChildAt(i)).setTagEnableTrue(i);
                } else {
                    tag_spec_3.getChildAt(i).setEnabled(false);
                    ((TagGroupSpec_3_ShoppingCar.TagView) tag_spec_3.getChildAt(i)).setTagEnableFalse(i);
                }
            }
        }
        // The prompt names the first unselected dimension in order 1, 2, 3, using titles from
        // entry 0. With all three indices set, it lists the three chosen values instead.
        if (spec1_index == -1) {
            tvType.setText("请选择  " + typeentity.getList().getSpec_list().get(0).getTitle1());
        } else if (spec2_index == -1) {
            tvType.setText("请选择  " + typeentity.getList().getSpec_list().get(0).getTitle2());
        }else if (spec3_index == -1) {
            tvType.setText("请选择  " + typeentity.getList().getSpec_list().get(0).getTitle3());
        }else {
            tvType.setText("已选 "+typeentity.getList().getSpec1().get(spec1_index)+" "+typeentity.getList().getSpec2().get(spec2_index)+" "+typeentity.getList().getSpec3().get(spec3_index));
        }

    }

    /**
     * Copies one spec_list entry into the result fields and views and reports it through
     * setModifySpecData. It runs after initGroupData, so its tvType text replaces the one
     * initGroupData just wrote.
     */
    private void setSpecData(int index){
        specid = typeentity.getList().getSpec_list().get(index).getSpec_id();
        specimg = typeentity.getList().getSpec_list().get(index).getImg();
        tvSize.setText("￥" + typeentity.getList().getSpec_list().get(index).getPrice());
        specprice = typeentity.getList().getSpec_list().get(index).getPrice();
        tvNum.setText(mContext.getString(R.string.tips_storage_head) + typeentity.getList().getSpec_list().get(index).getStock());
        specnum = typeentity.getList().getSpec_list().get(index).getStock();
        ImageLoad.glideL(mContext,image, typeentity.getList().getSpec_list().get(index).getImg().toString());
        image.setScaleType(ImageView.ScaleType.FIT_XY);

        tvType.setText("已选: "+typeentity.getList().getSpec_list().get(index).getSpec1()+" "+typeentity.getList().getSpec_list().get(index).getSpec2()+" "+typeentity.getList().getSpec_list().get(index).getSpec3());
        // The title names come from entry 0 and the values from the chosen entry, for example
        // "Color : Red  Size : S  Kind : A" when those are the titles.
        spectitle = typeentity.getList().getSpec_list().get(0).getTitle1() + " : "+typeentity.getList().getSpec_list().get(index).getSpec1()+"  "+
                typeentity.getList().getSpec_list().get(0).getTitle2() + " : "+typeentity.getList().getSpec_list().get(index).getSpec2()+"  "+
                typeentity.getList().getSpec_list().get(0).getTitle3() + " : "+typeentity.getList().getSpec_list().get(index).getSpec3();
        modifySpecInterface.setModifySpecData(spectitle,specid,specimg,specprice,specnum);
    }

}
