/*
 * Keeps one shared instance, created on the first getInstance call. It checks connectivity, reads
 * and writes boolean and int values in the private PREFERENCE_NAME preferences, and holds a
 * list-click flag that lives only in memory and is lost with the process.
 */
package com.zenviTra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state, the flags kept in the PREFERENCE_NAME preferences, and the list-click flag kept
 * in memory.
 */
public class DeviceInfo {

    private static DeviceInfo mDeviceInfo;

    /**
     * Not stored anywhere, so it starts false for each new instance.
     */
    private boolean mListItemClicked = false;

    public static DeviceInfo getInstance() {
        if (mDeviceInfo == null) {
            mDeviceInfo = new DeviceInfo();
        }
        return mDeviceInfo;
    }

    @SuppressWarnings("deprecation")
    public boolean checkNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, NetworkInfo is null, which counts as offline.
        return info != null && info.isConnected();
    }

    public void saveBooleanValue(Context context, String key, boolean value) {
        // commit writes synchronously, so a read straight afterwards sees the new value.
        context.getSharedPreferences(ApplicationConstants.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    public boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(ApplicationConstants.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public void setSelectedPostion(Context context, String key, int position) {
        context.getSharedPreferences(ApplicationConstants.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, position).commit();
    }

    /** -1 while nothing has been selected. */
    public int getSelectedPostion(Context context, String key) {
        return context.getSharedPreferences(ApplicationConstants.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getInt(key, -1);
    }

    /**
     * Callers set and read this flag directly; nothing in this class resets it.
     */
    public void setListItemClikedState(boolean clicked) {
        mListItemClicked = clicked;
    }

    public boolean getListItemClickedState() {
        return mListItemClicked;
    }
}
