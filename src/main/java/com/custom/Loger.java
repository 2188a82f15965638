package com.custom;

import android.util.Log;

import com.MyApplication;

/**
 * 日志输出，只在 MyApplication.isLog 打开时打印
 */
public class Loger {

    private static final String TAG = "Loger";

    public static void e(Object msg) {
        if (MyApplication.isLog) {
            Log.e(TAG, "" + msg);
        }
    }
}
