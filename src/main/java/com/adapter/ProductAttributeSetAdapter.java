/*
 * Binds each row of a product attribute form, choosing which widgets to show from the row's type
 * string and filling them from the row's value list. Every edit is written to two places at the
 * same position: the child list of section [mPos0][mPos] in ActivityAddProduct.mEntity, and the
 * static ActivityProductAttributeSet.childBean list. Both lists must therefore stay index-aligned
 * with the adapter's rows. Button rows grow the form, either by copying the last 13-row
 * specification block or, while the section has seven rows or fewer, by cloning the template rows
 * nested under the fourth row. A group-creation dialog posts a name through OkHttp, and
 * responseSucceed inserts the returned group as a new radio row at the top of both lists before
 * refreshing.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductAttributeSet;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.view.event.MsgAddProductEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogProductManageAddNewGroupBinding;

/**
 * Acts as its own HTTP callback, so the group-add request started from the dialog reports back to
 * responseSucceed or requestFailure on this same instance.
 */
public class ProductAttributeSetAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean.ChildBean> implements IHttpRequest {
    /**
     * Rows this adapter was built with; the single-choice radio handlers use its size as the loop
     * bound when indexing childBean and the entity child list.
     */
    private List<AddProductEntity.ListBean.SectionBean.ChildBean> mData;
    /**
     * Reassigned on every img_view bind; the add-image click reads this field when clicked, so it
     * sees the adapter of the img_view row bound most recently.
     */
    private GetImageAdapter adapter = null;
    private Context mContext;
    /**
     * Section coordinates used in getSection().get(mPos0).get(mPos) to reach the entity child list
     * that mirrors these rows.
     */
    private int mPos, mPos0;
    /**
     * Receives clones of the nested template rows each time the first specification block is
     * added.
     */
    private List<AddProductEntity.ListBean.SectionBean.ChildBean> mChidBean = new ArrayList<>();
    /**
     * Dialog binding, root view and dialog are rebuilt on each addInitGronp call; responseSucceed
     * dismisses whichever dialog was created last.
     */
    private DialogProductManageAddNewGroupBinding manageAddNewGroupBinding = null;
    private View mDialogGronpView = null;
    private Dialog mDialogGronpAdd = null;
    /**
     * Specification block counter starting at 1; it is incremented before each copied block, and
     * its new value goes into that block's first-row title.
     */
    private int addIndex = 1;

    public ProductAttributeSetAdapter(Context context, List<AddProductEntity.ListBean.SectionBean.ChildBean> data, int pos, int pos0) {
        // Hands the row layout and the data list to BaseQuickAdapter, which inflates the layout
        // and calls convert for each position.
        super(context, R.layout.rv_product_attribute_set_item, data);
        this.mContext = context;
        this.mData = data;
        this.mPos0 = pos0;
        this.mPos = pos;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddProductEntity.ListBean.SectionBean.ChildBean item, final int position) {
        // Marks the holder as not recyclable. The listeners added below capture this item and
        // position and are added without clearing older ones, so keeping the holder out of the
        // recycle pool limits their reuse on other rows.
        holder.setIsRecyclable(false);
        EditText edit_feedback = (EditText) holder.getView(R.id.edit_feedback);
        TextView tv_xing = (TextView) holder.getView(R.id.tv_xing);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        EditText et_name = (EditText) holder.getView(R.id.et_name);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_items);
        LinearLayout llGronpAdd = (LinearLayout) holder.getView(R.id.llGronpAdd);
        LinearLayout llAddProdut = (LinearLayout) holder.getView(R.id.llAddProdut);
        LinearLayout specifications = (LinearLayout) holder.getView(R.id.specifications);
        EditText et_1 = (EditText) holder.getView(R.id.ed_1);
        EditText et_2 = (EditText) holder.getView(R.id.ed_2);
        EditText et_3 = (EditText) holder.getView(R.id.ed_3);
        TextView tv_title1 = (TextView) holder.getView(R.id.tv_title1);
        TextView tv_title2 = (TextView) holder.getView(R.id.tv_title2);
        TextView tv_title3 = (TextView) holder.getView(R.id.tv_title3);
        CheckBox cbx_item = (CheckBox) holder.getView(R.id.cbx_item);
        SwitchCompat switchc = (SwitchCompat) holder.getView(R.id.switchc);
        ImageView iv_del = (ImageView) holder.getView(R.id.iv_del);
        LinearLayout llIMG = (LinearLayout) holder.getView(R.id.llimage);
        TextView tv_xings = (TextView) holder.getView(R.id.tv_xings);
        TextView tv_placeholder = (TextView) holder.getView(R.id.tv_placeholder);
        TextView tv_title_img = (TextView) holder.getView(R.id.tv_title_img);
        ImageView img_add_detail = (ImageView) holder.getView(R.id.img_add_detail);
        RecyclerView recylerView_image = (RecyclerView) holder.getView(R.id.rv_image);
        // The generic title row is shown for every type except these six. For example, radio,
        // switch, edit_text, textarea and title rows show it, while an img_view row shows only its
        // own image block.
        llItem.setVisibility(!item.getType().equals("hidden") && !item.getType().equals("img_view") &&
                !item.getType().equals("group_add") && !item.getType().equals("spec_add") &&
                !item.getType().equals("parent_two") && !item.getType().equals("child_two") ? View.VISIBLE : View.GONE);
        // A textarea row requires a non-empty value list, because slot 0 is read without a size
        // check; each change is written back to slot 0 of both mirrored lists.
        if (item.getType().equals("textarea")) {
            edit_feedback.setVisibility(View.VISIBLE);
            edit_feedback.setText(item.getValue().get(0).toString());
            edit_feedback.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same position indexes both lists, which works only while the entity
                    // child list and childBean hold the same rows in the same order.
                    ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, s.toString());
                    ActivityProductAttributeSet.childBean.get(position).getValue().set(0, s.toString());
                }
            });
        } else {
            edit_feedback.setVisibility(View.GONE);
        }
        // Image rows show their own title, placeholder and required star; the star is hidden only
        // when required is the string "0".
        if (item.getType().equals("img_view")) {
            llIMG.setVisibility(View.VISIBLE);
            if (item.getRequired().equals("0")) {
                tv_xings.setVisibility(View.INVISIBLE);
            } else {
                tv_xings.setVisibility(View.VISIBLE);
            }
            tv_title_img.setText(item.getTitle());
            tv_placeholder.setText(item.getPlaceholder());
            LinearLayoutManager managerss = new LinearLayoutManager(mContext);
            managerss.setOrientation(LinearLayoutManager.HORIZONTAL);
            recylerView_image.setLayoutManager(managerss);
            // The image adapter shows this row's value list and is given the section coordinates
            // plus the addProductItem tag.
            adapter = new GetImageAdapter(mContext, item.getValue(),
                    mPos0, mPos, "addProductItem");
            recylerView_image.setAdapter(adapter);
            img_add_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remaining capacity equals num minus the images already shown; for example,
                    // num "9" with 4 images posts "5". The event also carries the section
                    // coordinates and row position so the receiver knows which row to fill. A
                    // non-numeric num makes parseInt throw NumberFormatException.
                    int i = Integer.parseInt(item.getNum()) - adapter.getData().size();
                    EventBus.getDefault().post(new MsgAddProductEvent(1, "" + i, mPos0, mPos, position));
                }
            });
        } else {
            llIMG.setVisibility(View.GONE);
        }
        // Specification rows hold up to three boxes, with labels and hints taken from
        // comma-separated title and placeholder strings. For example, the title "A,B" sets the
        // first two labels and leaves the third as it was. Any pieces beyond the third are
        // ignored.
        if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
            specifications.setVisibility(View.VISIBLE);
            String[] titles = item.getTitle().toString().split(",");
            String[] tipss = item.getPlaceholder().toString().split(",");
            tv_title1.setText(titles[0]);
            if (titles.length >= 2) {
                tv_title2.setText(titles[1]);
            }
            if (titles.length >= 3) {
                tv_title3.setText(titles[2]);
            }
            et_1.setHint(tipss[0]);
            if (tipss.length >= 2) {
                et_2.setHint(tipss[1]);
            }
            if (tipss.length >= 3) {
                et_3.setHint(tipss[2]);
            }
            // Boxes are filled by index from the value list. This happens before the box watchers
            // are attached further down, so restoring text does not write anything back.
            if (item.getValue().size() >= 1) {
                et_1.setText(item.getValue().get(0).toString());
                if (item.getValue().size() >= 2) {
                    et_2.setText(item.getValue().get(1).toString());
                }
                if (item.getValue().size() >= 3) {
                    et_3.setText(item.getValue().get(2).toString());
                }
            }
        } else {
            specifications.setVisibility(View.GONE);
        }
        // spec_add and group_add rows show only their add button; the button click handlers are
        // attached near the end of convert.
        if (item.getType().equals("spec_add")) {
            llAddProdut.setVisibility(View.VISIBLE);
        } else {
            llAddProdut.setVisibility(View.GONE);
        }
        if (item.getType().equals("group_add")) {
            llGronpAdd.setVisibility(View.VISIBLE);
        } else {
            llGronpAdd.setVisibility(View.GONE);
        }

        // A switch row stores "1" or "0" in slot 0. The listener is attached before the checked
        // state is restored further down, so when the stored value is "1", setChecked(true) fires
        // it and writes "1" again.
        if (item.getType().equals("switch")) {
            switchc.setVisibility(View.VISIBLE);
            switchc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, "1");
                        ActivityProductAttributeSet.childBean.get(position).getValue().set(0, "1");
                    } else {
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, "0");
                        ActivityProductAttributeSet.childBean.get(position).getValue().set(0, "0");

                    }
                }
            });
        } else {
            switchc.setVisibility(View.GONE);
        }
        // A radio value is "id,flag" in slot 0, where a flag of "1" means selected; split[0] keeps
        // the id when the flag is rewritten.
        if (item.getType().equals("radio")) {
            cbx_item.setVisibility(View.VISIBLE);
            String[] split = (item.getValue().get(0)).split(",");
            // When the section title equals this literal, the rows act as a single choice. A click
            // clears the flag on every row except the last one, since the loop stops at
            // mData.size() - 1, then sets this row's flag and rebinds all rows.
            if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getTitle().equals("选择分组")) {
                cbx_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mData.size() - 1; i++) {
                            String[] split1 = ActivityProductAttributeSet.childBean.get(i).getValue().get(0).split(",");
                            ActivityProductAttributeSet.childBean.get(i).getValue().set(0, split1[0] + ",0");
                            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(i).getValue().set(0, split1[0] + ",0");
                        }
                        ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, split[0] + ",1");
                        ActivityProductAttributeSet.childBean.get(position).getValue().set(0, split[0] + ",1");
                        notifyDataSetChanged();
                    }
                });
            } else if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() > 0) {
                if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getNum().equals("1")) {
                    cbx_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < mData.size(); i++) {
                                String[] split1 = ActivityProductAttributeSet.childBean.get(i).getValue().get(0).split(",");
                                ActivityProductAttributeSet.childBean.get(i).getValue().set(0, split1[0] + ",0");
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(i).getValue().set(0, split1[0] + ",0");
                            }
                            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, split[0] + ",1");
                            ActivityProductAttributeSet.childBean.get(position).getValue().set(0, split[0] + ",1");
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // Independent toggle. It is attached before the stored state is restored
                    // below, so restoring a flag of "1" fires it and rewrites the same value into
                    // both lists.
                    cbx_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, split[0] + ",1");
                                ActivityProductAttributeSet.childBean.get(position).getValue().set(0, split[0] + ",1");
                            } else {
                                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue().set(0, split[0] + ",0");
                                ActivityProductAttributeSet.childBean.get(position).getValue().set(0, split[0] + ",0");
                            }
                        }
                    });
                }

            }
        } else {
            cbx_item.setVisibility(View.GONE);
        }
        // Restores checked states from slot 0. A radio value must contain a comma followed by a
        // second field, otherwise indexing [1] throws ArrayIndexOutOfBoundsException.
        if (item.getValue() != null && item.getValue().size() > 0) {
            if (item.getType().equals("radio")) {
                if (item.getValue().get(0).split(",")[1].equals("1")) {
                    cbx_item.setChecked(true);
                } else {
                    cbx_item.setChecked(false);
                }
            }
            if (item.getType().equals("switch")) {
                if (item.getValue().get(0).equals("1")) {
                    switchc.setChecked(true);
                } else {
                    switchc.setChecked(false);
                }
            }
        }
        // The general required star follows the same rule as the image star: it is hidden only for
        // "0".
        if (item.getRequired().equals("0")) {
            tv_xing.setVisibility(View.INVISIBLE);
        } else {
            tv_xing.setVisibility(View.VISIBLE);
        }
        // The title is written first and then replaced by slot 0 when a value exists, so the title
        // stays visible only for an empty value list. The watcher is attached later, so these
        // setText calls do not write back.
        if (item.getType().equals("edit_text")) {
            et_name.setText(item.getTitle().toString());
            et_name.setVisibility(View.VISIBLE);
            et_name.setHint(item.getPlaceholder().toString());
            if (item.getValue() != null && item.getValue().size() > 0) {
                et_name.setText(item.getValue().get(0).toString());
            }
        } else {
            // INVISIBLE rather than GONE, so the box keeps its space in the row layout.
            et_name.setVisibility(View.INVISIBLE);
        }
        // The delete icon appears only on title rows whose num is above zero. An empty num skips
        // this check and leaves the layout's own visibility. A non-numeric num makes parseInt
        // throw.
        if (!item.getNum().equals("")) {
            iv_del.setVisibility(item.getType().equals("title") && Integer.parseInt(item.getNum()) > 0 ? View.VISIBLE : View.GONE);
        }

        // Removes one specification block (13 rows) just above the last row
        iv_del.setOnClickListener(v -> {
            // Each pass removes the second-to-last entry, so 13 passes take out the 13 rows before
            // the final row, whichever title row was tapped. For example, with 30 rows, indices 16
            // to 28 are removed and the old row 29 becomes row 16.
            for (int i = 0; i < 13; i++) {
                int size = ActivityProductAttributeSet.childBean.size();
                ActivityProductAttributeSet.childBean.remove(size - 2);
                int size1 = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size();
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().remove(size1 - 2);
            }

            notifyDataSetChanged();
        });
        tv_title.setText(item.getTitle().toString());
        if (et_name.getTag() instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
        }
        // Added on every bind whatever the row type; it writes only for edit_text rows, and
        // setValue grows an empty value list so slot 0 exists.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("edit_text")) {
                    setValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(), 0, s.toString());
                    setValue(ActivityProductAttributeSet.childBean.get(position).getValue(), 0, s.toString());
                }
            }
        });

        et_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each specification box writes its own slot in the value list.
                if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
                    setValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(), 0, s.toString());
                    setValue(ActivityProductAttributeSet.childBean.get(position).getValue(), 0, s.toString());
                }
            }
        });
        // The second box writes slot 1; setValue pads slot 0 first when needed, so an empty list
        // becomes ["", text].
        et_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
                    setValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(), 1, s.toString());
                    setValue(ActivityProductAttributeSet.childBean.get(position).getValue(), 1, s.toString());
                }
            }
        });
        // The third box writes slot 2; for example, ["a"] becomes ["a", "", text] through padding.
        et_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
                    setValue(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(position).getValue(), 2, s.toString());
                    setValue(ActivityProductAttributeSet.childBean.get(position).getValue(), 2, s.toString());
                }
            }
        });
        // Specifications can be added only while slot 0 of the section's first row equals "1";
        // otherwise the tips_open_subid message is shown.
        llAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = ActivityAddProduct.mEntity.getList().getSection().get(mPos0)
                        .get(mPos).getChild().get(0).getValue().get(0);
                if (s.equals("1")) {
                    addSpecifications();
                } else {
                    Toast(mContext.getString(R.string.tips_open_subid));
                }
            }
        });

        // Each click builds a fresh dialog through addInitGronp.
        llGronpAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInitGronp();
            }
        });
    }

    /** Writes the box's text into its slot of the value list, filling in any slots it lacks. */
    private void setValue(List<String> values, int index, String text) {
        // Padding example: values ["x"] with index 2 gains two empty entries, giving ["x", "",
        // ""], before slot 2 is set to the text.
        while (values.size() <= index) {
            values.add("");
        }
        values.set(index, text);
    }

    /**
     * The number of rows in the section chooses the path. With more than seven rows, the last
     * block is copied. With seven rows or fewer, the first block comes from the template rows
     * nested under row 3. Both paths insert before the final row and then store a size figure in
     * the new block's first row.
     */
    private void addSpecifications() {
        // More than seven rows is taken to mean at least one specification block already sits
        // before the final row.
        if (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() > 7) {

            addIndex++;
            // Both the insert index and the source index are computed from the current size, so
            // the window slides as the list grows. With 30 rows, pass 1 clones row 16 into index
            // 29, pass 2 clones row 17 into index 30, and so on up to row 28. Rows 16 to 28 are
            // therefore copied in order ahead of the final row.
            for (int i = 0; i < 13; i++) {
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().
                        add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos)
                                .getChild().size() - 1, ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14).clone());
            }
            // The same sliding copy is applied to childBean. On the first pass, the title of the
            // row about to be cloned is set to the literal prefix plus addIndex, so the new
            // block's first row carries that title.
            for (int i = 0; i < 13; i++) {
                if (i == 0) {
                    ActivityProductAttributeSet.childBean.get(ActivityProductAttributeSet.childBean.size() - 14).setTitle("规格" + addIndex);
                }
                ActivityProductAttributeSet.childBean.
                        add(ActivityProductAttributeSet.childBean.size() - 1, ActivityProductAttributeSet.childBean.get(ActivityProductAttributeSet.childBean.size() - 14).clone());
            }
            notifyDataSetChanged();
            // After 13 inserts, size - 14 is the first row of the new block; for example, from 30
            // rows the size becomes 43, so row 29 gets "43" in slot 0.
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14)
                    .getValue().set(0, ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() + "");
            Log.i("main", "value-2" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild()
                    .get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14).getValue().toString()
                    + "type" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos)
                    .getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14).getTitle());
        } else {
            // Clones of the template rows nested under row 3 are inserted one by one before the
            // final row, which keeps their order.
            for (int i = 0; i < ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(3).getChild().size(); i++) {
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().
                        add(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos)
                                .getChild().size() - 1, ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos)
                        .getChild().get(3).getChild().get(i).clone());
            }
            // childBean receives the nested template objects themselves rather than copies, while
            // mChidBean collects clones of them.
            for (int i = 0; i < ActivityProductAttributeSet.childBean.get(3).getChild().size(); i++) {
                ActivityProductAttributeSet.childBean.
                        add(ActivityProductAttributeSet.childBean.size() - 1, ActivityProductAttributeSet.childBean.get(3).getChild().get(i));
                mChidBean.add(ActivityProductAttributeSet.childBean.get(3).getChild().get(i).clone());
            }
            notifyDataSetChanged();
            // With 7 rows and a 13-row template, the size becomes 20, so size - 14 is row 6 (the
            // first inserted row), and it gets "19", which is size minus one.
            ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14)
                    .getValue().set(0, (ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 1) + "");
            Log.i("main", "value-1" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild()
                    .get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14).getValue().toString()
                    + "type" + ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos)
                    .getChild().get(ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().size() - 14).getTitle().toString());
        }
        // Logs childBean as JSON after either path.
        Loger.e(new Gson().toJson(ActivityProductAttributeSet.childBean));
    }

    /**
     * Each call inflates and binds a new dialog view and shows it. Cancel only dismisses. Confirm
     * keeps the dialog open when the name is empty, and otherwise posts it.
     */
    private void addInitGronp() {
        mDialogGronpView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_manage_add_new_group, null);
        mDialogGronpAdd = new AlertDialog.Builder(mContext)
                .setView(mDialogGronpView)
                .create();
        manageAddNewGroupBinding = DataBindingUtil.bind(mDialogGronpView);
        mDialogGronpAdd.show();
        manageAddNewGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogGronpAdd.dismiss();
            }
        });
        manageAddNewGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.isEmpty(manageAddNewGroupBinding.etGroupName.getText().toString())) {
                    CommonUntil.Toast(mContext, mContext.getString(R.string.enter_group_name));
                    return;
                }
                FormBody.Builder params = new FormBody.Builder();
                // The token from UserUntil and the entered name are the only form fields; the
                // request passes what 0 and null tags, and its result arrives in responseSucceed.
                params.add("token", UserUntil.getToken(mContext));
                params.add("title", manageAddNewGroupBinding.etGroupName.getText().toString());
                OkHttp.PostRequset(ProductAttributeSetAdapter.this, "apps/merchantsProduct/groupAdd", params, null, null, 0);
            }
        });
    }

    /**
     * Parses the reply and reacts to the code field. Only "40000" adds a row; any other code shows
     * the hint text and closes the dialog. A JSONException is printed, and the dialog stays open.
     */
    @Override
    public void responseSucceed(int what, String succeed, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(succeed);
            if (jsonObject.optString("code").equals("40000")) {
                JSONObject list = jsonObject.optJSONObject("list");
                String group_id = list.optString("group_id");
                String title = list.optString("title");

                // Builds a radio row for the new group with num "1", required "0" and an
                // unselected value. For example, group_id "12" gives the value ["12,0"].
                AddProductEntity.ListBean.SectionBean.ChildBean child = new AddProductEntity.ListBean.SectionBean.ChildBean();
                child.setTitle(title);
                child.setHeight("44");
                child.setName("group_id|array");
                child.setNum("1");
                child.setType("radio");
                child.setPlaceholder("");
                child.setRequired("0");
                child.setTop("1");
                child.setWidth("");
                List<String> strs = new ArrayList<>();
                strs.add(group_id + "," + 0);
                child.setValue(strs);

                // The same object goes to index 0 of both lists, which shifts every existing row
                // down by one; notifyDataSetChanged then rebinds every row with its new position.
                ActivityProductAttributeSet.childBean.add(0, child);
                ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().add(0, child);
                mDialogGronpAdd.dismiss();
                notifyDataSetChanged();
            } else {
                CommonUntil.Toast(mContext, jsonObject.optString("hint").toString());
                mDialogGronpAdd.dismiss();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are not handled here, so the dialog stays as it is and no message is shown.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
