/*
 * Stand-in for the Universal Image Loader's DisplayImageOptions bundled in RongCloud IMKit
 * (io.rong.imageloader), which no registry here serves. The app passes none (null), so it has no options.
 */
package io.rong.imageloader.core;

public final class DisplayImageOptions {
    private DisplayImageOptions() {
    }
}
