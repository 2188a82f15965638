/*
 * Gathers helpers used across screens, plus one piece of shared state: the time of the last
 * accepted tap, which onClick reads and writes for the whole app. StartActivity is the launch path
 * used here and by other screens; it adds a new-task flag when the context is not an activity. The
 * rest convert sizes, dates and coordinates, check input, handle lists, the keyboard, the
 * clipboard and the dialer, and open chats. savePicture downloads off the main thread and reports
 * its result back on it.
 */
package com.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import io.rong.imkit.RongIM;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small helpers shared by the screens: navigation, toasts, sizes, dates and the like.
 */
public class CommonUntil {
    /**
     * Taps closer together than this are dropped by onClick.
     */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Static, so one tap time is shared by every screen: an accepted tap anywhere blocks taps
     * everywhere for a second.
     */
    private static long sLastClickTime = 0;

    public static void StartActivity(Context context, Class<?> cls) {
        StartActivity(context, cls, null);
    }

    public static void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android throws when an activity starts from a non-activity context without a new task,
        // so services and the application context get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The repeat-tap guard: true means the tap came too soon after the last one and is dropped.
     */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        // Example: taps at 5000, 5600 and 6100 ms are accepted, dropped and accepted, since 6100
        // is measured from 5000; dropped taps do not move the stored time.
        if (now - sLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean isEmpty(String str) {
        // A string of only spaces does not count as empty.
        return str == null || str.length() == 0;
    }

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills the metrics of the default display; both screen-size helpers read a fresh copy.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Opens the chat with a company (chat id "c_" + company id); chatting with one's own company
     * opens the conversation list instead. Needs a logged-in user.
     */
    public static void ToRongYun(Context context, String companyId, String companyName) {
        if (!UserUntil.isLogin(context)) {
            return;
        }
        // Company chat ids are "c_" followed by the company id.
        String targetId = "c_" + companyId;
        // When the user's own chat id is the company's, the user is that company, so the
        // conversation list opens.
        if (UserUntil.getRid(context).equals(targetId)) {
            RongIM.getInstance().startConversationList(context);
        } else {
            RongIM.getInstance().startPrivateChat(context, targetId, companyName);
        }
    }

    /**
     * Starts or stops the spinner on the UI thread, so it may be called from a network thread.
     */
    public static void setRefreshing(final SwipeRefreshLayout swipe, final boolean refreshing) {
        // post runs the change on the view's UI thread, after anything already queued there.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Sizes the list to show all its rows, for a list inside a scrolling parent.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Without an adapter the height is left alone.
        if (listView.getAdapter() == null) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = setListViewHeightBasedOnChildren1(listView);
        listView.setLayoutParams(params);
    }

    /**
     * The height the list needs to show all its rows and dividers, without resizing it.
     */
    public static int setListViewHeightBasedOnChildren1(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        // Rows are measured no wider than the list once it has a width; before layout the width is
        // unbounded.
        int width = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with no recycled view, so every row costs one new view.
            View item = adapter.getView(i, null, listView);
            // The height is unbounded so each row reports its full height.
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            // Dividers sit only between rows: 3 rows of 100 px with 2 px dividers give 304.
            totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        return totalHeight;
    }

    /**
     * Keeps the soft keyboard closed for the screen and the given field until the user taps it.
     */
    public static void isKeyboard(Context context, EditText editText) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes the keyboard if it is already open for this field's window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString(long milliseconds) {
        // Formats in the device's default time zone and locale, with a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(milliseconds));
    }

    /**
     * A timestamp in seconds to "yyyy年MM月dd日 HH:mm"; the first 11 characters are the date.
     */
    public static String times(String seconds) {
        // Seconds are multiplied by 1000 in long arithmetic; a null or non-numeric string throws
        // NumberFormatException.
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * Converts a GCJ-02 (AMap) point to BD-09 (Baidu), returned as {latitude, longitude}.
     */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        // The result keeps latitude first, matching the order of the parameters.
        return new double[]{bdLat, bdLng};
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        // The second digit must be 3 to 9: a number starting with 12 fails, and so does any string
        // with spaces or a country prefix.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * Whether a price range is wrong: the start above the end, or either not a number.
     */
    public static boolean isPriceRangeInvalid(String start, String end) {
        try {
            // An equal start and end count as valid: "5" and "5" give false, "10" and "5" give
            // true, and an empty field fails to parse and gives true.
            return Double.parseDouble(start) > Double.parseDouble(end);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Calls the number at once; without the call permission the dialer opens with it instead.
     */
    public static void callPhone(Context context, String phone) {
        try {
            // Calling directly needs the call permission; without it the system throws
            // SecurityException.
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } catch (SecurityException e) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * Adds the value to the list unless it is empty.
     */
    public static void listAddData(List<String> list, String value) {
        // Null and empty values are skipped.
        if (!isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * Whether the two lists hold the same values, in any order.
     */
    public static boolean compare(List<String> a, List<String> b) {
        // Checks only sizes and membership, without counting duplicates, so [a, a, b] and [a, b,
        // b] compare equal.
        return a.size() == b.size() && a.containsAll(b) && b.containsAll(a);
    }

    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "text" is only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * Downloads the image and adds it to the phone's pictures, then says whether that worked.
     */
    public static void savePicture(final Context context, final String url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The download runs on its own thread, since network calls are not allowed on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    InputStream in = response.body().byteStream();
                    // A body that is not an image decodes to null, and the save is then reported
                    // as a failure.
                    Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(in);
                    response.close();
                    if (bitmap != null) {
                        // insertImage gives null when the store does not accept the picture.
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                                "IMG_" + System.currentTimeMillis(), "") != null;
                    }
                } catch (Exception e) {
                    // Any failure, including a failed download, ends in the failure toast.
                    e.printStackTrace();
                }
                final boolean result = saved;
                // The toast is posted to the main looper, because a toast needs a thread with a
                // looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast(context, result ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string.
            return "";
        }
    }
}
