/*
 * Shows a bundled HTML terms page in a WebView and handles the DetailViewItemCallBack requests for
 * mail, dialling, links, agreement and back navigation. onCreate marks the web view as loading,
 * sets the header and shows a progress dialog, then loadWebView configures the WebView, registers
 * a JavaScriptInterface built on this activity under the name "Android", and loads the page.
 * refreshViews repeats the header and page load with the currently selected language when a
 * language refresh is requested. The agreement flag lives in the "ZenviTra" shared preferences: it
 * presets the bridge's checked state after every load, and termsIsAgreed writes it back and, on
 * agreement, opens ZenviTraActivity.
 */
package com.zenviTra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

/**
 * <h1>TermsAndConditionsActivity</h1>
 * Handles the display of the frame containing the HTML page that explain 
 * the Terms and Conditions of using the app
 */
public class TermsAndConditionsActivity extends SuperActivity implements Callbacks.DetailViewItemCallBack
{
	/**
	 * Header view whose text comes from the "TERMS_HEADER" property; refreshViews sets it again so
	 * it follows a language change.
	 */
	private TextView mTermsConditionHeader = null;
	/**
	 * Shown in onCreate before the page starts loading; the same instance is passed to every
	 * CustomWebViewClient created in loadWebView and refreshViews.
	 */
	private ProgressDialog mProgrDialog=null;
	private WebView mWebView = null;
	/**
	 * Bridge exposed to the page script; refreshViews reuses this instance, so it must already
	 * exist from loadWebView.
	 */
	private JavaScriptInterface mInterface = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/***** Marks that the web view is loading *****/
		DeviceInfo.getInstance().saveBooleanValue(this, "WEBVIEW_LOADING", true);
		
		setCustomContentView(R.layout.activity_terms, false, true);
		
		mProgrDialog= new ProgressDialog(this);
		// The dialog is shown before loadWebView so it is visible for the whole page load.
		showProgressDailouge(mProgrDialog);
		
		mTermsConditionHeader = (TextView) findViewById(R.id.screen_title);
		mTermsConditionHeader.setText(getHtmlText(GetProperties.getInstance(this).getPropertiesData(
				"TERMS_HEADER")));
		loadWebView();
	}
	
	/**
	 * <p>
	 * To load WebView
	 * </p>
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" }) void loadWebView(){
		
		mInterface = new JavaScriptInterface(this);
		mWebView = (WebView) findViewById(R.id.webView_terms);

		// The getColor overload that takes a Theme exists only from API 23; older devices use the
		// single-argument form.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			mWebView.setBackgroundColor(getResources().getColor(R.color.white, null));
		else
			mWebView.setBackgroundColor(getResources().getColor(R.color.white));
		
		// Clearing the cache and history, together with LOAD_NO_CACHE below, makes the asset page
		// load fresh and leaves the terms page as the first history entry.
		mWebView.clearCache(true);
		mWebView.clearHistory();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.clearView();
		// The page script reaches the bridge as the global object "Android"; this only works
		// because JavaScript was enabled above.
		mWebView.addJavascriptInterface(mInterface, "Android");
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		/*To disable Zooming in the WebView*/
		mWebView.getSettings().setSupportZoom(false);
		
		// setRenderPriority is deprecated from API 18, so it is applied only on older versions.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		}
		
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		// The selected language, stored under "language_selected", falls back to the first entry
		// of LANGUAGE_FILE_NAMES when none has been saved, and is handed to the web view client.
		SharedPreferences preferences = getSharedPreferences("ZenviTra", Context.MODE_PRIVATE);
		String lang= preferences.getString("language_selected",
				ApplicationConstants.LANGUAGE_FILE_NAMES[0]);

		mWebView.setWebViewClient(new CustomWebViewClient(this, lang,mProgrDialog));

		/***** Disable overscroll *****/
		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mWebView.loadUrl("file:///android_asset/raw/TermsAndConditions.html");
		
		SharedPreferences appSharedPrefs = getSharedPreferences(
				"ZenviTra", Activity.MODE_PRIVATE);
		// A missing key reads as false, so on first launch the bridge starts unchecked; the status
		// is set right after loadUrl starts, not after the page finishes loading.
		boolean isTermsConditionAgreed = appSharedPrefs.getBoolean("isTermsConditionAgreed", false);
		if(isTermsConditionAgreed){
			mInterface.setCheckedStatus(true);
		}else{
			mInterface.setCheckedStatus(false);
		}
	}
	
	/**
	 * Override method from Parent class.
	 */
	@Override
	public void onActivityResult()
	{		
		// The parent's argument-less result hook; it only reloads the views.
		refreshViews();
	}
	
	/**
	 * <p>
	 * To refresh the views of the activity.
	 * </p>
	 */
	private void refreshViews()
	{
		// Relies on mWebView and mInterface created in loadWebView, so it is only valid after
		// onCreate; WebView settings are not reapplied here.
		mTermsConditionHeader.setText(getHtmlText(
				GetProperties.getInstance(this).getPropertiesData("TERMS_HEADER")));
		
		SharedPreferences preferences = getSharedPreferences("ZenviTra", Context.MODE_PRIVATE);
		String lang= preferences.getString("language_selected",
				ApplicationConstants.LANGUAGE_FILE_NAMES[0]);
			
		// A new client is installed on each refresh so it receives the newly selected language
		// before the page is loaded again.
		mWebView.setWebViewClient(new CustomWebViewClient(this, lang,mProgrDialog));
		mWebView.loadUrl("file:///android_asset/raw/TermsAndConditions.html");
		
		SharedPreferences appSharedPrefs = getSharedPreferences(
				"ZenviTra", Activity.MODE_PRIVATE);
		boolean isTermsConditionAgreed = appSharedPrefs.getBoolean("isTermsConditionAgreed", false);
		if(isTermsConditionAgreed){
			mInterface.setCheckedStatus(true);
		}else{
			mInterface.setCheckedStatus(false);
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Passing 0 for both animations removes the transition when leaving this screen.
		overridePendingTransition(0, 0);
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		LogReader.getInstance().v("TermsAndConditionsActivity", "-------------->   onConfigurationChanged");
	}

	@Override
	public void downloadVideoError(int errorCode) {	}


	@Override
	public void loadingCompleted() {	}

	@Override
	public void onRefreshViews(boolean language) {
		// Only a language change triggers a reload; a false flag does nothing.
		if (language) {
			refreshViews();
		}		
	}

	@Override
	public void showTableView(String fullTableData) {	}
	
	@Override
	public void sendEmail(String toEmail) {
		// Online, an email chooser is opened; offline, the loading flag is cleared and a network
		// error alert is shown instead.
		boolean isOnline= DeviceInfo.getInstance().checkNetworkStatus(TermsAndConditionsActivity.this);
		
		if(isOnline){
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("text/plain");
			email.putExtra(Intent.EXTRA_SUBJECT, "Contact Vendor");
			// NEW_TASK lets the chooser start even if the intent is later launched from a
			// non-activity context.
			email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// If the requested text contains one of two known addresses, it is reduced to exactly
			// that address; any other text is passed unchanged as the recipient.
			if(toEmail.contains("support@vendor.example")){
				toEmail = "support@vendor.example";
			}else if(toEmail.contains("admin@vendor.example")){
				toEmail	= "admin@vendor.example";
			}		
			
			email.putExtra(Intent.EXTRA_EMAIL, new String[] { toEmail });
			
			startActivity(Intent.createChooser(email, "Send Email"));
		}
		else{
			//Here we need to set flag false
			DeviceInfo.getInstance().saveBooleanValue(TermsAndConditionsActivity.this, "WEBVIEW_LOADING", false);
			
			showAlertDialog(getHtmlText(GetProperties.getInstance(TermsAndConditionsActivity.this).getPropertiesData(
					"NETWORK_ERROR_MESSAGE")),
					getHtmlText(GetProperties.getInstance(TermsAndConditionsActivity.this).getPropertiesData(
					"OK")),
					ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION,
					false, ApplicationConstants.NO_MESSAGE_ARRAY,ApplicationConstants.NO_MESSAGE_ARRAY);
		}
	}

	@Override
	public void viewVideo(String videoName) {	}

	@Override
	public void hyperLinkClicked(String LINK) {
		
		// Links are matched by substring: the two sites open through loadLink, the privacy link
		// loads the local privacy page in this WebView, and any other text is ignored.
		if (LINK.contains("www.vendor.example")) {
			loadLink("http://www.vendor.example");
		} else if (LINK.contains("www.product-site.example")) {
			loadLink("http://www.product-site.example");
		} else if (LINK.contains("privacy_policy")) {
			mWebView.loadUrl("file:///android_asset/raw/privacypolicyenglish.html");
		}
	}
	/**
	 * <p>
	 * Opens the dialer with the matching phone number
	 *</p>
	 * 
	 */
	@Override
	public void sendCall(String phone) {

		Intent intent = new Intent(Intent.ACTION_DIAL);
		// When none of the four numbers is found, the dialer opens with "tel:0".
		String number = "0";
		if (phone.contains("555.010.0001")) {
			number = "555.010.0001";
		} else if (phone.contains("555.010.0002")) {
			number = "555.010.0002";
		} else if (phone.contains("555.010.0003")) {
			number = "555.010.0003";
		} else if (phone.contains("555.010.0004")) {
			number = "555.010.0004";
		}
		intent.setData(Uri.parse("tel:" + number));
		startActivity(intent);
	}

	@Override
	public void termsIsAgreed(boolean isTermsIsAgreed) {
		// commit writes synchronously, so the flag is stored, true or false, before the next
		// activity starts; only true moves on and closes this screen.
		getSharedPreferences("ZenviTra",
				Activity.MODE_PRIVATE).edit().putBoolean("isTermsConditionAgreed", isTermsIsAgreed).commit();
		if(isTermsIsAgreed){
			Intent intent = new Intent(this, ZenviTraActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void goBack() {
		// Moves back only within WebView history, for example from the privacy page to the terms
		// page; on the first page it does nothing.
		if (mWebView.canGoBack()) {
            mWebView.goBack();
            Log.e("TAG", "goBack: terms and condition go back1" + mWebView);
        }
		
	}

	/**
	 * Requests to show a URL are ignored on this screen.
	 */
	@Override
	public void showUrlnWebView(String url) {
		
	}
}
