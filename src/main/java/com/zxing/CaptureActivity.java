/*
 * Decodes a QR code from one camera frame and acts on the text. Setup stops with a tip when no
 * frame or no code is found. Text that does not start with "http" is shown in a dialog whose
 * button also closes the screen. Links that carry an id open a local product, news, request or
 * company page, and other links open the web page. The screen finishes itself after any link is
 * handled.
 */
package com.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.custom.CustomDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zxing.camera.FrameSource;

import java.util.EnumMap;
import java.util.Map;

import org.obvaren.dddc.R;

/**
 * 扫一扫：从摄像头画面中识别二维码。网址按链接打开（商品、资讯、求购、企业用本地页面，
 * 其他用网页），其他文字弹框显示
 */
public class CaptureActivity extends BaseActivity {
    private ImageView mIvFrame;
    private TextView mTvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        initToolBar((Toolbar) findViewById(R.id.toolbar), "扫一扫");
        mIvFrame = (ImageView) findViewById(R.id.iv_frame);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        // A null frame ends setup after the tip, with nothing decoded and the screen left open.
        Bitmap frame = FrameSource.nextFrame(getIntent());
        if (frame == null) {
            mTvTips.setText("无法打开摄像头");
            return;
        }
        mIvFrame.setImageBitmap(frame);
        String text = decode(frame);
        if (text == null) {
            mTvTips.setText("未识别到二维码");
        } else {
            handleResult(text);
        }
    }

    /**
     * The text of the QR code in the frame, or null when there is none.
     */
    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel, row by row; a 640×480 frame needs 307200 entries, and getPixels
        // writes them with a stride of width.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching the frame, and CHARACTER_SET makes byte content
        // decode as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(bitmap, hints).getText();
        } catch (ReaderException e) {
            // Any ReaderException, whether no code is found or a found code fails its checks,
            // counts as no code.
            return null;
        }
    }

    private void handleResult(String text) {
        mTvTips.setText(text);
        // Only the prefix is tested, so any text starting with "http" follows the link path below.
        if (!text.startsWith("http")) {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(text)
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
            builder.create().show();
            return;
        }
        // The app's own links name the page and end with "&id=<id>".
        Bundle bundle = new Bundle();
        // A limit of -1 keeps trailing empty parts, so text ending in "&id=" gives id "" and goes
        // to the web page. Text that ends in "&id=42" gives "42".
        String id = text.contains("&id=") ? text.split("&id=", -1)[1] : "";
        if (CommonUntil.isEmpty(id)) {
            bundle.putString("url", text);
            StartActivity(ActivityWeb.class, bundle);
        } else if (text.contains("product_detail")) {
            bundle.putString("id", id);
            StartActivity(ActivityProductDetail.class, bundle);
        } else if (text.contains("news_detail")) {
            bundle.putString("id", id);
            StartActivity(ActivityInformationsDetails.class, bundle);
        } else if (text.contains("need_detail")) {
            bundle.putString("id", id);
            StartActivity(ActivityAsToBuyDetail.class, bundle);
        } else if (text.contains("company_home")) {
            bundle.putString("id", id);
            GoToActivity.gotoCompany(context, bundle);
        } else {
            bundle.putString("url", text);
            StartActivity(ActivityWeb.class, bundle);
        }
        // Reached on every link branch, while the dialog branch finishes only when its button is
        // pressed.
        finish();
    }
}
