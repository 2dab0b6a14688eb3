/*
 * Gives page scripts a bridge object whose annotated methods forward to the activity's
 * Callbacks.DetailViewItemCallBack methods of the same name. Each call is posted with
 * runOnUiThread, because the WebView calls these methods off the main thread and the callbacks
 * touch views. The checked flag goes the other way: Java sets it and the page reads it.
 */
package com.zenviTra.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The pages' "Android" object: each call runs the activity's callback of the same name on the UI
 * thread.
 */
public class JavaScriptInterface {

    private Activity mActivity;
    private Callbacks.DetailViewItemCallBack mCallBack;
    /**
     * False until setCheckedStatus is called. That setter is not annotated, so the page can read
     * the flag but cannot change it.
     */
    private boolean mChecked = false;

    public JavaScriptInterface(Activity activity) {
        mActivity = activity;
        // The activity must implement Callbacks.DetailViewItemCallBack, or this cast throws
        // ClassCastException at construction.
        mCallBack = (Callbacks.DetailViewItemCallBack) activity;
    }

    public void setCheckedStatus(boolean checked) {
        mChecked = checked;
    }

    @JavascriptInterface
    public boolean getCheckedStatus() {
        return mChecked;
    }

    @JavascriptInterface
    public void termsIsAgreed(final boolean isAgreed) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.termsIsAgreed(isAgreed);
            }
        });
    }

    @JavascriptInterface
    public void viewVideo(final String key) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.viewVideo(key);
            }
        });
    }

    @JavascriptInterface
    public void showTableView(final String table) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.showTableView(table);
            }
        });
    }

    @JavascriptInterface
    public void showUrlnWebView(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.showUrlnWebView(url);
            }
        });
    }

    @JavascriptInterface
    public void sendCall(final String number) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.sendCall(number);
            }
        });
    }

    @JavascriptInterface
    public void sendEmail(final String address) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.sendEmail(address);
            }
        });
    }

    @JavascriptInterface
    public void hyperLinkClicked(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.hyperLinkClicked(url);
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.goBack();
            }
        });
    }

    @JavascriptInterface
    public void downloadVideoError(final int code) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                mCallBack.downloadVideoError(code);
            }
        });
    }
}
