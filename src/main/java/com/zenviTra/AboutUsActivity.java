/*
 * Displays a bundled About page from the app's assets in a WebView, with a header text looked up
 * from the properties store. onCreate shows a progress dialog and hands it to the
 * CustomWebViewClient built in initViews, and onResume dismisses the dialog if it is still
 * showing. The web client gets the selected language from the language_selected preference, which
 * defaults to the first entry of LANGUAGE_FILE_NAMES. refreshViews rebuilds the client and reloads
 * the page so that a language change shows. Page JavaScript can call into the app through the
 * object registered as Android, and any URL request from the page opens AboutUsLoadUrl.
 */
package com.zenviTra;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.Callbacks;
import com.zenviTra.utils.CustomWebViewClient;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.JavaScriptInterface;
import com.zenviTra.utils.LogReader;

public class AboutUsActivity extends SuperActivity implements
		Callbacks.DetailViewItemCallBack
{
	private WebView mAboutUsWebView = null;
	private TextView mAbotUs_header = null;
	private ProgressDialog mProgrDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Written before super.onCreate so the WEBVIEW_LOADING flag is already true while the
		// superclass sets the screen up.
		DeviceInfo.getInstance().saveBooleanValue(AboutUsActivity.this,
				"WEBVIEW_LOADING", true);
		super.onCreate(savedInstanceState);

		setCustomContentView(R.layout.activity_about_us, false, true);

		mProgrDialog = new ProgressDialog(AboutUsActivity.this);

		showProgressDailouge(mProgrDialog);

		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// onResume also follows onCreate, so the dialog shown there is closed on the first resume
		// as well as on later ones.
		if (mProgrDialog != null && mProgrDialog.isShowing())
		{
			mProgrDialog.dismiss();
		}
	}

	@Override
	public void onActivityResult()
	{
		refreshViews();
		LogReader.getInstance().e("", "onActivityResult");

	}

	@SuppressLint("SetJavaScriptEnabled")
	void initViews()
	{
		JavaScriptInterface jsInterface = new JavaScriptInterface(this);

		mAbotUs_header = (TextView) findViewById(R.id.screen_title);

		String property = GetProperties.getInstance(this)
				.getPropertiesData("ABOUT_US_HEADER");

		mAbotUs_header.setText(getHtmlText(property));

		mAboutUsWebView = (WebView) findViewById(R.id.aboutus_webView);

		// getColor(int, Theme) exists from API 23; older releases use the single-argument form.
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

		// Cache and history are cleared and LOAD_NO_CACHE is set below, so the asset page is
		// loaded fresh each time.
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

		// Page scripts reach jsInterface as the global object named Android.
		mAboutUsWebView.addJavascriptInterface(jsInterface, "Android");

		mAboutUsWebView.setWebViewClient(new CustomWebViewClient(this,
				getSharedPreferences("ZenviTra",
						MODE_PRIVATE).getString("language_selected",
						ApplicationConstants.LANGUAGE_FILE_NAMES[0]), mProgrDialog));

		mAboutUsWebView.loadUrl("file:///android_asset/raw/AboutUs.html");
	}

	void refreshViews()
	{
		mAbotUs_header.setText(getHtmlText(GetProperties.getInstance(this)
				.getPropertiesData("ABOUT_US_HEADER")));
		// Unlike the client in initViews, this one gets no progress dialog, so a refresh reloads
		// the page without one.
		mAboutUsWebView
				.setWebViewClient(new CustomWebViewClient(
						this,
						getSharedPreferences(
								"ZenviTra",
								MODE_PRIVATE)
								.getString(
										"language_selected",
										ApplicationConstants.LANGUAGE_FILE_NAMES[0])));
		mAboutUsWebView.loadUrl("file:///android_asset/raw/AboutUs.html");
	}

	@Override
	public void downloadVideoError(int errorCode)
	{

	}

	@Override
	public void goBack()
	{
	}

	@Override
	public void hyperLinkClicked(String url)
	{

	}

	@Override
	public void onRefreshViews(boolean shouldRefresh)
	{
		if (shouldRefresh)
		{
			refreshViews();
		}
	}

	@Override
	public void sendCall(String callNumber)
	{

	}

	@Override
	public void sendEmail(String emailAddress)
	{

	}

	@Override
	public void showTableView(String fullTableData)
	{

	}

	@Override
	public void loadingCompleted()
	{

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	public void showUrlnWebView(String url)
	{
		// The url argument is not passed on; AboutUsLoadUrl decides for itself what to load.
		startActivity(getApplicationContext(), AboutUsLoadUrl.class, false);
	}

	@Override
	public void termsIsAgreed(boolean isTermsAgreed)
	{

	}

	@Override
	public void viewVideo(String videoName) {

	}

	@Override
	public void homeClick()
	{
		super.homeClick();
	}

	@Override
	public void TermsClick()
	{
		super.TermsClick();
	}

	@Override
	public void contactUsClick()
	{
		super.contactUsClick();
	}

}
