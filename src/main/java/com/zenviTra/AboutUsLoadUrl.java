/*
 * Opens the About web content from the network in a WebView, reusing the About layout with its
 * header hidden. It marks the shared PropertyStrings state as coming from the About screen and
 * configures the WebView the same way AboutUsActivity does. It loads the remote page only when
 * DeviceInfo reports a network connection; otherwise it clears the WEBVIEW_LOADING flag and shows
 * a network error alert.
 */
package com.zenviTra;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.CustomWebViewClient;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.PropertyStrings;

public class AboutUsLoadUrl extends SuperActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setCustomContentView(R.layout.activity_about_us, true, false);

		initViews();
	}

	@SuppressLint("SetJavaScriptEnabled")
	void initViews()
	{
		// BottomBar resets this flag to false when Home or Terms is tapped.
		PropertyStrings.getInstance().mFromAbotUsActivity(true);

		TextView abotUs_header = (TextView) findViewById(R.id.screen_title);
		abotUs_header.setVisibility(View.GONE);

		WebView mAboutUsWebView = (WebView) findViewById(R.id.aboutus_webView);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			mAboutUsWebView.setBackgroundColor(getResources().getColor(
					R.color.white, null));
		}
		else
		{
			mAboutUsWebView.setBackgroundColor(getResources().getColor(
					R.color.white));
		}
		mAboutUsWebView.clearCache(true);
		mAboutUsWebView.clearHistory();
		mAboutUsWebView.getSettings().setJavaScriptEnabled(true);
		mAboutUsWebView.clearView();
		mAboutUsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		mAboutUsWebView.getSettings().setSupportZoom(false);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			mAboutUsWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		}

		mAboutUsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// The web client gets the selected language, which defaults to the first entry of
		// LANGUAGE_FILE_NAMES when none is stored.
		mAboutUsWebView.setWebViewClient(new CustomWebViewClient(this,
				getSharedPreferences(
						"ZenviTra",
						MODE_PRIVATE)
						.getString("language_selected",
								ApplicationConstants.LANGUAGE_FILE_NAMES[0])));

		// Nothing is loaded when the device is offline, so the WebView stays empty behind the
		// alert.
		if (DeviceInfo.getInstance().checkNetworkStatus(this))
		{
			mAboutUsWebView.loadUrl("http://vendor.example");
		}
		else
		{
			DeviceInfo.getInstance().saveBooleanValue(AboutUsLoadUrl.this,
					"WEBVIEW_LOADING", false);
			String property = GetProperties.getInstance(this)
					.getPropertiesData("NETWORK_ERROR_MESSAGE");

			// NETWORK_ERROR is passed as the alert's first action code, while the second action
			// slot gets NO_ACTION.
			showAlertDialog(
					getHtmlText(property),
					getHtmlText(GetProperties.getInstance(this)
							.getPropertiesData("OK")),
					ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false,
					ApplicationConstants.NO_MESSAGE_ARRAY,
					ApplicationConstants.NO_MESSAGE_ARRAY);
		}
	}
}
