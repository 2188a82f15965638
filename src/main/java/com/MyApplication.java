/*
 * Keeps one static reference to the running application and a list of activities that their own
 * code registers. onCreate publishes the instance first, then starts the network, image, chat and
 * sharing libraries with it.
 */
package com;

import android.app.Activity;
import android.app.Application;

import com.base.http.OkHttp;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.LinkedList;
import java.util.List;

/**
 * The app: keeps the live activities, and sets up the HTTP client, chat and sharing at start.
 */
public class MyApplication extends Application {
    /** Whether Loger and the debug helpers print. */
    public static boolean isLog = false;

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static MyApplication instance;

    private final List<Activity> activities = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttp.init(this);
        // ImageLoad's shared instance has no context of its own: it loads through this singleton.
        Picasso.with(this);
        RongIM.init(this);
        UMShareAPI.get(this);
    }

    /**
     * Nothing is added automatically; an activity added twice is stored twice, and each
     * finishActivity call removes one entry.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes the activity and forgets it; an activity already forgotten is left alone.
     */
    public void finishActivity(Activity activity) {
        if (activities.remove(activity)) {
            activity.finish();
        }
    }
}
