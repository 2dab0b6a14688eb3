/*
 * Wraps android.util.Log behind a lazily created shared instance; e and v pass the tag and message
 * straight to Log.e and Log.v.
 */
package com.zenviTra.utils;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log.
 */
public class LogReader {

    private static LogReader mLogReader;

    public static LogReader getInstance() {
        if (mLogReader == null) {
            mLogReader = new LogReader();
        }
        return mLogReader;
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    public void v(String tag, String message) {
        Log.v(tag, message);
    }
}
