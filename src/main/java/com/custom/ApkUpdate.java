/*
 * Shows an update prompt built from stored version text; if the user chooses to update, it logs
 * out, downloads an APK from a stored URL into the app cache directory on a background thread, and
 * then opens the system installer on that file. doNewVersionUpdate must run first, because its
 * update button creates the progress dialog that downFile, the error path and the handler all use.
 * Completion travels from the worker thread back through the handler field, whose handleMessage
 * closes the progress dialog and calls update to open the file through a FileProvider URI.
 */
package com.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.common.UserUntil;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.obvaren.dddc.R;

/**
 * 下载安装包
 */

public class ApkUpdate extends BaseActivity {

    private Context mContext;
    private ApkUpdateDialog apkUpdateDialog;
    private ProgressDialog pd = null;
    /**
     * Cache-directory file name shared by downFile, which writes it, and update, which hands it to
     * the installer.
     */
    private String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";
    /**
     * Checked on every pass of the read loop; copying continues only while it is true.
     */
    boolean isDownLoad = true;
    /**
     * Only appended to, so a second doNewVersionUpdate call on the same instance shows the earlier
     * update notes again.
     */
    StringBuffer sb = new StringBuffer();

    public ApkUpdate(Context context) {
        this.mContext = context;
    }

    public void doNewVersionUpdate() {
        // Title joins a string resource, the version stored under android_code and a literal
        // suffix.
        String msg = mContext.getString(R.string.tips_apk_update_code)+ LSharePreference.getInstance(mContext).getString("android_code") + "版本?";

        String updateInfo = LSharePreference.getInstance(mContext).getString("update_msg");
        sb.append(updateInfo+"\n");

        // Here the positive button only dismisses; the negative button is the one that starts the
        // download.
        apkUpdateDialog = new ApkUpdateDialog.Builder(mContext).setTitle(msg).setMessage(sb.toString()).setPositiveButton(mContext.getString(R.string.tips_update_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(mContext.getString(R.string.tips_apk_updates), (dialog, which) -> {

            // The RongIM logout and the UserUntil.OutLogin call happen before the download starts,
            // so they take effect even if the download later fails.
            RongIM.getInstance().logout();
            UserUntil.OutLogin(mContext);
            apkUpdateDialog.dismiss();
            // The progress dialog is created only on this path and shown by downFile, so downFile
            // needs pd to be set first.
            pd = new ProgressDialog(mContext);
            pd.setTitle(mContext.getString(R.string.tips_downloading));
            pd.setMessage(mContext.getString(R.string.tips_waiting));
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.setIndeterminate(false);
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(false);
            downFile(LSharePreference.getInstance(mContext).getString("download_android"));

        }).create();

        apkUpdateDialog.show();
    }

    public void downFile(final String url) {
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // 创建下载路径
                    URL myURL = new URL(url);
                    HttpURLConnection conn = null;

                    try {
                        conn = (HttpURLConnection) myURL.openConnection();
                        // Max is counted in KiB: a 2,500,000-byte body gives 2441, and an unknown
                        // length of -1 gives 0, because integer division truncates toward zero.
                        long dis = conn.getContentLength();
                        int i = (int) dis / 1024;
                        pd.setMax(i);
                        InputStream is = (InputStream) conn.getContent();
                        FileOutputStream fos = null;
                        if (is != null) {
                            File file = new File(mContext.getCacheDir(), UPDATE_SERVERAPK);
                            fos = new FileOutputStream(file);

                            int len = 0;
                            int ii = 0;
                            byte[] buf = new byte[1024];

                            // Each read adds len/1024 to the progress, so a full 1024-byte read
                            // advances it by one and a 500-byte read adds nothing.
                            while ((len = is.read(buf)) != -1 && isDownLoad) {
                                fos.write(buf, 0, len);
                                ii += (len / 1024);
                                pd.setProgress(ii);
                            }
                        }

                        fos.flush();
                        if (fos != null)
                            fos.close();
                        // Completion goes through the handler so that update runs on the handler's
                        // thread instead of this worker thread.
                        down();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Posted to the handler so the dialog is cancelled and the failure toast
                        // is shown on the handler's thread.
                        handler.post(() -> {
                            pd.cancel();
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        });
                    }

                } catch (MalformedURLException e) {
                    // A malformed URL is only logged; this path shows no toast and leaves the
                    // progress dialog open.
                    e.printStackTrace();
                }

            }
        }.start();

    }

    /**
     * Sends an empty message from a new thread; handleMessage ignores its contents, so any message
     * triggers the install.
     */
    public void down() {
        new Thread() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Built with the no-argument constructor while this object is constructed, so it binds to the
     * looper of the constructing thread, which must have one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            pd.cancel();
            update();
        }
    };

    public void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Authority is the package name plus .fileprovider; getUriForFile throws
        // IllegalArgumentException unless a provider with that authority exposes the cache
        // directory.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider",
                        new File(mContext.getCacheDir(), UPDATE_SERVERAPK)),
                "application/vnd.android.package-archive");
        // Lets the activity that handles the intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

}
