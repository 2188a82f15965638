package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the old utilcode PhoneUtils (com.blankj.utilcode.utils), which no registry here serves:
 * opens the dialler with a number, or calls it.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Opens the dialler with the number filled in. */
    public static void dial(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Calls the number (needs the CALL_PHONE permission). */
    public static void call(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
