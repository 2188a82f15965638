/*
 * Stand-in for the Tingyun agent's HttpUtil (com.networkbench.agent.impl.util), whose SDK no registry
 * here serves. serverUrl is where the agent's reports go: the system property tingyun.server_url, which
 * defaults to this machine (http://localhost); it is never a fixed outside host. Nothing is sent until
 * a report is made.
 */
package com.networkbench.agent.impl.util;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

public final class HttpUtil {
    public static String serverUrl = System.getProperty("tingyun.server_url", "http://localhost");

    private HttpUtil() {
    }

    /** The text as UTF-8, compressed for Content-Encoding "deflate" (zlib format). */
    public static byte[] deflate(String text) {
        Deflater deflater = new Deflater();
        deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static HttpClient newHttpClient() {
        return new DefaultHttpClient();
    }
}
