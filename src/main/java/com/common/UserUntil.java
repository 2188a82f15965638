/*
 * Keeps the session and the one-time guide flags as strings in LSharePreference under fixed keys.
 * Logging in stores the mark "1", while the token and uid are written by their own setters;
 * logging out blanks the session keys to "". getLogin only reads the mark, whereas isLogin is the
 * gate that also opens ActivityLogin when the mark is missing. Each guide flag is stored and
 * returned as given, "" until set.
 */
package com.common;

import android.content.Context;

import com.activity.ActivityLogin;

/**
 * The logged-in session and the one-time guide flags, kept in LSharePreference.
 */
public class UserUntil {
    /**
     * Value "1" means logged in; anything else, including a missing key read as "", means logged
     * out.
     */
    private static final String LOGIN = "login";
    private static final String TOKEN = "token";
    private static final String RID = "rid";
    private static final String UID = "uid";
    /**
     * One flag per guide screen; what the stored values mean is decided by the callers.
     */
    private static final String GUIDE = "guide";
    private static final String GUIDE_ADD = "guideadd";
    private static final String GUIDE_MY = "guidemy";
    private static final String GUIDE_SHOP = "guideshop";
    private static final String GUIDE_FREIGHT = "guidefreight";

    /**
     * Marks the session as logged in; the token is stored separately with setToken.
     */
    public static void Login(Context context) {
        // Only the mark is written, so a login leaves the token as it was until setToken is
        // called.
        LSharePreference.getInstance(context).setString(LOGIN, "1");
    }

    /**
     * Ends the session: the login mark, the token, the chat id and the uid are cleared, the guide flags stay.
     */
    public static void OutLogin(Context context) {
        LSharePreference preference = LSharePreference.getInstance(context);
        // Keys are blanked rather than removed, so a later read with another default still gets
        // "".
        preference.setString(LOGIN, "");
        preference.setString(TOKEN, "");
        preference.setString(RID, "");
        preference.setString(UID, "");
    }

    /**
     * Whether a user is logged in, without side effects.
     */
    public static boolean getLogin(Context context) {
        // A missing key reads as "", so the comparison gives false rather than failing.
        return LSharePreference.getInstance(context).getString(LOGIN).equals("1");
    }

    /**
     * The login gate: true when logged in, otherwise opens the login screen and returns false.
     */
    public static boolean isLogin(Context context) {
        if (getLogin(context)) {
            return true;
        }
        // Callers must stop their own action on false; the login screen is only started, not
        // waited for.
        CommonUntil.StartActivity(context, ActivityLogin.class);
        return false;
    }

    public static String getToken(Context context) {
        // Returns "" before any token is stored or after OutLogin.
        return LSharePreference.getInstance(context).getString(TOKEN);
    }

    public static void setToken(Context context, String token) {
        LSharePreference.getInstance(context).setString(TOKEN, token);
    }

    /**
     * The user's own chat id ("m_" + uid or "c_" + company id), "" when unknown.
     */
    public static String getRid(Context context) {
        return LSharePreference.getInstance(context).getString(RID);
    }

    /**
     * The user's uid, which the freight and coupon screens send instead of the token; "" when unknown.
     */
    public static String getUid(Context context) {
        return LSharePreference.getInstance(context).getString(UID);
    }

    public static void setUid(Context context, String uid) {
        LSharePreference.getInstance(context).setString(UID, uid);
    }

    public static String getGuide(Context context) {
        return LSharePreference.getInstance(context).getString(GUIDE);
    }

    public static void setGuide(Context context, String guide) {
        LSharePreference.getInstance(context).setString(GUIDE, guide);
    }

    public static String getGuideAdd(Context context) {
        return LSharePreference.getInstance(context).getString(GUIDE_ADD);
    }

    public static void setGuideAdd(Context context, String guide) {
        LSharePreference.getInstance(context).setString(GUIDE_ADD, guide);
    }

    public static String getGuideMy(Context context) {
        return LSharePreference.getInstance(context).getString(GUIDE_MY);
    }

    public static void setGuideMy(Context context, String guide) {
        LSharePreference.getInstance(context).setString(GUIDE_MY, guide);
    }

    public static String getGuideShop(Context context) {
        return LSharePreference.getInstance(context).getString(GUIDE_SHOP);
    }

    public static void setGuideShop(Context context, String guide) {
        LSharePreference.getInstance(context).setString(GUIDE_SHOP, guide);
    }

    public static String getGuideFreight(Context context) {
        return LSharePreference.getInstance(context).getString(GUIDE_FREIGHT);
    }

    public static void setGuideFreight(Context context, String guide) {
        LSharePreference.getInstance(context).setString(GUIDE_FREIGHT, guide);
    }
}
