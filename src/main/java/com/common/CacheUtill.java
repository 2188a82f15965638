/*
 * Sizes a cache folder for display: getFolderSize walks the tree and adds up the byte length of
 * every file, and getFormatSize turns that total into a two-decimal string in the largest unit
 * that fits.
 */
package com.common;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures cache folders for the clear-cache screen.
 */
public class CacheUtill {

    /**
     * Total size in bytes of the files under the folder.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // listFiles gives null for a plain file, or for a folder that is missing or cannot be
        // read.
        File[] files = file.listFiles();
        if (files == null) {
            // A file passed directly counts by its own length; a missing or unreadable path counts
            // as 0.
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            // Recurses into subfolders; folders themselves add nothing.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * A byte count as text with two decimals: "0.00KB" up to "TB", e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Dividing first makes KB the smallest unit, so 500 bytes gives 0.49KB.
        double value = size / 1024;
        int unit = 0;
        // Stops at TB, so larger sizes stay in TB with a value of 1024 or more.
        while (value >= 1024 && unit < units.length - 1) {
            value = value / 1024;
            unit++;
        }
        // BigDecimal keeps the double's exact binary value before rounding half up; 5,242,880
        // bytes gives 5120 KB, then "5.00MB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
