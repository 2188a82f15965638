/*
 * Callbacks a model uses to report raw results, objects or errors.
 */
package com.mvp;

public interface OnLoadCompleteListener {
    void onLoadRequest(String result);
    void onLoadComplete(Object object);
    void onLoadError(String msg);
}
