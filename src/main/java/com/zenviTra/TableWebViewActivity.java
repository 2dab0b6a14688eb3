/*
 * Fills a bare WebView with the HTML string from the TABLE_NAME extra, using BASE_URL as its base;
 * the intent must carry extras, because getExtras() is dereferenced directly.
 */
package com.zenviTra;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zenviTra.utils.ApplicationConstants;

/**
 * Shows the table HTML handed over in the TABLENAME extra.
 */
public class TableWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadDataWithBaseURL(ApplicationConstants.BASE_URL,
				getIntent().getExtras().getString(ApplicationConstants.IntentConstants.TABLE_NAME),
				ApplicationConstants.MIME_TYPE, ApplicationConstants.ENCODING, null);
	}
}
