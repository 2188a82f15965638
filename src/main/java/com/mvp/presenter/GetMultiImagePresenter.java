/*
 * A single shared instance holds the state of one pick at a time.
 * startMultiImageSelectorActivityForResult stores the screen, the limit and the request code, then
 * opens the picker. getBaseActivityRequestCodeAndData accepts only the matching code, copies each
 * image into the cache, loads the images through GetImgUrlBase64 and starts the upload. The model
 * then calls getbackImageUrl, which stops the loading indicator and passes everything on to the
 * screen. Because the instance is shared, the most recent getInstance or start call decides which
 * screen gets the results.
 */
package com.mvp.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.mvp.model.GetMultiImageModel;
import com.mvp.view.IBaseView;
import com.mvp.view.IGetImageActivityResult;
import com.mvp.view.IGetUploadBackImgUrl;
import com.mvp.view.IStartMultiImageSelect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images for a screen with the system picker, uploads them through GetMultiImageModel and
 * hands paths, bitmaps and the returned image urls to the screen's IGetImageActivityResult.
 * The screen's onActivityResult passes the picker's answer in through
 * getBaseActivityRequestCodeAndData.
 */
public class GetMultiImagePresenter implements IStartMultiImageSelect, IGetUploadBackImgUrl {
    /**
     * Created lazily in getInstance; it is static so any activity's onActivityResult can reach it
     * through getBaseActivityRequestCodeAndData.
     */
    private static GetMultiImagePresenter sInstance;

    private Activity mActivity;
    private IGetImageActivityResult mResult;
    /**
     * Built once with this presenter as its callback, so upload answers come back through
     * getbackImageUrl.
     */
    private final GetMultiImageModel mModel;
    /**
     * The request code of the pick under way, -1 when none.
     */
    private int mRequestCode = -1;
    /**
     * The request code of the images being uploaded, handed back with them.
     */
    private int mUploadCode;
    /**
     * At least 1; upload drops any images beyond this count.
     */
    private int mMaxCount;
    /**
     * These hold the last upload's files, bitmaps, base64 text and suffixes until getbackImageUrl
     * hands them over.
     */
    private ArrayList<String> mPaths = new ArrayList<>();
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private String mBase64Images = "";
    private String mSuffix = "";

    private GetMultiImagePresenter() {
        mModel = new GetMultiImageModel(this);
    }

    /**
     * The one presenter, now answering to the given screen.
     */
    public static GetMultiImagePresenter getInstance(Context context, IGetImageActivityResult result) {
        if (sInstance == null) {
            sInstance = new GetMultiImagePresenter();
        }
        // A context that is not an Activity keeps the activity set earlier, while the result
        // callback is always replaced.
        if (context instanceof Activity) {
            sInstance.mActivity = (Activity) context;
        }
        sInstance.mResult = result;
        return sInstance;
    }

    /**
     * Opens the picker for up to maxCount images (1 picks a single one); the answer comes back to
     * the activity under requestCode. selectList, the images already chosen, is not offered again.
     */
    @Override
    public void startMultiImageSelectorActivityForResult(int maxCount, int requestCode, ArrayList<String> selectList,
                                                        IGetImageActivityResult iGetImageActivityResult, Activity activity) {
        mActivity = activity;
        mResult = iGetImageActivityResult;
        // A maxCount of 0 or less still allows one image.
        mMaxCount = Math.max(1, maxCount);
        mRequestCode = requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // This only asks for multiple selection; the picker may still return a single image, and
        // the limit is enforced again in upload.
        if (mMaxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Cleared so a later result carrying this code is not taken for a pick that never
            // opened.
            mRequestCode = -1;
            CommonUntil.Toast(activity, "没有可以选择图片的应用");
        }
    }

    /**
     * Takes the picker's answer: for the pick under way the images are loaded and uploaded; any
     * other request, or no answer, is left alone.
     */
    public static void getBaseActivityRequestCodeAndData(int requestCode, Intent data) {
        // A pick that returns no data is ignored, and mRequestCode stays set, so a later answer
        // with the same code is still accepted.
        if (sInstance == null || sInstance.mRequestCode == -1 || requestCode != sInstance.mRequestCode || data == null) {
            return;
        }
        sInstance.mUploadCode = requestCode;
        // Cleared before uploading so the same answer cannot start a second upload; mUploadCode
        // keeps the code for the result.
        sInstance.mRequestCode = -1;
        sInstance.upload(data);
    }

    /**
     * The urls joined with commas, e.g. "a,b,c".
     */
    public String updatemCarouselUrl(List<String> urls) {
        // An empty list gives "", and a single url is returned unchanged.
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            if (i > 0) {
                joined.append(",");
            }
            joined.append(urls.get(i));
        }
        return joined.toString();
    }

    private void upload(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Multiple selections arrive in ClipData, while a single one may only be in getData, so
        // ClipData is checked first.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Copying stops at mMaxCount: with 5 images picked and a limit of 3, only the first 3
            // that copy are kept.
            if (paths.size() >= mMaxCount) {
                break;
            }
            // The index keeps file names distinct when several images are copied within the same
            // millisecond.
            String path = copyToCache(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            CommonUntil.Toast(mActivity, "图片读取失败");
            return;
        }
        // GetImgUrlBase64 loads the files the way the upload wants them: shrunk, upright, base64
        // joined with commas and the suffixes alike.
        Intent selected = new Intent();
        // The paths go in under select_result, the extra handed to GetImgUrlBase64.getImageWay.
        selected.putStringArrayListExtra("select_result", paths);
        mBitmaps = GetImgUrlBase64.getImageWay(selected);
        mPaths = paths;
        // Suffix and base64 are read right after getImageWay so they describe these images.
        mSuffix = GetImgUrlBase64.getSuffix();
        mBase64Images = GetImgUrlBase64.getBase64();
        // The loading indicator and the model's view exist only when the activity implements
        // IBaseView; otherwise null is passed.
        IBaseView view = mActivity instanceof IBaseView ? (IBaseView) mActivity : null;
        if (view != null) {
            view.startLoad(4);
        }
        mModel.uploadImage(mBase64Images, mSuffix, mActivity, view);
    }

    /**
     * Copies the picked image into the app's cache, keeping its kind as the file suffix; null when
     * it can't be read as an image.
     */
    private String copyToCache(Uri uri, int index) {
        // The extension comes from the content type, then from the uri text, then defaults to jpg;
        // image/png gives png.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mActivity.getContentResolver().getType(uri));
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        if (extension == null || extension.isEmpty()) {
            extension = "jpg";
        }
        File dir = new File(mActivity.getCacheDir(), "picked");
        dir.mkdirs();
        // Names such as img_<millis>_0.png stay apart from the files of earlier picks.
        File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + index + "." + extension);
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the bounds, so no pixels are loaded. A file that is not an image leaves
        // outWidth at -1 and is deleted.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0) {
            file.delete();
            return null;
        }
        return file.getPath();
    }

    @Override
    public void getbackImageUrl(List<String> urls, String joinedUrls) {
        // Ends the loading indicator that upload started on the same activity.
        if (mActivity instanceof IBaseView) {
            ((IBaseView) mActivity).stopLoad();
        }
        if (mResult != null) {
            // mUploadCode lets the screen tell which pick these urls belong to.
            mResult.getImageResult(mPaths, mBitmaps, mBase64Images, mSuffix, mUploadCode, urls, joinedUrls);
        }
    }
}
