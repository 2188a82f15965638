/*
 * Form for creating or editing a purchase request or a supply offer; the "flag" extra chooses
 * which (1 = supply) and the "productid" extra, when non-empty, means editing. On start it
 * requests needAdd or applyAdd for that id, stores the raw JSON and the parsed entity, and in edit
 * mode fills the form from it through the handler. The user also picks categories, image-text
 * content and up to five images, each returned through onActivityResult or getImageResult.
 * setToase validates the form and, once the entity has loaded, forwards everything to
 * ActivityAddAskToBuyARelease and closes this screen.
 */
package com.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.EditNeddEntity;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddAskToBuyBinding;

public class ActivityAddAskToBuy extends BaseActivity implements IHttpRequest,IGetImageActivityResult {
    /**
     * Request codes kept distinct so each result goes to its own branch: image-text (1), image
     * picker (2), category selector (3).
     */
    private static final int REQUEST_ONE = 1;
    private ActivityAddAskToBuyBinding mBinding = null;
    private static final int REQUEST_IMAGE = 2;
    private EditNeddEntity mEditNeddEntity = new EditNeddEntity();
    private List<String> mData = new ArrayList<>();
    private ListViewImageViewsAdapter adapter;
    /**
     * Image-text content, from ActivityImageViewText or the loaded summary; passed on as "mimgtv".
     */
    private String mImgTv = "";
    private String mProductId = "";
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * 0 selects the needAdd request and the purchase wording; 1 selects applyAdd and the supply
     * wording. With no "flag" extra, Bundle.getInt yields 0.
     */
    private int mFlag;
    /**
     * Holds the raw JSON of the last handled response and is passed to the category selector under
     * "urlString".
     */
    private String urlString = "";
    private String mCarouselUrl = "";
    /**
     * Selected category ids and names, joined without separators; the lists keep them separately
     * so the selector can be reopened with them.
     */
    private String mClassId = "";
    private String mClassName = "";
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();
    private static final int REQUEST_ID = 3;
    /**
     * Total image limit; each picker call is capped to what is still free.
     */
    private int mMaxNum = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_to_buy);
        initToolBar(mBinding.toolbar);
        // initBundle must follow setContentView because it changes bound views, and it also starts
        // the request through initData.
        initBundle();
        initClick();
        initView();

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, mFlag stays 0 and mProductId "", so the screen is a new purchase request
        // under the default toolbar title.
        if (bundle != null) {
            mProductId = bundle.getString("productid", "");
            mFlag = bundle.getInt("flag");
            // A non-empty product id means editing an existing entry; both branches switch the
            // quantity label and hint to supply wording when flag is 1.
            if (mProductId != null && !mProductId.equals("")) {
                if (mFlag == 1) {
                    mBinding.tvNum.setText("供应量");
                    mBinding.etNum.setHint(getString(R.string.input_apply_amount));
                    initToolBar(mBinding.toolbar, getString(R.string.title_updateapply));
                } else
                    initToolBar(mBinding.toolbar, getString(R.string.title_updateasktobuy));
            } else {
                if (mFlag == 1) {
                    initToolBar(mBinding.toolbar, getString(R.string.add_ask_to_apply_msg));
                    mBinding.tvNum.setText("供应量");
                    mBinding.etNum.setHint(getString(R.string.input_apply_amount));
                } else
                    initToolBar(mBinding.toolbar, getString(R.string.add_ask_to_buy_msg));
            }

        }
        // The request runs even without extras, because setToase needs the loaded entity for both
        // new and edited entries.
        initData();
    }

    private void initData() {
        // Example: flag 0 and no product id give "apps/company/needAdd?id=&token=" followed by the
        // token; any non-zero flag uses applyAdd.
        String url = mFlag == 0 ? "apps/company/needAdd?id=" + mProductId + "&token=" + UserUntil.getToken(context)
                : "apps/company/applyAdd?id=" + mProductId + "&token=" + UserUntil.getToken(context);
        // responseSucceed handles only code 0, the value passed here as the last argument.
        OkHttp.GetRequset(this, url, null, null, 0);

    }

    private void initView() {
        CommonUntil.isKeyboard(context, mBinding.etTitle);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context,this);
    }

    private void initClick() {
        mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the price-range row and shows the add button again; tapping the add
                // button swaps them back.
                mBinding.tvadd.setVisibility(View.VISIBLE);
                mBinding.llPriceq.setVisibility(View.GONE);
            }
        });
        mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvadd.setVisibility(View.GONE);
                mBinding.llPriceq.setVisibility(View.VISIBLE);
            }
        });

        mBinding.llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlString", urlString);
                // The earlier selection is sent back only when both joined strings are non-empty.
                if (!mClassName.equals("") && !mClassId.equals("")) {
                    bundle.putStringArrayList("mClassName", listClassName);
                    bundle.putStringArrayList("mClassId", listClassId);
                }
                StartActivityForResult(ActivityAsktobuySelectionSort.class, bundle, REQUEST_ID);


            }
        });
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setToase();
            }
        });
        mBinding.llImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imgtv", mImgTv);
                StartActivityForResult(ActivityImageViewText.class, bundle, REQUEST_ONE);
            }
        });
        mBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first pick may choose up to 5 images; later picks only the remainder, e.g. 3
                // shown gives 2 more, and at 5 a toast reports the count.
                if (adapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE,null,ActivityAddAskToBuy.this,ActivityAddAskToBuy.this.context);
                } else {
                    if (adapter.getCount() >= mMaxNum) {
                        Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                        return;
                    } else {
                        int count = mMaxNum - adapter.getCount();
                        getMultiImagePresenter.startMultiImageSelectorActivityForResult(count,REQUEST_IMAGE,null,ActivityAddAskToBuy.this,ActivityAddAskToBuy.this.context);
                    }
                }
            }
        });

    }

    void setToase() {
        String msg = "";
        // The range check runs only when both bounds are filled; a lone start price is accepted as
        // is.
        if (!mBinding.etStart.getText().toString().equals("") && !mBinding.etEnd.getText().toString().equals("")) {
            if (CommonUntil.isPriceRangeInvalid(mBinding.etStart.getText().toString(), mBinding.etEnd.getText().toString())) {
                Toast(getString(R.string.tips_moneyerror));
                return;
            }
        }
        // Checks run in this order and the first failure's message is toasted; only the full
        // success path returns before the toast.
        if (mBinding.etTitle.getText().toString().equals("")) {
            msg = getString(R.string.tips_input_title);
        } else if (mBinding.etFTitle.getText().toString().equals(""))
            msg = getString(R.string.tips_input_second_title);
        else if (mBinding.etStart.getText().toString().equals(""))
            msg = getString(R.string.tips_input_price);
        else if (mBinding.tvDate.getText().toString().equals(""))
            msg = getString(R.string.tips_input_days);
        else if (Integer.parseInt(mBinding.tvDate.getText().toString()) > 99) {
            msg = getString(R.string.tips_effective_days);
        }
        else if (mData.size() > 5) {
            msg = getString(R.string.tips_img_more);
        } else if (mEditNeddEntity.getList() == null) {
            // The needAdd/applyAdd answer has not come or failed: it is asked for again.
            msg = getString(R.string.tips_is_loading);
            initData();
        } else {
            // Example: start 10 and end 20 give "10,20"; with no end, "10". setEditData splits on
            // that comma.
            String priceString = mBinding.etEnd.getText().toString().equals("") ? mBinding.etStart.getText().toString()
                    : mBinding.etStart.getText().toString()
                    + "," + mBinding.etEnd.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("price", priceString);
            // The cast needs mData to be an ArrayList at run time, otherwise it throws
            // ClassCastException.
            bundle.putStringArrayList("carousel", (ArrayList<String>) mData);
            bundle.putString("title", mBinding.etTitle.getText().toString());
            bundle.putString("ftitle", mBinding.etFTitle.getText().toString());
            bundle.putString("mimgtv", mImgTv);
            // Detail fields come from the loaded entity, which the check above waits for.
            bundle.putString("nedd_id", mEditNeddEntity.getList().getDetail().getNeed_id());
            bundle.putString("date", mBinding.tvDate.getText().toString().trim());
            bundle.putString("num", mBinding.etNum.getText().toString().trim());
            bundle.putString("Business", mEditNeddEntity.getList().getDetail().getBusiness());
            bundle.putString("Company_logo", mEditNeddEntity.getList().getDetail().getCompany_logo());
            bundle.putString("Company_name", mEditNeddEntity.getList().getDetail().getCompany_name());
            // Passes the joined id string, e.g. ids "3" and "7" give "37".
            bundle.putString("classid", mClassId);
            bundle.putInt("flag", mFlag);
            StartActivity(ActivityAddAskToBuyARelease.class, bundle);
            // Finishing removes the form from the back stack, so back from the release screen does
            // not return here.
            finish();
            return;
        }
        Toast(msg);
    }

    private void getDate() {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mBinding.tvDate.setText(year + "-" + month + "-" + dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data is applied whatever resultCode is; only the request code is
        // checked.
        if (requestCode == REQUEST_ONE) {
            if (data != null) {
                mImgTv = data.getStringExtra("name");
                mBinding.tvImgName.setText(getString(R.string.tips_img_word_edit));
                mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
            }
        }
        if (requestCode == REQUEST_ID && data != null) {
            mClassName = "";
            mClassId = "";
            // Both lists are replaced and re-joined; the loop follows the id list, so the name
            // list must be at least as long.
            listClassId = data.getStringArrayListExtra("id");
            listClassName = data.getStringArrayListExtra("name");
            for (int i = 0; i < listClassId.size(); i++) {
                mClassName = mClassName + listClassName.get(i);
                mClassId = mClassId + listClassId.get(i);
            }
            mBinding.etClass.setText(mClassName);
        }
    }

    /**
     * 设置编辑数据
     */
    private void setEditData() {
        // The form's image list and the adapter are set from the loaded entry's picture list.
        mData = mEditNeddEntity.getList().getDetail().getPic_url();
        mData = mEditNeddEntity.getList().getDetail().getPic_url();
        adapter = new ListViewImageViewsAdapter(context, mEditNeddEntity.getList().getDetail().getPic_url());
        mBinding.horizontialListview.setAdapter(adapter);

        for (int i = 0; i < mEditNeddEntity.getList().getDetail().getPic_url().size(); i++) {
            if (i == mEditNeddEntity.getList().getDetail().getPic_url().size() - 2) {
                mCarouselUrl += mEditNeddEntity.getList().getDetail().getPic_url().get(i).toString();
            } else {
                mCarouselUrl += mEditNeddEntity.getList().getDetail().getPic_url().get(i).toString() + ",";
            }
        }
        // With an empty image list the string stays "".
        if (!mCarouselUrl.equals(""))
            mCarouselUrl = mCarouselUrl.substring(0, mCarouselUrl.length() - 1);


        mBinding.etTitle.setText(mEditNeddEntity.getList().getDetail().getTitle());
        mBinding.etFTitle.setText(mEditNeddEntity.getList().getDetail().getShort_title());
        // A price with a comma fills both bounds, e.g. "10,20" gives start 10 and end 20;
        // otherwise only the start field.
        if (mEditNeddEntity.getList().getDetail().getPrice().contains(",")) {
            String priceStrings[] = mEditNeddEntity.getList().getDetail().getPrice().split(",");
            mBinding.etStart.setText(priceStrings[0]);
            mBinding.etEnd.setText(priceStrings[1]);
        } else
            mBinding.etStart.setText(mEditNeddEntity.getList().getDetail().getPrice());
        // A non-empty summary becomes the image-text content and marks its label as edited.
        if (!mEditNeddEntity.getList().getDetail().getSummary().equals("")) {
            mImgTv = mEditNeddEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText(getString(R.string.tips_img_word_edit));
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
        mBinding.tvDate.setText(mEditNeddEntity.getList().getDetail().getDays());
        mBinding.etNum.setText(mEditNeddEntity.getList().getDetail().getNum());
    }

    @Override
    public void responseSucceed(int code, String result, Object tag) {
        // The loading indicator is stopped for every response, including ones with other codes.
        stopLoad();
        if (code == 0) {
            urlString = result;
            try {
                JSONObject object = new JSONObject(urlString);
                // optString returns "" for a missing code, so that case shows the "hint" toast
                // instead of throwing.
                if (object.optString("code").equals("40000")) {
                    mEditNeddEntity = JSON.parseObject(urlString, EditNeddEntity.class);
                    // The entity is kept even for a new entry, so setToase's loaded check passes;
                    // the handler fills the form only when editing.
                    mHandler.sendEmptyMessage(2);
                } else
                    Toast(object.optString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure the entity stays unloaded, and setToase asks for it again on the next submit.
        stopLoad();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A non-empty product id marks edit mode; a new entry keeps its empty form.
            if (msg.what == 2 && !mProductId.equals("")) {
                setEditData();
            }
        }
    };

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // The first result replaces mData with the returned URLs and builds the adapter; later
        // results append to mData and notify that adapter.
        if (adapter == null) {
            mData = urls;
            adapter = new ListViewImageViewsAdapter(context, mData);
            mBinding.horizontialListview.setAdapter(adapter);
        }else {
            mData.addAll(urls);
            adapter.notifyDataSetChanged();
        }
    }
}
