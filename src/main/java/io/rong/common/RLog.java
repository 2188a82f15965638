/*
 * Static logger that filters messages by a minimum priority and writes them to logcat under one
 * fixed tag, with the caller's tag as a prefix. It can also append lines to a file on external
 * storage. File logging stays off until startLog2File turns it on. That call also records the last
 * upload time in shared preferences and, at most once every two hours, starts a background thread
 * that zips the log file and posts it as a multipart upload. After a successful upload both the
 * zip and the log file are deleted, so the next log file starts empty.
 */
package io.rong.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RLog {
    static final String TAG = "RongLog";
    private static final String LOG_FILE = "/sdcard/RongLog.log";
    private static final String ZIP_FILE = "/sdcard/RongLog.zip";
    /**
     * One MiB, used both as the zip read buffer and as the buffered stream size.
     */
    private static final int BUFF_SIZE = 1048576;

    /**
     * These match the android.util.Log priority constants, so a level set here compares directly
     * with them.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    /**
     * Minimum priority that reaches logcat; a method logs only if this value is not above its own
     * constant. For example, after setLevel(WARN) d is skipped because 5 > 3, while w and e still
     * log.
     */
    private static int level = VERBOSE;
    /**
     * Set by startLog2File and never reset in this class; f does nothing while it is false.
     */
    private static boolean log2file = false;

    public static void setLevel(int level) {
        RLog.level = level;
    }

    /**
     * Both enables file logging and decides whether to upload. The first call ever only records
     * the current time. Later calls upload when more than 7,200,000 ms (two hours) have passed
     * since the stored time, restamping it first so that repeated calls within the next two hours
     * do not start another upload.
     */
    public static void startLog2File(Context context) {
        log2file = true;
        SharedPreferences log = context.getSharedPreferences("Log2File", Context.MODE_PRIVATE);
        if (log != null) {
            SharedPreferences.Editor editor = log.edit();
            long saveTime = log.getLong("LOG_TIME", 0);
            long currentTime = System.currentTimeMillis();
            if (saveTime == 0) {
                editor.putLong("LOG_TIME", currentTime);
                // commit writes synchronously, so the new time is stored before any upload starts.
                editor.commit();
            } else {
                if (currentTime - saveTime > 1000 * 60 * 60 * 2) {
                    editor.putLong("LOG_TIME", currentTime);
                    editor.commit();
                    new Upload().start();
                }
            }
        }
    }

    /**
     * Returns 0 when the message is filtered out, otherwise whatever Log.v returns.
     */
    public static int v(String tag, String msg) {
        if (level > VERBOSE) {
            return 0;
        }
        // All output shares one logcat tag, with the caller's tag in brackets, e.g. "[ Chat ]
        // sent".
        return Log.v(TAG, "[ " + tag + " ] " + msg);
    }

    public static int d(String tag, String msg) {
        if (level > DEBUG) {
            return 0;
        }
        return Log.d(TAG, "[ " + tag + " ] " + msg);
    }

    public static int i(String tag, String msg) {
        if (level > INFO) {
            return 0;
        }
        return Log.i(TAG, "[ " + tag + " ] " + msg);
    }

    public static int w(String tag, String msg) {
        if (level > WARN) {
            return 0;
        }
        return Log.w(TAG, "[ " + tag + " ] " + msg);
    }

    public static int e(String tag, String msg) {
        if (level > ERROR) {
            return 0;
        }
        return Log.e(TAG, "[ " + tag + " ] " + msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (level > ERROR) {
            return 0;
        }
        return Log.e(TAG, "[ " + tag + " ] " + msg, tr);
    }

    /**
     * Ignores level and writes whenever file logging is on. Each call opens the file, appends one
     * line of timestamp, process id, tag, colon and message, then closes it.
     */
    public static void f(String tag, String msg) {
        if (!log2file) {
            return;
        }

        File file = new File(LOG_FILE);
        String text = new SimpleDateFormat("MM-dd HH:mm:ss.SS", Locale.getDefault()).format(new Date())
                + " " + android.os.Process.myPid() + " " + tag + ": " + msg;
        try {
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
            bufferWriter.write(text);
            bufferWriter.newLine();
            // Closing the buffered writer flushes the text and also closes the underlying
            // FileWriter.
            bufferWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the message to logcat at error priority, subject to level, and to the file if file
     * logging is enabled.
     */
    public static void ef(String tag, String msg) {
        e(tag, msg);
        f(tag, msg);
    }

    /**
     * Overwrites any previous zip with a single entry holding the log file. Returns null if
     * anything fails, including a missing log file.
     */
    private static File zipLog() throws IOException {
        try {
            FileOutputStream out = new FileOutputStream(ZIP_FILE);
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(out));
            byte[] data = new byte[BUFF_SIZE];

            FileInputStream fileInputStream = new FileInputStream(LOG_FILE);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, BUFF_SIZE);
            // The entry name is the part of the path after the last slash, so the archive holds
            // the log under its bare file name.
            ZipEntry entityZip = new ZipEntry(LOG_FILE.substring(LOG_FILE.lastIndexOf("/") + 1));
            zipOutputStream.putNextEntry(entityZip);

            int count;
            // Copies in chunks of up to BUFF_SIZE bytes; read returns -1 at end of file.
            while ((count = bufferedInputStream.read(data, 0, BUFF_SIZE)) != -1) {
                zipOutputStream.write(data, 0, count);
            }

            bufferedInputStream.close();
            // Closing the zip stream finishes the entry and writes the archive directory; without
            // this the file is not a valid zip.
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new File(ZIP_FILE);
    }

    /**
     * Silently ignores paths that are missing or that are directories.
     */
    private static void deleteFile(String file) {
        File f = new File(file);
        if (f.exists() && f.isFile()) {
            f.delete();
        }
    }

    /**
     * Runs off the caller's thread because it does file and network I/O. Any IOException ends the
     * attempt with both files kept, so the next qualifying startLog2File call zips the log again
     * and retries.
     */
    private static class Upload extends Thread {
        @Override
        public void run() {
            File file;
            try {
                file = zipLog();
                // zipLog returns null when the log could not be zipped
                if (file == null || !file.exists()) {
                    return;
                }

                // A random UUID serves as the multipart boundary, making it unlikely to appear
                // inside the zip bytes.
                String boundary = UUID.randomUUID().toString();
                String prefix = "--";
                String end = "\r\n";
                URL url = new URL("http://feedback.rongcloud.net/index.php?c=upload");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setReadTimeout(5000);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("RC-App-Key", "appkey");
                conn.setRequestProperty("RC-User-Token", "token");
                conn.setRequestProperty("Connection", "keep-alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

                DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
                //发送请求参数
                StringBuilder sb2 = new StringBuilder();

                sb2.append(prefix);
                sb2.append(boundary);
                sb2.append(end);
                // Part header: the file goes under form field fileLog with a fixed file name,
                // followed by a blank line that separates the headers from the content.
                sb2.append("Content-Disposition: form-data; name=\"fileLog\"; filename=\"guid.zip\"" + end);
                sb2.append("Content-Type: application/octet-stream" + end + end);
                outputStream.writeBytes(sb2.toString());

                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len;
                while ((len = is.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, len);
                }
                is.close();

                // The closing delimiter is the boundary with a trailing "--", placed after the
                // line break that ends the file content.
                outputStream.writeBytes(end + prefix + boundary + prefix + end);
                outputStream.flush();
                outputStream.close();

                // Reading the response code completes the request. Only HTTP 200 deletes the zip
                // and the log, so on any other status the log keeps growing and is sent again in
                // full next time.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    file.delete();
                    deleteFile(LOG_FILE);
                }
                conn.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
