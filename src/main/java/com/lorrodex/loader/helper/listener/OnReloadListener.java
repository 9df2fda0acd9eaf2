/*
 * Callback for a reload request; it takes no arguments.
 */
package com.lorrodex.loader.helper.listener;

public interface OnReloadListener {
    void onReLoad();
}
