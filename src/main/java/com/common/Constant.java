package com.common;

/**
 * App-wide settings.
 */
public class Constant {
    /**
     * The server every relative path ("apps/...") is joined to; it ends with "/". Set with the
     * system property dddc.base_url, by default the server replacement on this machine.
     */
    public static final String APP_BASE_URL = System.getProperty("dddc.base_url", "http://127.0.0.1:8080/");

    /**
     * Width of the centred dialogs as a share of the screen width.
     */
    public static final double WIDTH = 0.8;
}
