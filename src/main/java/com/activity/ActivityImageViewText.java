/*
 * Edits rich text as plain text plus a row of up to nine images and returns it as HTML. initData
 * splits the incoming imgtv HTML into text for the editor and image addresses in mImages, and
 * mImages also backs the horizontal GetImageAdapter. The add button asks GetMultiImagePresenter
 * for only as many images as are still allowed, and getImageResult appends the returned addresses.
 * Save builds HTML through toHtml and returns it under "name" with RESULT_OK; empty content is
 * refused.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.adapter.GetImageAdapter;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityImageViewTextBinding;

/**
 * 图文详情编辑：文字和图片，完成后以 HTML 交回（extra "name"）；进来时 imgtv 是已有的图文
 */
public class ActivityImageViewText extends BaseActivity implements IGetImageActivityResult {
    /**
     * Request code handed to the presenter for the image picker.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int MAX_NUM = 9;
    /**
     * Captures the src value of each img tag, in single or double quotes and in any case. For
     * example, <IMG class="a" src='x.jpg'> yields x.jpg.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private ActivityImageViewTextBinding binding;
    private ArrayList<String> mImages = new ArrayList<>();
    private GetImageAdapter mAdapter;
    private GetMultiImagePresenter getMultiImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_view_text);
        initToolBar(binding.toolbar, "图文详情");
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initData(getIntent().getStringExtra("imgtv"));
        initClick();
    }

    /**
     * Splits the given HTML into its text and the addresses of its images.
     */
    private void initData(String html) {
        // With no incoming HTML, both the text and the image row start empty.
        if (!CommonUntil.isEmpty(html)) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                mImages.add(matcher.group(1));
            }
            // Images are stripped before Html.fromHtml, so only text reaches the editor. Where the
            // images sat within the text is lost, and on save all images follow the text.
            binding.etContent.setText(Html.fromHtml(html.replaceAll("(?i)<img[^>]*>", "")).toString().trim());
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvImage.setLayoutManager(manager);
        mAdapter = new GetImageAdapter(context, mImages, 0, 0, "");
        binding.rvImage.setAdapter(mAdapter);
    }

    private void initClick() {
        binding.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At MAX_NUM images the picker is not opened; instead a toast shows the current
                // count.
                if (mImages.size() >= MAX_NUM) {
                    Toast(getString(R.string.tips_imgmorechoose) + mImages.size() + getString(R.string.tips_zhang));
                } else {
                    // Asks only for the remaining slots; for example, 6 images already means at
                    // most 3 more.
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(MAX_NUM - mImages.size(), REQUEST_IMAGE, null, ActivityImageViewText.this, context);
                }
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String html = toHtml();
                // toHtml returns an empty string only when there is no non-blank line and no
                // image.
                if (html.equals("")) {
                    Toast(getString(R.string.tips_img_word_empty));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", html);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Each line of text becomes a paragraph, then each image one, e.g. "<p>a</p><p><img src="u"/></p>".
     */
    private String toHtml() {
        StringBuilder html = new StringBuilder();
        for (String line : binding.etContent.getText().toString().split("\n")) {
            // Blank and whitespace-only lines are dropped, so empty lines between paragraphs are
            // not kept.
            if (!line.trim().equals("")) {
                // Each line is HTML-escaped, so characters such as <, > and & in the text become
                // entities.
                html.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>");
            }
        }
        for (String url : mImages) {
            html.append("<p><img src=\"").append(url).append("\"/></p>");
        }
        return html.toString();
    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // Only the urls list is used and the other results are ignored. A null urls list adds
        // nothing.
        if (urls != null) {
            mImages.addAll(urls);
            mAdapter.notifyDataSetChanged();
        }
    }
}
