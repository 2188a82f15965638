/*
 * Turns image paths returned in an Intent into bitmaps, file suffixes and a comma-joined Base64
 * string, keeping every result in static fields shared by later calls. getImageWay must run before
 * getSuffix and getBase64, since it fills both photourl and list; setmSelectPath fills only
 * photourl and the path list. Each path's suffix is the text after its last dot. Each bitmap is
 * loaded through Bimp.revitionImageSize and rotated when Bimp.readPictureDegree reports a nonzero
 * angle.
 */
package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetImgUrlBase64 {
    static List<Bitmap> list;
    static ArrayList<String> mSelectPath;
    static String[] photourl;
    static String PHOTOLIST = "";
    static String suffix = "";

    // 图片集合
    public static List<Bitmap> getImageWay(Intent data) {
        mSelectPath = data.getStringArrayListExtra("select_result");// 获取路径
        photourl = new String[mSelectPath.size()];
        for (int i = 0; i < mSelectPath.size(); i++) {
            String path = mSelectPath.get(i);
            // E.g. "/sdcard/a.photo.jpg" splits into three parts and yields "jpg"; a path with no
            // dot yields the whole path.
            String[] srt = path.split("\\.");
            photourl[i] = srt[srt.length - 1];
        }
        list = new ArrayList<>();
        for (int i = 0; i < mSelectPath.size(); i++) {
            Bimp bimp = new Bimp();
            Bitmap bitmap = null;
            try {
                bitmap = bimp.revitionImageSize(mSelectPath.get(i));//解决OOM问题（oom-----内存溢出）
                //解决图片方向不对的问题
                int degree = Bimp.readPictureDegree(mSelectPath.get(i));
                if (degree != 0) {
                    bitmap = Bimp.rotaingImageView(degree, bitmap);
                    list.add(bitmap);
                } else {
                    list.add(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    // 后缀
    public static String getSuffix() {
        suffix = "";
        for (int i = 0; i < photourl.length; i++) {
            // One photo gives ".jpg" with no comma; several give ".jpg,.png," with a comma after
            // every entry, including the last.
            if (photourl.length == 1) {
                suffix = "." + photourl[0];
            } else {
                suffix += "." + photourl[i] + ",";
            }
        }
        return suffix;
    }

    //获取base64
    public static String getBase64() {
        // 清空原数据
        PHOTOLIST = "";
        // 遍历集合
        for (int i = 0; i < list.size(); i++) {
            // 判断 字符串是否为空，不为空则添加","
            if (!PHOTOLIST.equals("")) {
                PHOTOLIST += ",";
            }
            PHOTOLIST += bitmaptoString(list.get(i));
        }
        return PHOTOLIST;
    }

    // 根据相片获取base64
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG output is lossless, so the quality value 100 has no effect; Base64.DEFAULT inserts
        // line breaks into long output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static List<Bitmap> getList() {
        return list;
    }

    public static void setList(List<Bitmap> list) {
        GetImgUrlBase64.list = list;
    }

    public static ArrayList<String> getmSelectPath() {
        return mSelectPath;
    }

    public static void setmSelectPath(ArrayList<String> mSelectPath) {
        photourl = new String[mSelectPath.size()];
        for (int i = 0; i < mSelectPath.size(); i++) {
            String path = mSelectPath.get(i);
            String[] str = path.split("\\.");
            photourl[i] = str[str.length - 1];
        }
        GetImgUrlBase64.mSelectPath = mSelectPath;
    }
}
