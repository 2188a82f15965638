/*
 * Collects user-action sessions and custom events into one JSON report, then either posts it to
 * the report server or appends it as one line to a size-capped cache file in the app's files
 * directory. uploadData is the entry point. On Wi-Fi it tries to send the current report, caching
 * it on failure, and then flushes up to five cached lines. Off Wi-Fi it only caches. asJsonObject
 * must run before clearData, because it records in reported which sessions went into the report.
 * The sessions list and appContext are static, so every instance shares them.
 */
package com.networkbench.agent.impl.event;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.http.HttpConstants;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.LogUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpUtil;
import com.networkbench.agent.impl.util.NetworkUtil;
import com.networkbench.agent.impl.util.StreamUtil;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

public class UserActionReporter extends HarvestableObject {
    private static final AgentLog log = AgentLogManager.getAgentLog();
    /**
     * Read by createHttpClient to choose between the DefaultHttpClient built there and
     * HttpUtil.newHttpClient.
     */
    public static boolean useApacheClient = true;
    /**
     * Copy-on-write, so asJsonObject iterates over a snapshot while addSession keeps adding,
     * without a ConcurrentModificationException.
     */
    private static final Collection<UserActionSession> sessions = new CopyOnWriteArrayList();
    /**
     * The sessions that asJsonObject last wrote into a report; clearData drops only these, so a
     * session added while the report is sent or cached waits for the next one.
     */
    private final Collection<UserActionSession> reported = new ArrayList<UserActionSession>();
    /**
     * Overwritten by every constructor call and used only for the Wi-Fi check in uploadData.
     */
    private static Context appContext;

    /**
     * Each line of this file holds one complete JSON report, which is the unit that flushCache and
     * trimOldest work on.
     */
    private String cacheFilePath;
    private final String cacheName = "NBSUserAction";
    /**
     * 2097152 is 2 × 1024 × 1024 bytes; appendToCache compares against the same literal rather
     * than this field.
     */
    private final int maxCacheSize = 2097152;
    private final int maxFlushBatch = 5;
    private boolean uploading = false;

    public UserActionReporter(Context context) {
        appContext = context;
        this.cacheFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "NBSUserAction";
    }

    public static Collection<UserActionSession> getSessions() {
        return sessions;
    }

    /**
     * Queues a copy, so later setters or reset on the caller's session do not alter what is
     * reported; the PageSpan objects themselves are still shared. A null argument is ignored.
     */
    public static void addSession(UserActionSession sessionInfo) {
        if (sessionInfo != null) {
            UserActionSession newSessionInfo = new UserActionSession(sessionInfo);
            LogUtil.log("user action add sessioninfo:" + sessionInfo.asJsonArray());
            sessions.add(newSessionInfo);
        }
    }

    public void startUpload() {
        uploadData();
    }

    /**
     * The current data is sent or cached first, then older cached lines are flushed. clearData
     * always runs last, so the reported sessions are gone afterwards whether they were sent,
     * cached, or dropped because they could not fit.
     */
    private void uploadData() {
        // Returning here also skips clearData, so queued sessions and events stay in memory until
        // an upload runs with the feature enabled.
        if (!Harvest.isUser_action_enabled()) {
            return;
        }

        if (NetworkUtil.isWifiConnected(appContext)) {
            if (hasNoData()) {
                LogUtil.log("There is no user action data need to handle with!");
            } else {
                cacheUnsent();
            }
            LogUtil.log("start upload user-action file data!");
            flushCache();
        } else {
            LogUtil.log("Wifi's switch is closed!");
            // asJsonObject fills reported here, so the clearData below removes exactly the
            // sessions that were cached.
            appendToCache(asJsonObject().toString());
        }

        clearData();
    }

    public void retryUpload() {
        uploadData();
    }

    /**
     * Returns false on empty input, on an IOException, or when the record cannot fit under 2 MiB.
     */
    private boolean appendToCache(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        File file = new File(this.cacheFilePath);
        boolean result;
        BufferedWriter writer = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Drop the oldest lines until the new record fits under the size limit
            while (file.length() + data.getBytes().length > 2097152) {
                // an empty file cannot be trimmed any further
                if (file.length() == 0 || !this.trimOldest(file, 1)) {
                    return false;
                }
            }
            // Append mode plus newLine keeps one record per line, which flushCache relies on when
            // it reads back a batch.
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(data);
            writer.newLine();
            writer.flush();
            result = true;
        } catch (IOException e) {
            result = false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ie) {
                }
            }
        }

        return result;
    }

    // Removes the first lineCount lines by copying the rest through a temp file.
    private boolean trimOldest(File file, int lineCount) {
        if (lineCount <= 0) {
            return false;
        }

        boolean result = true;
        File tmpFile = null;
        PrintWriter tmpWriter = null;
        BufferedReader cacheReader = null;
        try {
            // The temp file goes in the default temp directory. The cache file is deleted first so
            // that renameTo can take its path.
            tmpFile = File.createTempFile("temp", "temp");
            tmpWriter = new PrintWriter(tmpFile);
            cacheReader = new BufferedReader(new FileReader(file));
            String line;
            int pos = 0;
            while ((line = cacheReader.readLine()) != null) {
                if (pos < lineCount) {
                    pos++;
                    continue;
                }
                tmpWriter.println(line);
            }
            tmpWriter.flush();

        } catch (IOException e) {
            log.error("user action delete Oldest Content error:" + e.toString());
            result = false;
        } finally {
            closeQuietly(cacheReader);
            closeQuietly(tmpWriter);
            if (tmpFile != null) {
                file.delete();
                tmpFile.renameTo(file);
            }
        }

        return result;
    }

    /**
     * Null-safe; a failed close is only printed, never rethrown.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the report, which also marks its sessions as reported, makes one send attempt, and on
     * failure stores the same JSON string as a cache line.
     */
    protected void cacheUnsent() {
        String jsonStr = asJsonObject().toString();
        if (!sendReport(jsonStr)) {
            appendToCache(jsonStr);
        }
    }

    // Sends up to maxFlushBatch cached records and writes the failed ones back to the cache.
    protected void flushCache() {
        File fileCache = new File(this.cacheFilePath);
        if (!fileCache.exists()) {
            LogUtil.log("No such file about user action data cache !");
            return;
        }

        ArrayList<String> datas = new ArrayList<String>();
        BufferedReader cacheReader = null;
        String line = null;

        try {
            cacheReader = new BufferedReader(new FileReader(fileCache));
            // readLine runs before the size check, so when the batch is full one extra line is
            // read and discarded. It stays in the file, because only length lines are trimmed.
            while ((line = cacheReader.readLine()) != null && datas.size() < maxFlushBatch) {
                datas.add(line);
            }
            int length = datas.size();

            // The batch leaves the file before sending, so failed records are appended after newer
            // ones. Example: lines A–G, batch A–E, B fails, and the file becomes F, G, B.
            trimOldest(fileCache, length);

            ArrayList<String> unfinished = new ArrayList<String>();

            LogUtil.log("start flush" + length + " saved user action data!");

            for (int index = 0; index < length; ++index) {
                String objStr = datas.get(index);
                if (!sendReport(objStr)) {
                    unfinished.add(objStr);
                }
            }

            // An empty cache file gives length 0; trimOldest then returns false and nothing is
            // sent.
            if (unfinished.size() > 0) {
                for (String obj : unfinished) {
                    LogUtil.log("The data of flushing failed rewrite into file!" + obj);
                    appendToCache(obj);
                }
            }
        } catch (Exception e) {
            LogUtil.log("user action flush saved data error:" + e.toString());
        } finally {
            closeQuietly(cacheReader);
        }
    }


    /**
     * Returns true only when a response with a status below 400 arrives. Every failure, including
     * a missing URL, is reported as false so that callers cache the record.
     */
    private static boolean sendReport(String output) {
        if (output == null) return false;
        // Small payloads are sent as is, larger ones deflated
        String encoding;
        // The threshold counts characters, not bytes. Example: a 512-char report goes as identity,
        // a 513-char one is deflated by HttpUtil.deflate.
        if (output.length() <= 512) {
            encoding = "identity";
        } else {
            encoding = "deflate";
        }

        String url = getReportUrl();
        LogUtil.log("user action upload url : " + url);
        LogUtil.log("send user action:" + output);
        // The URL is null when no server URL is configured; see getReportUrl.
        if (url == null) return false;
        HttpPost post = new HttpPost(url);
        post.addHeader("Content-Type", "application/json");
        post.addHeader("Content-Encoding", encoding);
        post.addHeader("X-License-Key", AgentConfig.getInstance().getLicenseKey());
        if ("deflate".equals(encoding)) {
            byte[] entitiesBytes = HttpUtil.deflate(output);
            post.setEntity(new ByteArrayEntity(entitiesBytes));
        } else {
            try {
                // If this throws, the post is still executed with no entity.
                post.setEntity(new StringEntity(output, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                log.warning("UTF-8 is unsupported");
            }
        }

        boolean success = false;
        InputStream entityContent = null;

        // A new client and connection manager are built for every report.
        HttpClient httpClient = createHttpClient();

        try {
            HttpResponse response = httpClient.execute(post);
            LogUtil.log("user action report status code:" + response.getStatusLine().getStatusCode());
            if (response.getStatusLine().getStatusCode() < 400) {
                // Any status below 400 counts as delivered, even if the body cannot be read
                success = true;
                entityContent = response.getEntity().getContent();
                String responseJson = StreamUtil.readString(entityContent);
                LogUtil.log("responseJson is" + responseJson);

                JSONObject json = new JSONObject(responseJson);
                String status = json.getString("status");
                LogUtil.log("user action report status:" + status);
            }
        } catch (ClientProtocolException e) {
            log.warning("HTTP protocol error during user action report ");
        } catch (IOException e) {
            log.warning(e.toString());
            // This compares the exact class, so subclasses of InterruptedIOException only get the
            // generic messages.
            if (e.getClass() == InterruptedIOException.class) {
                log.error("Interrupted during an I/O operation");
            }
            log.error("I/O error during user action report ");
        } catch (Throwable e) {
            log.logException("user action report thread occur Exception", e);
        } finally {
            if (entityContent != null) {
                try {
                    entityContent.close();
                } catch (IOException localIOException) {
                }
            }
        }

        return success;
    }


    /**
     * Result has the form <serverUrl>/reportUser?version=<data version>&token=<token>; it is null
     * if serverUrl is null or empty.
     */
    private static String getReportUrl() {
        if (TextUtils.isEmpty(HttpUtil.serverUrl)) {
            return null;
        } else {
            return HttpUtil.serverUrl + "/reportUser?version=" + NBSAgent.getDataVersion() + "&token=" + AgentConfig.getInstance().getToken();
        }
    }


    /**
     * Connect and read timeouts are both 3 s (3000 ms), with TCP_NODELAY and an 8192-byte socket
     * buffer. The registry maps http to port 80 and https to port 443.
     */
    private static HttpClient createHttpClient() {
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));
        HttpConnectionParams.setSoTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpProtocolParams.setUserAgent(params, HttpConstants.USER_AGENT);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
        if (useApacheClient) {
            return new DefaultHttpClient(manager, params);
        } else {
            return HttpUtil.newHttpClient();
        }
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject result = new JsonObject();

        result.add("custEvents", CustomEventRecorder.getInstance().asJsonArray());
        JsonArray sessionsArr = new JsonArray();
        for (Iterator<UserActionSession> iter = sessions.iterator(); iter.hasNext(); ) {
            UserActionSession userActionSession = iter.next();
            if (userActionSession != null) {
                sessionsArr.add(userActionSession.asJsonArray());
                reported.add(userActionSession);
            }
        }
        result.add("sessions", sessionsArr);

        LogUtil.log("NBSUserActions data : " + result.toString());
        return result;
    }

    /**
     * Wi-Fi uploads use this to skip building and sending a report when neither sessions nor
     * custom events are queued.
     */
    private boolean hasNoData() {
        return sessions.isEmpty() && CustomEventRecorder.getInstance().isEmpty();
    }

    /**
     * Custom events are cleared entirely, while sessions are removed only if they are in reported;
     * reported is then emptied for the next report.
     */
    private void clearData() {
        CustomEventRecorder.getInstance().clear();
        sessions.removeAll(reported);
        reported.clear();
    }
}
