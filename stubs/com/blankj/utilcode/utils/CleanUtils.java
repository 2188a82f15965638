package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the old utilcode CleanUtils (com.blankj.utilcode.utils), which no registry here serves:
 * deletes what this app keeps in its cache and files folders (the folders themselves stay).
 */
public final class CleanUtils {
    private CleanUtils() {
    }

    /** Empties /data/data/package/cache. */
    public static boolean cleanInternalCache(Context context) {
        return deleteFilesInDir(context.getCacheDir());
    }

    /** Empties /data/data/package/files. */
    public static boolean cleanInternalFiles(Context context) {
        return deleteFilesInDir(context.getFilesDir());
    }

    /** Empties the app's cache folder on external storage, when that storage is mounted. */
    public static boolean cleanExternalCache(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteFilesInDir(context.getExternalCacheDir());
    }

    /**
     * A null folder counts as success here, unlike utilcode, which returns false for it. A failed
     * deletion also does not stop the loop here, while utilcode returns false at the first one.
     */
    private static boolean deleteFilesInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return dir == null || !dir.exists();
        }
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                ok &= delete(file);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
