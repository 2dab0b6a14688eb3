/*
 * Loads the URL passed in the launching intent's extras into a WebView, most often a PDF link,
 * under a heading taken from the same extras. onCreate finds the views, reads the extras through
 * setBundleData and configures the WebView in setWebView before the one loadUrl call, and it shows
 * an error text instead when there are no extras. The WebViewClient callbacks share mProgrDialog,
 * mHandler and mRunnable. onPageStarted shows the loading dialog and schedules a prompt to open
 * the link in a browser, and onPageFinished cancels that prompt and dismisses the dialog.
 * onRefreshViews reloads the page, and onActivityResult re-reads the header text.
 */
package com.zenviTra;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.CustomTextView;
import com.zenviTra.utils.LogReader;

/**
 * PdfViewActivity used to load any URL. most of the times will be used to show
 * PDFs data.
 */
public class PdfViewActivity extends SuperActivity {

	private WebView mWebView;

	/**
	 * Value of the "LINK" extra, or null when it is missing; loaded in onCreate and again in
	 * onRefreshViews.
	 */
	private String url;

	/**
	 * Created in setWebView before any page can start, so the callbacks and showProgressDailouge
	 * can rely on it being set.
	 */
	private ProgressDialog mProgrDialog = null;
	private CustomTextView mTitle;
	private TextView mHeaderText;
	/**
	 * Grid index as a decimal string from the "SELECTED_POSITION" extra, parsed only in
	 * onActivityResult.
	 */
	private String mSelectedPosition;

	/**
	 * Holds the handler of the latest page start; onPageFinished and the next onPageStarted use it
	 * to cancel the pending browser prompt.
	 */
	private Handler mHandler;

	private Runnable mRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pdfview);

		mWebView = (WebView) findViewById(R.id.webView);
		mTitle = (CustomTextView) findViewById(R.id.subHeader);

		TextView errorText = (TextView) findViewById(R.id.error_text);
		errorText.setVisibility(View.GONE);

		ImageView mBackButton = (ImageView) findViewById(R.id.back);
		ImageView mSetting = (ImageView) findViewById(R.id.settings);
		mHeaderText = (TextView) findViewById(R.id.screen_title);
		mBackButton.setVisibility(View.VISIBLE);

		mSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				Intent settingsIntent = new Intent(getApplicationContext(), AbSettingsActivity.class);
				startActivityForResult(settingsIntent, ApplicationConstants.INTENT_REQUEST_CODE);
			}
		});

		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Bundle intentBundle = getIntent().getExtras();

		// Bundle.EMPTY lets setBundleData read keys without null checks; url and the heading then
		// stay null.
		setBundleData(intentBundle != null ? intentBundle : Bundle.EMPTY);

		// The client must be attached before loadUrl so that the first onPageStarted shows the
		// dialog and schedules the prompt.
		setWebView();

		if (intentBundle != null) {
			mWebView.loadUrl(url);
		} else {
			errorText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * for obtaining webview url, url title ,heading, currentPosition data getting from Intent.
	 * 
	 * @param intentBundle
	 */
	private void setBundleData(Bundle intentBundle) {
		url = intentBundle.getString("LINK");

		intentBundle.getString("TITLE");
		String mHeading = intentBundle.getString("HEADING");
		mSelectedPosition = intentBundle.getString("SELECTED_POSITION");

		// The sub-header is styled and then hidden at the end of this method, so only mHeaderText
		// shows the heading.
		mTitle.setFontTypeface();

		// Resources.getColor(int, Theme) exists from API 23 (M); older releases use the
		// single-argument form.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			mTitle.setTextColor(getResources().getColor(R.color.blue, null));
		} else {
			mTitle.setTextColor(getResources().getColor(R.color.blue));
		}

		mHeaderText.setText(mHeading);
		mTitle.setVisibility(View.GONE);
	}

	private void setWebView() {

		mProgrDialog = new ProgressDialog(this);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			mWebView.setBackgroundColor(getResources().getColor(R.color.white, null));
		} else {
			mWebView.setBackgroundColor(getResources().getColor(R.color.white));
			mTitle.setTextColor(getResources().getColor(R.color.blue));
		}

		WebSettings webSettings = mWebView.getSettings();
		// The page may run JavaScript and open windows without a user gesture.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {

				// A finished load cancels the pending browser prompt, so the prompt appears only
				// when loading takes longer than the delay.
				if (null != mHandler) {
					mHandler.removeCallbacks(mRunnable);
				}

				if (null != mProgrDialog && mProgrDialog.isShowing()) {
					mProgrDialog.dismiss();
				}

			}

			@Override
			public void onPageStarted(WebView view, final String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				showProgressDailouge();

				// offers the browser when the page hasn't finished loading in time; a prompt still
				// pending for an earlier start is dropped first
				if (null != mHandler) {
					mHandler.removeCallbacks(mRunnable);
				}
				mRunnable = new Runnable() {

					@Override
					public void run() {
						try {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PdfViewActivity.this);
							alertDialogBuilder.setMessage("Please load PDF in a browser");
							// "Cancel" just closes this screen, while "Open Browser" hands the
							// started URL to another app through ACTION_VIEW and then closes this
							// screen.
							alertDialogBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									finish();
								}
							});

							alertDialogBuilder.setNegativeButton("Open Browser", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// This is the url parameter of onPageStarted, which may differ
									// from the field when a redirect started the page.
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
									startActivity(intent);
									finish();

								}
							});
							alertDialogBuilder.show();

							// The loading dialog would otherwise stay on screen behind the prompt.
							if (mProgrDialog != null) {
								mProgrDialog.dismiss();
							}

						} catch (Exception e) {
							// Failures while building or showing the prompt are only logged.
							e.printStackTrace();
						}
					}
				};

				mHandler = new Handler();
				// 5000 ms = 5 s. A new Handler and Runnable are made for each page start;
				// onPageFinished removes the latest one, the only one still pending.
				mHandler.postDelayed(mRunnable, 5000);

			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

				super.onReceivedError(view, request, error);

				// This overload is delivered on API 23 and later, for failing sub-resources as
				// well as the main document.
				mProgrDialog.dismiss();

				Toast.makeText(getApplicationContext(), "path not found", Toast.LENGTH_SHORT).show();
			}

			@Override
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

					if (request.getUrl().equals(url)) {

						mWebView.loadUrl(url);
					}
				}

				mProgrDialog.dismiss();
			}

			@Override
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

				// Returning true keeps the WebView from following link taps and redirects, and
				// nothing else opens them. loadUrl calls do not pass through here.
				return true;
			}

			@Override
			@SuppressWarnings("deprecation")
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Pre-API-24 form of the same callback, with the same result.
				return true;
			}

		});

	}

	/**
	 * Shows the non-cancelable loading dialog only when it is not already showing, so repeated
	 * page starts never stack dialogs. If showing it throws, the error is logged and the dialog
	 * dismissed.
	 */
	void showProgressDailouge() {

		LogReader.getInstance().e("", "" + mProgrDialog.isShowing());

		try {
			if (null != mProgrDialog && !mProgrDialog.isShowing()) {

				mProgrDialog.setMessage(getResources().getString(R.string.loading));
				mProgrDialog.setCancelable(false);
				mProgrDialog.setCanceledOnTouchOutside(false);
				mProgrDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			mProgrDialog.dismiss();
		}
	}

	@Override
	public void onActivityResult() {

		// After settings (INTENT_REQUEST_CODE), the header is re-read for the grid entry at
		// SELECTED_POSITION, a decimal index within gridIconNames; without one it stays as it is.
		if (mSelectedPosition != null)
			mHeaderText.setText(getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelectedPosition)])));
		// Records "isFromPDF" in the "ZenviTra" preferences; commit writes synchronously before
		// returning.
		getSharedPreferences("ZenviTra", MODE_PRIVATE).edit().putBoolean("isFromPDF", true).commit();
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	/**
	 * calling by super.class
	 */
	@Override
	public void onRefreshViews(boolean mIsChanged) {
		// Reloads only when true is passed.
		if (mIsChanged) {
			mWebView.loadUrl(url);
		}
	}
}
