/*
 * Reads photo files for upload. revitionImageSize decodes a file at a power-of-two reduction that
 * fits the side limit, and readPictureDegree reads the EXIF orientation as degrees.
 * rotaingImageView turns a bitmap by an angle, so the degrees from readPictureDegree can stand the
 * decoded photo upright; the methods share no state.
 */
package com.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads picked photos small enough to upload, turned upright.
 */
public class Bimp {
    /**
     * Neither side of a loaded photo is more than this many pixels.
     */
    private static final int MAX_SIDE = 1000;

    /**
     * Decodes the file, halving its size until both sides fit within 1000 pixels.
     */
    public Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills in only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // Example: 4000×3000 gives 2000×1500 at 2, then 1000×750 at 4, where the loop stops
        // because neither side exceeds 1000.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            // Powers of two keep inSampleSize at values the decoder applies as given.
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = new BufferedInputStream(new FileInputStream(path));
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // Null when the file is not a decodable image.
        return bitmap;
    }

    /**
     * The rotation in degrees the camera recorded for the photo, 0 when none.
     */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag defaults to normal.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Normal, unknown, mirrored and transposed orientations all count as 0.
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Returns the bitmap turned clockwise by angle, with filtering; at 90 or 270 the width and
     * height swap, and at 0 the same bitmap may come back.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
