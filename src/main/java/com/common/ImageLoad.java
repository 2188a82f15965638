/*
 * Loads images into ImageViews through two libraries: the instance methods use Picasso and the
 * static methods use Glide. Every Picasso call shows the ic_acquiescent placeholder while loading
 * and on error, and a null or empty URL loads that resource directly instead of the URL. The Glide
 * helpers set the same placeholder and error image, except glideL. Some Glide helpers also fix the
 * decoded size or apply a rounded-corner or circular transform.
 */
package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.custom.GlideCircleTransform;
import com.custom.GlideRoundTransform;
import com.squareup.picasso.Picasso;

import org.obvaren.dddc.R;

/**
 * 图片
 */

public class ImageLoad {

    /**
     * Read only by the two Picasso overloads that take no Context parameter; it stays null for
     * instances made by the no-argument constructor, including the singleton.
     */
    private Context context;

    public ImageLoad() {
    }

    public ImageLoad(Context context) {
        this.context = context;
    }

    /**
     * This is a lazily created singleton, checked twice under a class lock. The singleton is built
     * without a context: its Picasso overloads load through the Picasso instance that MyApplication
     * sets up at start.
     */
    private static ImageLoad mImageLoad;

    /**
     * The outer null check avoids taking the lock once the instance exists; the inner check stops
     * two threads that both saw null from each creating an instance.
     */
    public static ImageLoad getInstance() {
        if (mImageLoad == null) {
            synchronized (ImageLoad.class) {
                if (mImageLoad == null)
                    mImageLoad = new ImageLoad();
            }
        }
        return mImageLoad;
    }

    public void displayImage(ImageView imageView, String url) {
        // A null or empty URL loads the default resource directly, so the view ends up with the
        // same image as on a failed load.
        if (url == null || url.equals("")) {
            Picasso.with(context)
                    .load(R.mipmap.ic_acquiescent)
                    .error(R.mipmap.ic_acquiescent)
                    .placeholder(R.mipmap.ic_acquiescent)
                    .into(imageView);
            return;
        }

        Picasso.with(context)
                .load(url)
                .error(R.mipmap.ic_acquiescent)
                .placeholder(R.mipmap.ic_acquiescent)
                .into(imageView);
    }


    /**
     * The context parameter shadows the field, so this overload behaves the same on any instance,
     * including the singleton.
     */
    public void displayImage(Context context, ImageView imageView, String url) {
        if (url == null || url.equals("")) {
            Picasso.with(context)
                    .load(R.mipmap.ic_acquiescent)
                    .error(R.mipmap.ic_acquiescent)
                    .placeholder(R.mipmap.ic_acquiescent)
                    .into(imageView);
            return;
        }

        Picasso.with(context)
                .load(url)
                .error(R.mipmap.ic_acquiescent)
                .placeholder(R.mipmap.ic_acquiescent)
                .into(imageView);
    }

    /**
     * resize makes Picasso decode to exactly width by height pixels, and with no crop option the
     * image is stretched unless the caller passes values matching its aspect ratio.
     */
    public void displayImage(ImageView imageView, String url, int width, int height) {
        if (url == null || url.equals("")) {
            Picasso.with(context)
                    .load(R.mipmap.ic_acquiescent)
                    .error(R.mipmap.ic_acquiescent)
                    .placeholder(R.mipmap.ic_acquiescent)
                    .resize(width, height)
                    .into(imageView);
            return;
        }

        Picasso.with(context)
                .load(url)
                .error(R.mipmap.ic_acquiescent)
                .placeholder(R.mipmap.ic_acquiescent)
                .resize(width, height)
                .into(imageView);
    }

    /*************************************  Glide Manager Start  **********************************************/
    public static void displayImage(Context context, ImageView imageView, String url, int width, int height) {
        // override fixes the decoded size in pixels; unlike the Picasso overloads, there is no
        // null or empty URL check, so Glide receives the URL as is.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_acquiescent) // 占位，也就是加载中的图片
                .error(R.mipmap.ic_acquiescent)  // 加载出错显示的图片
                .override(width, height)
                .into(imageView);
    }

    public static void glideLoader(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_acquiescent) // 占位，也就是加载中的图片
                .error(R.mipmap.ic_acquiescent)  // 加载出错显示的图片
                .into(imageView);
    }

    public static void glideLoader(Context context, ImageView imageView, String url, int width, int height) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_acquiescent) // 占位，也就是加载中的图片
                .error(R.mipmap.ic_acquiescent)  // 加载出错显示的图片
                .override(width, height)
                .into(imageView);
    }

    /**
     * No placeholder or error drawable is set here, unlike every other Glide loader in this class.
     */
    public static void glideL(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    // 小于180时为圆角，否则为圆形
    public static void glideLoader(Context context, ImageView imageView, String url, int transform) {
        DrawableRequestBuilder<String> drawableRequestBuilder;
        // E.g. a transform of 10 is passed to GlideRoundTransform, while 180 or more ignores the
        // number and uses GlideCircleTransform.
        if (transform < 180) {
            drawableRequestBuilder = Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.ic_acquiescent)
                    .error(R.mipmap.ic_acquiescent)
                    .transform(new GlideRoundTransform(context, transform));
        } else {
            drawableRequestBuilder = Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.ic_acquiescent)
                    .error(R.mipmap.ic_acquiescent)
                    .transform(new GlideCircleTransform(context));
        }
        drawableRequestBuilder.into(imageView);

    }
    /*************************************  Glide Manager End  **********************************************/

}
