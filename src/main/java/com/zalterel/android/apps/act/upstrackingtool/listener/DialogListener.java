package com.zalterel.android.apps.act.upstrackingtool.listener;

/**
 * What a dialog hands back: a TrackingIdItem, a CacheFile or a Boolean, with a view id.
 */
public interface DialogListener {
    void onListen(Object data, int viewId);
}
