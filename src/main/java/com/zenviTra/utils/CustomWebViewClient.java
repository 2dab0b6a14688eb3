/*
 * Ties a WebView to its activity. When a page finishes, it dismisses the optional progress dialog,
 * clears the KEY_WEBVIEW_LOADING flag in preferences, runs the current language's script and then
 * calls loadingCompleted. setLanguage changes which script the next finished page gets.
 */
package com.zenviTra.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Applies the selected language to each finished page by running raw/js/<language>.js on it,
 * and hands tapped links to the activity when it is a Callbacks.DetailViewItemCallBack.
 */
public class CustomWebViewClient extends WebViewClient {

    private Activity mActivity;
    private String mLanguage;
    /**
     * May be null, as with the two-argument constructor; in that case nothing is dismissed.
     */
    private ProgressDialog mProgressDialog;

    public CustomWebViewClient(Activity activity, String language) {
        this(activity, language, null);
    }

    public CustomWebViewClient(Activity activity, String language, ProgressDialog progressDialog) {
        mActivity = activity;
        mLanguage = language;
        mProgressDialog = progressDialog;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        DeviceInfo.getInstance().saveBooleanValue(mActivity, ApplicationConstants.KEY_WEBVIEW_LOADING, false);
        try {
            InputStream script = mActivity.getAssets().open("raw/js/" + mLanguage + ".js");
            // The \A delimiter makes the whole file a single token, so next() returns its full
            // text. A missing or empty file throws and lands in the catch, which only logs.
            view.evaluateJavascript(new Scanner(script, "UTF-8").useDelimiter("\\A").next(), null);
            script.close();
        } catch (Exception e) {
            LogReader.getInstance().e("CustomWebViewClient", "no language script for " + mLanguage);
        }
        if (mActivity instanceof Callbacks.DetailViewItemCallBack) {
            ((Callbacks.DetailViewItemCallBack) mActivity).loadingCompleted();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the address itself when the activity cannot take
        // the link.
        if (!(mActivity instanceof Callbacks.DetailViewItemCallBack)) {
            return false;
        }
        Callbacks.DetailViewItemCallBack callBack = (Callbacks.DetailViewItemCallBack) mActivity;
        if (url.startsWith("tel:")) {
            callBack.sendCall(url);
        } else if (url.startsWith("mailto:")) {
            callBack.sendEmail(url);
        } else {
            callBack.hyperLinkClicked(url);
        }
        // Returning true tells the WebView not to load the address itself; a tel: address, for
        // example, goes only to sendCall.
        return true;
    }
}
