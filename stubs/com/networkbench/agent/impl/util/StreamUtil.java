/*
 * Stand-in for the Tingyun agent's StreamUtil (com.networkbench.agent.impl.util), whose SDK no registry
 * here serves: reads a whole stream as UTF-8 text (the stream is left open).
 */
package com.networkbench.agent.impl.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtil {
    private StreamUtil() {
    }

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
