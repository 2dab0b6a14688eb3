/*
 * Shows one help page in a WebView and answers the callbacks that the page's scripts and the web
 * view client raise while it is open. onCreate reads the intent bundle and then builds the screen
 * in one of three modes: grid content loaded straight from a property, a list entry with a sub
 * header, or a contact entry. Page links, videos, tables, PDFs, email and phone requests each
 * start another activity or reload the view. Coming back from the PDF viewer, or a refresh
 * callback, runs refreshViews. refreshViews rebuilds the sub header names and reloads the current
 * page in the currently selected language. The string indices mSelectedPosition and
 * tempSelectedPostion, and the int mPosition, are shared by setup and refresh and must stay valid
 * indices into the grid, list and contact arrays.
 */
package com.zenviTra;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.Callbacks;
import com.zenviTra.utils.CustomTextView;
import com.zenviTra.utils.CustomWebViewClient;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.JavaScriptInterface;
import com.zenviTra.utils.LogReader;
import com.zenviTra.utils.PropertyStrings;

/**
 * Activity for one detail page; it receives the detail callbacks and uses inherited members such
 * as backButton, gridIconNames, contactUsListItems, getHtmlText, showAlertDialog and loadLink.
 */
public class DetailedViewActivity extends SuperActivity implements Callbacks.DetailViewItemCallBack {

    /**
     * Displays every page; both back handlers step back through its history before they finish the
     * activity.
     */
    private WebView mWebView = null;
    /**
     * The bundle's "Detail_Item" value; depending on the mode it is a property key, inline HTML
     * (contact entry 0) or a URL to load.
     */
    private String mDetailText = null;
    /**
     * Built with the stored language; refreshViews pushes the current language into it before
     * reloading.
     */
    private CustomWebViewClient client;
    /**
     * Shown in onCreate and replaced by a new dialog in viewVideo; onResume and onYoutubeError
     * dismiss whichever dialog is current.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Numeric string used to index gridIconNames; it is read from the bundle only in quick-start
     * mode, and the value "6" changes the first sub header entry.
     */
    private String mSelectedPosition = null;
    private CustomTextView mTextViewSubHeader = null;
    private TextView mHeader = null;
    /**
     * Index into lstName that picks the sub header, or the contact header on the contact screen.
     */
    private int mPosition = 0;
    /**
     * Filled by getSubHeaderData or getHeaderDataForContactUs; whichever ran last decides what
     * loadingCompleted puts back into the sub header.
     */
    private String[] lstName = null;
    /**
     * Holds this activity; it is set in onCreate before initializeViews hands it to the JavaScript
     * interface and to the client.
     */
    private DetailedViewActivity DETAILED_VIEW_ACTIVITY_INSTANCE = null;
    private String mVideoName = null;
    /**
     * Read from the bundle; when true, the page HTML is taken straight from the property named by
     * mDetailText.
     */
    boolean FROM_GRIDVIEW = false;
    /**
     * Compared for exact equality in hyperLinkClicked and getLink, so this link is opened as a PDF
     * and passed through unchanged.
     */
    private static String Naida_Pdf_url = "https://docs.google.com/viewerng/viewer?url=https://docs.vendor.example/app-links/guide-one.pdf";
    /**
     * Same exact-match treatment as the field above, for a second PDF link.
     */
    private static String tv_connect_url = "https://docs.google.com/viewerng/viewer?url=https://docs.vendor.example/app-links/guide-two.pdf";
    /**
     * Set when a page link loads another page into this view; loadingCompleted clears it once and
     * leaves the sub header text that was set for that link.
     */
    boolean hyperLinkLoaded = false;
    /**
     * Numeric string that selects which entry of PropertyStrings.listArrays supplies the sub
     * header keys.
     */
    private String tempSelectedPostion = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogReader.getInstance().e("", "onCreate");
        // Portrait is requested again in onResume, onPause, onKeyDown and onConfigurationChanged,
        // so the screen stays portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mProgressDialog = new ProgressDialog(DetailedViewActivity.this);
        // The dialog is also handed to the web view client; onResume dismisses it if it is still
        // showing.
        showProgressDailouge(mProgressDialog);
        // Must be assigned before initializeViews, which passes it to the JavaScript interface and
        // the client.
        DETAILED_VIEW_ACTIVITY_INSTANCE = DetailedViewActivity.this;
        // Settings-icon mode leaves mSelectedPosition unread and builds the view without the sub
        // header, which gives the contact screen unless FROM_GRIDVIEW is set; otherwise the
        // quick-start list mode is used.
        if (PropertyStrings.getInstance().isShowSettingsIcon()) {
            setCustomContentView(R.layout.activity_detailedview, true, false);
            getBundleData(false);
            initializeViews(false);
        } else {
            setCustomContentView(R.layout.activity_detailedview);
            getBundleData(true);
            initializeViews(true);
        }
        // Same back behaviour as the hardware key in onKeyDown, but without the transition
        // override.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogReader.getInstance().e("", "onResume");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Covers the dialog shown in onCreate, because onResume runs right after creation.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Coming back from the PDF viewer reloads the page; any other return keeps the page shown
        if (getSharedPreferences("ZenviTra", Context.MODE_PRIVATE).getBoolean("isFromPDF", false)) {
            // The flag is cleared with a synchronous commit before the reload, so later resumes
            // keep the page as it is.
            getSharedPreferences("ZenviTra", Context.MODE_PRIVATE).
                    edit()
                    .putBoolean("isFromPDF", false).commit();
            refreshViews();
        }
    }

    @Override
    public void onActivityResult() {
        refreshViews();
    }

    /**
     * initialize the view components.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initializeViews(boolean shouldShowIconAndBackbutton) {
        // Exposed to page scripts under the name "Android" further down, which is how the page
        // reaches the callback methods of this activity.
        JavaScriptInterface jsi = new JavaScriptInterface(DETAILED_VIEW_ACTIVITY_INSTANCE);
        mTextViewSubHeader = (CustomTextView) findViewById(R.id.subHeader);
        mHeader = (TextView) findViewById(R.id.screen_title);
        // Language is read from the "language_selected" preference and falls back to the first
        // entry of LANGUAGE_FILE_NAMES.
        client = new CustomWebViewClient(DETAILED_VIEW_ACTIVITY_INSTANCE, getSharedPreferences("ZenviTra", Context.MODE_PRIVATE).getString("language_selected", ApplicationConstants.LANGUAGE_FILE_NAMES[0]), mProgressDialog);
        mWebView = (WebView) findViewById(R.id.webView);
        // The getColor overload that takes a theme exists from API 23; older devices use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWebView.setBackgroundColor(getResources().getColor(R.color.white, null));
        } else {
            mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Clearing cache and history means canGoBack is false on the first page, so back finishes
        // the activity from there.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.clearView();
        mWebView.addJavascriptInterface(jsi, "Android");
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportZoom(false);
        // Pages are reloaded from source each time and not served from the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(client);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Any exception in the mode setup, such as a parse failure on a null or non-numeric
        // position, is logged with the position and leaves the view unfilled.
        try {

            if (FROM_GRIDVIEW) {
                // The header is the property for the grid icon at the selected index; for example
                // "2" gives gridIconNames[2], whose property value is shown as HTML.
                mHeader.setText(getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelectedPosition)])));
                // The assets base URL lets relative links and images in the property HTML resolve
                // against the app's assets.
                mWebView.loadDataWithBaseURL("file:///android_asset/",
                        GetProperties.getInstance(this).getPropertiesData(mDetailText), "text/html", "utf-8", null);
            } else if (shouldShowIconAndBackbutton) {
                // Quick-start list mode: header from the grid icon, sub header from the selected
                // list, and the page chosen by loadWeburls.
                LogReader.getInstance().e("", "HEADER" + gridIconNames[Integer.parseInt(mSelectedPosition)]);
                mHeader.setText(getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelectedPosition)])));
                // Must run before lstName[mPosition] is read on the following lines.
                getSubHeaderData();
                mTextViewSubHeader.setVisibility(View.VISIBLE);
                mTextViewSubHeader.setText(getHtmlText(lstName[mPosition]));
                LogReader.getInstance().e("", "SUBHEADER" + getHtmlText(lstName[mPosition]));
                mTextViewSubHeader.setFontTypeface();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTextViewSubHeader.setTextColor(getResources().getColor(R.color.blue, null));
                } else {
                    mTextViewSubHeader.setTextColor(getResources().getColor(R.color.blue));
                }
                // Stops any load in progress so that it cannot finish after the page requested
                // next.
                mWebView.stopLoading();
                loadWeburls(mDetailText);

            } else {
                //FOR CONTACTS SCREEN
                Log.d("POSITION", "-->  " + mPosition + "  text  " + mDetailText + "");
                // Contact mode has no sub header, and its header is set as plain text instead of
                // through getHtmlText.
                mTextViewSubHeader.setVisibility(View.GONE);
                getHeaderDataForContactUs();
                mHeader.setText(lstName[mPosition]);
                // Entry 0 carries inline HTML and is shown without focus; every other entry is a
                // URL that is loaded only when the network is available.
                if (mPosition == 0) {
                    mWebView.setFocusableInTouchMode(false);
                    mWebView.setFocusable(false);
                    mWebView.loadDataWithBaseURL("file:///android_asset/",
                            mDetailText, "text/html", "utf-8", null);
                } else {
                    if (DeviceInfo.getInstance().checkNetworkStatus(DETAILED_VIEW_ACTIVITY_INSTANCE)) {
                        mWebView.loadUrl(mDetailText);
                    } else {
                        // The loading flag is stored as false before the network error alert is
                        // shown; viewVideo, sendEmail and loadPdf do the same.
                        DeviceInfo.getInstance().saveBooleanValue(DetailedViewActivity.this, "WEBVIEW_LOADING", false);
                        showAlertDialog(getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("NETWORK_ERROR_MESSAGE")), getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("OK")), ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY, ApplicationConstants.NO_MESSAGE_ARRAY);
                    }
                }
            }
        } catch (Exception e) {
            LogReader.getInstance().e("", "position from bundle --> " + mSelectedPosition);
            e.printStackTrace();
        }
    }

    /**
     * Listed keys load the file location that getFileLoaction returns for a page key; any other
     * key is treated as a property whose value is HTML.
     */
    private void loadWeburls(String url) {
        switch (url) {
            case "NAIDACL_PROCESSOR_PARTS":
                mWebView.loadUrl(getFileLoaction("NAIDACL_PROCESSOR_PARTS"));
                break;
            case "NAIDACL_OPERATING_YOUR_PROCESSOR":
                mWebView.loadUrl(getFileLoaction("NAIDACL_OPERATING_YOUR_PROCESSOR"));
                break;
            case "NAIDACL_WEARING_YOUR_PROCESSOR_OFF_THE_EAR":
                mWebView.loadUrl(getFileLoaction("NAIDACL_WEARING_YOUR_PROCESSOR_OFF_THE_EAR"));
                break;
            case "NAIDACL_USING_YOUR_PHONE":
                mWebView.loadUrl(getFileLoaction("NAIDACL_USING_YOUR_PHONE"));
                break;
            case "NAIDACL_LISTENING_CHECK":
                mWebView.loadUrl(getFileLoaction("NAIDACL_LISTENING_CHECK"));
                break;
            case "NAIDACL_ASSEMBLING_YOUR_PROCESSOR":
                mWebView.loadUrl(getFileLoaction("NAIDACL_ASSEMBLING_YOUR_PROCESSOR"));
                break;
            case "NAIDACL_CARING_FOR_YOUR_DEVICE":
                mWebView.loadUrl(getFileLoaction("NAIDACL_CARING_FOR_YOUR_DEVICE"));
                break;
            case "NAIDACL_ACOUSTIC_EARHOOK":
                mWebView.loadUrl(getFileLoaction("NAIDACL_ACOUSTIC_EARHOOK"));
                break;
            case "TROUBLESHOOTING_AB_MY_PILOT":
                mWebView.loadUrl(getFileLoaction("TROUBLESHOOTING_AB_MY_PILOT"));
                break;
            case "TROUBLESHOOTING_NAIDACL":
                mWebView.loadUrl(getFileLoaction("TROUBLESHOOTING_NAIDACL"));
                break;
            case "AB_SUPPORT_ADDRESS_PHONE":
                mWebView.loadUrl(getFileLoaction("AB_SUPPORT_ADDRESS_PHONE"));
                break;
            case "WIRELESS_CONNECTIVITY_COMPILOT":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_COMPILOT"));
                break;
            case "WIRELESS_CONNECTIVITY_ROGER":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_ROGER"));
                break;
            case "WIRELESS_CONNECTIVITY_TV_LINK_II":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_TV_LINK_II"));
                break;
            case "WIRELESS_CONNECTIVITY_REMOTE_MIC":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_REMOTE_MIC"));
                break;
            case "NAIDA_CI_CONNECT":
                mWebView.loadUrl(getFileLoaction("NAIDA_CI_CONNECT"));
                break;
            case "PHONAK_TV_CONNECTOR":
                mWebView.loadUrl(getFileLoaction("PHONAK_TV_CONNECTOR"));
                break;
            case "WIRELESS_CONNECTIVITY_DECT_PHONE":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_DECT_PHONE"));
                break;
            case "WIRELESS_CONNECTIVITY_EASY_CELL":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_EASY_CELL"));
                break;
            case "WIRELESS_CONNECTIVITY_AB_MYPILOT":
                mWebView.loadUrl(getFileLoaction("WIRELESS_CONNECTIVITY_AB_MYPILOT"));
                break;
            case "HEARING_IN_NOISE_PROVEN_INNOVATION":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_NOISE_PROVEN_INNOVATION"));
                break;
            case "HEARING_IN_NOISE_PHONAK":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_NOISE_PHONAK"));
                break;
            case "HEARING_IN_NOISE_WIRELESS_CONNECTIVITY":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_NOISE_WIRELESS_CONNECTIVITY"));
                break;
            case "HEARING_IN_NOISE_HEARING_REHAB":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_NOISE_HEARING_REHAB"));
                break;
            case "USING_PHONE_AB_INNOVATION":
                mWebView.loadUrl(getFileLoaction("USING_PHONE_AB_INNOVATION"));
                break;
            case "USING_PHONE_WIRELESS_CONNECTIVITY":
                mWebView.loadUrl(getFileLoaction("USING_PHONE_WIRELESS_CONNECTIVITY"));
                break;
            case "ENJOYMUSIC_PROOVEN_INNOVATION":
                mWebView.loadUrl(getFileLoaction("ENJOYMUSIC_PROOVEN_INNOVATION"));
                break;
            case "ENJOYMUSIC_WIRELESS_CONNECTIVITY":
                mWebView.loadUrl(getFileLoaction("ENJOYMUSIC_WIRELESS_CONNECTIVITY"));
                break;
            case "ENJOYMUSIC_MUSICAL_REHAB":
                mWebView.loadUrl(getFileLoaction("ENJOYMUSIC_MUSICAL_REHAB"));
                break;
            case "HEARING_WITH_EARS_BVST":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_NOISE_PHONAK"));
                break;
            case "HEARING_WITH_EARS_NAIDA_LINK":
                mWebView.loadUrl(getFileLoaction("HEARING_WITH_EARS_NAIDA_LINK"));
                break;
            case "HEARING_WITH_EARS_NAIDA_CROS":
                mWebView.loadUrl(getFileLoaction("HEARING_WITH_EARS_NAIDA_CROS"));
                break;
            case "HEARING_IN_WATER_AQUA_CASE":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_WATER_AQUA_CASE"));
                break;
            case "HEARING_IN_WATER_AQUA_MIC":
                mWebView.loadUrl(getFileLoaction("HEARING_IN_WATER_AQUA_MIC"));
                break;
            default:
                // Unlisted keys render their property text against the assets base, the same way
                // grid mode does.
                mWebView.loadDataWithBaseURL("file:///android_asset/",
                        GetProperties.getInstance(this).getPropertiesData(url), "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void viewVideo(String videoName) {
        // Online only; the new dialog stays up until onResume or onYoutubeError, and mVideoName is
        // kept for downloadVideoError.
        if (DeviceInfo.getInstance().checkNetworkStatus(DetailedViewActivity.this)) {
            mProgressDialog = new ProgressDialog(DetailedViewActivity.this);
            showProgressDailouge(mProgressDialog);
            mVideoName = videoName;
            // The player receives the video's property value inside a one-element array under the
            // "url" extra.
            String[] urlToLoad = new String[1];
            urlToLoad[0] = GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData(videoName);
            Intent goToIntent = new Intent(DETAILED_VIEW_ACTIVITY_INSTANCE, YoutubePlayerWebviewActivity.class);
            goToIntent.putExtra("url", urlToLoad);
            startActivity(goToIntent);
        } else {
            DeviceInfo.getInstance().saveBooleanValue(DetailedViewActivity.this, "WEBVIEW_LOADING", false);
            showAlertDialog(getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("NETWORK_ERROR_MESSAGE")), getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("OK")), ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY, ApplicationConstants.NO_MESSAGE_ARRAY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("DetailedViewActivity", "onDestroy: ");
        LogReader.getInstance().e("", "onDestroy");
        // Resets the shared settings-icon flag so that the next detail screen opens in quick-start
        // mode unless a caller sets the flag again.
        PropertyStrings.getInstance().ShowSettingsIcon(false);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it steps back in the WebView's history, or finishes without an
        // exit animation when there is none; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogReader.getInstance().e("", "onKeyDown");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getting the bundle data from the calling activity.
     */
    void getBundleData(boolean isQuickStartGridClicked) {
        // The caller's data sits in a nested bundle under "bundle"; without it the fields keep
        // their defaults of null, 0 and false.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Only quick-start mode reads the selected grid position.
            if (isQuickStartGridClicked)
                mSelectedPosition = bundle.getString("selected_item_position");
            mDetailText = bundle.getString("Detail_Item");
            tempSelectedPostion = bundle.getString("temp_seletced_item");
            mPosition = bundle.getInt("position");
            FROM_GRIDVIEW = bundle.getBoolean("FROM_GRIDVIEW");
            Log.d("", "mDetailText    " + mDetailText + "");
        }
    }

    /**
     * The order matters: the sub header names are rebuilt before they are indexed, and the
     * language is updated before the page is reloaded through the client.
     */
    void refreshViews() {
        //*****whenever we are getting back from other activity this code needs to be executed for proper updating the view******
        Log.d("", "refreshViews");
        getSubHeaderData();
        mTextViewSubHeader.setText(getHtmlText(lstName[mPosition]));
        // Requires mSelectedPosition to hold a numeric string, as in quick-start mode.
        mHeader.setText(getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData(gridIconNames[Integer.parseInt(mSelectedPosition)])));
        mWebView.stopLoading();
        client.setLanguage(getSharedPreferences("ZenviTra", Context.MODE_PRIVATE).getString("language_selected", ApplicationConstants.LANGUAGE_FILE_NAMES[0]));
        loadWeburls(mDetailText);
    }

    /**
     * Fills the sub header names of the selected list.
     */
    void getSubHeaderData() {
        // When the shared lists are missing or empty, addItems fills them first and the same
        // lookup is then repeated.
        if (PropertyStrings.getInstance().listArrays() != null && PropertyStrings.getInstance().listArrays().size() > 0) {
            // The array size equals the number of keys in the selected list; for example
            // tempSelectedPostion "3" with five keys gives five names.
            lstName = new String[PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelectedPostion)).length];
        } else {
            LogReader.getInstance().e(getClass().getSimpleName(), "after null condition");
            PropertyStrings.getInstance().addItems();
            lstName = new String[PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelectedPostion)).length];
        }

        for (int i = 0; i < lstName.length; i++) {
            // With grid position "6", the first entry uses the LIST_4_2 property in place of the
            // list's own first key; the other entries resolve normally.
            if (mSelectedPosition.equals("6")) {
                if (i == 0) {
                    lstName[i] = GetProperties.getInstance(this).getPropertiesData("LIST_4_2");
                } else {
                    lstName[i] = GetProperties.getInstance(this).getPropertiesData(PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelectedPostion))[i]);
                }
            } else {
                lstName[i] = GetProperties.getInstance(this).getPropertiesData(PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelectedPostion))[i]);
            }
        }
    }

    void getHeaderDataForContactUs() {
        // One localized name per contact item, in the same order, so mPosition picks the header of
        // the chosen contact.
        lstName = new String[contactUsListItems.length];
        for (int i = 0; i < contactUsListItems.length; i++) {
            lstName[i] = GetProperties.getInstance(DETAILED_VIEW_ACTIVITY_INSTANCE).getPropertiesData(contactUsListItems[i]);
        }
    }

    @Override
    public void showTableView(String fullTableData) {
        /*
     *   EVERY TABLE CONTENT CLICK---->  IT REFERS BACK TO THE  ACTIVITY FOR CALLING TABLE WEBVIEW ACTIVITY TO LOAD THE TABLE DATA
     */
        Intent goToIntent = new Intent(DETAILED_VIEW_ACTIVITY_INSTANCE, TableWebViewActivity.class);
        // The table markup from the page goes to the table screen under "TABLENAME".
        Bundle bundle = new Bundle();
        bundle.putString("TABLENAME", fullTableData);
        goToIntent.putExtras(bundle);
        startActivity(goToIntent);


    }


    @Override
    public void downloadVideoError(int errorCode) {
        /*
     *   HANDLES THE RESULT CODES OF A VIDEO DOWNLOAD
     */

        if (errorCode == ApplicationConstants.DOWNLOAD_ERROR) {
            // Download failure shows a retry alert; success shows a toast and then plays; an
            // already available video plays with no toast; any other code does nothing.
            showAlertDialog(getResources().getString(R.string.try_again), getResources().getString(R.string.Button_ok), null, true, ApplicationConstants.NO_ACTION, ApplicationConstants.NO_ACTION, false, null, null);
        } else if (errorCode == ApplicationConstants.DOWNLOAD_SUCCESS) {
            //download completed
            Toast.makeText(DETAILED_VIEW_ACTIVITY_INSTANCE, getResources().getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
            Intent goToIntent = new Intent(this, PlayVideoActivity.class);
            Bundle bundle = new Bundle();
            // mVideoName is the name stored by the last viewVideo call.
            bundle.putString("VIDEO_NAME", mVideoName);
            goToIntent.putExtras(bundle);
            startActivity(goToIntent);
        } else if (errorCode == ApplicationConstants.VIDEO_AVAILABLE) {
            Intent goToIntent = new Intent(this, PlayVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_NAME", mVideoName);
            goToIntent.putExtras(bundle);
            startActivity(goToIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogReader.getInstance().e("", "onPause");
        // Portrait is requested again when the activity pauses.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogReader.getInstance().e("", "onStop");
    }

    @Override
    public void showUrlnWebView(String url) {
        // Page requests to open a URL are passed to the inherited loadLink.
        loadLink(url);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The portrait request is repeated after any configuration change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LogReader.getInstance().e("", "onConfigurationChanged");
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogReader.getInstance().e("", "onStart");
    }


    @Override
    protected void onRestart() {

        super.onRestart();
        LogReader.getInstance().e("", "onRestart");
    }

    @Override
    public void loadingCompleted() {
        // After a page link load the flag is cleared and the link's own sub header text stays;
        // otherwise the sub header is shown again with lstName[mPosition].
        if (hyperLinkLoaded) {
            //for hyperLink represented in webview
            hyperLinkLoaded = false;
        } else {
            mTextViewSubHeader.setVisibility(View.VISIBLE);
            mTextViewSubHeader.setText(getHtmlText(lstName[mPosition]));
        }
        // Resets the shared list-item clicked state once a load has completed.
        DeviceInfo.getInstance().setListItemClikedState(false);
    }

    @Override
    public void termsIsAgreed(boolean isAgreed) {
        //Do Nothing
    }

    @Override
    public void goBack() {
        //Do Nothing
    }

    @Override
    public void sendEmail(String emailAddress) {
        // Online only; if the given address contains one of two known addresses it is replaced by
        // exactly that address, dropping surrounding text, and any other address is sent as given.
        if (DeviceInfo.getInstance().checkNetworkStatus(DetailedViewActivity.this)) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Us");
            // Starting a new task lets the email chooser launch separately from this activity's
            // task.
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (emailAddress.contains("contact.one@mail.example")) {
                emailAddress = "contact.one@mail.example";
            } else if (emailAddress.contains("contact.two@mail.example")) {
                emailAddress = "contact.two@mail.example";
            }
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } else {
            DeviceInfo.getInstance().saveBooleanValue(DetailedViewActivity.this, "WEBVIEW_LOADING", false);
            showAlertDialog(getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("NETWORK_ERROR_MESSAGE")), getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("OK")), ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY, ApplicationConstants.NO_MESSAGE_ARRAY);
        }
    }

    @Override
    public void hyperLinkClicked(String url) {
        // Checks run in order and the first substring match wins, so a link containing both
        // "User_guide" and "local_video" opens as a PDF.
        if (url.contains("wirelessconnectivity")) {
            Bundle bundle = new Bundle();
            // Opens the list screen at position "1" without a transition animation.
            bundle.putString("position", "1");
            Intent goToIntent = new Intent(DETAILED_VIEW_ACTIVITY_INSTANCE, ListActivity.class);
            goToIntent.putExtra("bundle", bundle);
            startActivity(goToIntent);
            overridePendingTransition(0, 0);
        } else if (url.contains("AquaCase.html")) {
            // Loaded inside this view; the flag stops loadingCompleted from overwriting the sub
            // header set on the next line.
            hyperLinkLoaded = true;
            mTextViewSubHeader.setText("AquaCase");
            mWebView.loadUrl(getFileLoaction("HEARING_IN_WATER_AQUA_CASE"));
        } else if (url.contains("User_guide")) {
            // The current sub header and header become the PDF screen's title and heading.
            loadPdf(url, mTextViewSubHeader.getText().toString(), mHeader.getText().toString());
        } else if (url.contains("enjoying_music_rehab")) {
            loadLink("http://www.site-one.example/EN/");
        } else if (url.contains("Tv_Link_html")) {
            loadLink("http://elearning.site-two.example/support/tv-and-music-set-gb/gb/story_html5.html");
        } else if (url.contains("roger_pen_html")) {
            loadLink("https://www.site-three.example/us/en/support/product-support/wireless-accessories/roger-pen/overview-roger-pen.html");
        } else if (url.contains("roger_clip_on_mic_html")) {
            loadLink("https://www.site-three.example/us/en/support/product-support/wireless-accessories/roger-clip-on-mic/overview-roger-clip-on-mic.html");
        } else if (url.contains("ListeningRoom")) {
            loadLink("http://www.site-four.example");
        } else if (url.contains("local_video")) {
            loadLocalVideos(url);
        } else if (url.contains("www.youtube.com")) {
            loadLink(url);
        }

        // Exact matches on the two fixed PDF links are checked apart from the chain above and stop
        // the WebView's own load first.
        if (url.equals(Naida_Pdf_url)) {
            mWebView.stopLoading();
            loadPdf(url, mTextViewSubHeader.getText().toString(), mHeader.getText().toString());
        }
        if (url.equals(tv_connect_url)) {
            mWebView.stopLoading();
            loadPdf(url, mTextViewSubHeader.getText().toString(), mHeader.getText().toString());
        }
    }

    @Override
    public void sendCall(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // Stays "0" unless the text contains one of the known numbers, which is then dialled
        // exactly as listed.
        String Phone_no = "0";
        if (phoneNumber.contains("+1.555.010.0100")) {

            Phone_no = "+1.555.010.0100";
        } else if (phoneNumber.contains("+1.555.010.0101")) {

            Phone_no = "+1.555.010.0101";
        } else if (phoneNumber.contains("+1.555.010.0102")) {

            Phone_no = "+1.555.010.0102";
        } else if (phoneNumber.contains("+1.555.010.0103")) {

            Phone_no = "+1.555.010.0103";
        } else if (phoneNumber.contains("+1.555.010.0104")) {

            Phone_no = "+1.555.010.0104";
        }

        callIntent.setData(Uri.parse("tel:" + Phone_no));
        startActivity(callIntent);
    }

    private void loadLocalVideos(String link) {
        switch (link) {
            case "file:///android_asset/raw/local_video/ASSEMBING_UHP":
                startPlayVideoActivity("ASSEMBING_UHP", "android.resource://" + getPackageName() + "/" + R.raw.assembing_uhp);
                break;
            case "file:///android_asset/raw/local_video/CONNECTING_UHP":
                startPlayVideoActivity("CONNECTING_UHP", "android.resource://" + getPackageName() + "/" + R.raw.connecting_uhp);
                break;
            case "file:///android_asset/raw/local_video/CONNECTING_TMIC":
                // The video name passed on can differ from the link segment, as here, where the
                // earhook name is used for the TMIC clip.
                startPlayVideoActivity("CONNECTING_EARHOOK", "android.resource://" + getPackageName() + "/" + R.raw.connecting_tmic);
                break;
            case "file:///android_asset/raw/local_video/REMOVE_TMIC":
                startPlayVideoActivity("REMOVING_EARHOOK", "android.resource://" + getPackageName() + "/" + R.raw.remove_tmic);
                break;
            case "file:///android_asset/raw/local_video/ATTACH_TMIC":
                startPlayVideoActivity("ATTACHING_TMIC2", "android.resource://" + getPackageName() + "/" + R.raw.attach_tmic);
                break;
            case "file:///android_asset/raw/local_video/USE_ZINC_AIR":
                startPlayVideoActivity("ZINCAIR_BATTERY", "android.resource://" + getPackageName() + "/" + R.raw.use_zinc_air);
                break;
            case "file:///android_asset/raw/local_video/ATTACH_AND_REMOVE":
                startPlayVideoActivity("ATTACHING_REMOVING_BATTERY", "android.resource://" + getPackageName() + "/" + R.raw.attach_and_remove);
                break;
            case "file:///android_asset/raw/local_video/INSERT_POWERCEL_BATTERIES":
                startPlayVideoActivity("INSERTING_POWERCELL_INTO_CHARGER", "android.resource://" + getPackageName() + "/" + R.raw.insert_powercel_batteries);
                break;
            case "file:///android_asset/raw/local_video/TURN_OFF":
                startPlayVideoActivity("TURNING_ON_OFF", "android.resource://" + getPackageName() + "/" + R.raw.turn_off);
                break;
            case "file:///android_asset/raw/local_video/USE_VOLUME_CONTROL":
                startPlayVideoActivity("USING_VOLUME_CONTROL", "android.resource://" + getPackageName() + "/" + R.raw.use_volume_control);
                break;
            case "file:///android_asset/raw/local_video/USING_PROGRAME_BUTTON":
                startPlayVideoActivity("USING_PROGRAM_BUTTON", "android.resource://" + getPackageName() + "/" + R.raw.using_progrmae_button);
                break;
            case "file:///android_asset/raw/local_video/STANDBY_MODE":
                startPlayVideoActivity("STANDBYMODE", "android.resource://" + getPackageName() + "/" + R.raw.standby_mode);
                break;
            case "file:///android_asset/raw/local_video/EXIT_STANDBY_MODE":
                startPlayVideoActivity("EXIT_STANDBYMODE", "android.resource://" + getPackageName() + "/" + R.raw.exit_standby_mode);
                break;
            case "file:///android_asset/raw/local_video/LISTENING_CHECK":
                startPlayVideoActivity("LISTENING_CHECK", "android.resource://" + getPackageName() + "/" + R.raw.using_listening_check);
                break;
        }
    }

    void startPlayVideoActivity(String video_name, String path) {
        // The player gets the video name, the caption index from the "language_number_selected"
        // preference (default 0) and the resource path.
        Intent showVideoAfterDownload = new Intent(this, PlayVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_NAME", video_name);
        bundle.putInt("caption", getSharedPreferences("ZenviTra", Context.MODE_PRIVATE).getInt("language_number_selected", 0));
        bundle.putString("VIDEO_PATH", path);
        showVideoAfterDownload.putExtras(bundle);
        startActivity(showVideoAfterDownload);
    }

    private void loadPdf(String link, String subHeader, String header) {
        // Online only; the link is first resolved through getLink, and the grid position is passed
        // along with the titles.
        if (DeviceInfo.getInstance().checkNetworkStatus(DetailedViewActivity.this)) {
            Intent goToIntent = new Intent(this, PdfViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("LINK", getLink(link));
            bundle.putString("TITLE", subHeader);
            bundle.putString("HEADING", header);
            bundle.putString("SELECTED_POSITION", mSelectedPosition);
            goToIntent.putExtras(bundle);
            startActivity(goToIntent);
        } else {
            DeviceInfo.getInstance().saveBooleanValue(DetailedViewActivity.this, "WEBVIEW_LOADING", false);
            showAlertDialog(getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("NETWORK_ERROR_MESSAGE")), getHtmlText(GetProperties.getInstance(DetailedViewActivity.this).getPropertiesData("OK")), ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY, ApplicationConstants.NO_MESSAGE_ARRAY);
        }
    }

    private String getLink(String link) {
        // Substring checks are ordered so that longer keys are tested before shorter keys
        // contained in them; each match returns the property value for that key.
        if (link.contains("User_guide_ComPilot")) {

            return GetProperties.getInstance(this).getPropertiesData("User_guide_ComPilot");

        } else if (link.contains("User_guide_Roger17")) {

            return GetProperties.getInstance(this).getPropertiesData("User_guide_Roger17");

        } else if (link.contains("User_guide_Roger_Pen")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_Roger_Pen");

        } else if (link.contains("User_guide_Roger_Clip_On_Mic")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_Roger_Clip_On_Mic");

        } else if (link.contains("User_guide_TV_Link")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_TV_Link");

        } else if (link.contains("User_guide_Remote_Mic")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_Remote_Mic");

        } else if (link.contains("User_guide_DECT_Phone")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_DECT_Phone");

        } else if (link.contains("User_guide_EasyCall")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_EasyCall");

        } else if (link.contains("User_guide_AquaCase")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_AquaCase");

        } else if (link.contains("User_guide_Naida_Link_Cros")) {
            // checked before the shorter Naida_Link key, which it contains
            return GetProperties.getInstance(this).getPropertiesData("User_guide_Naida_Link_Cros");
        } else if (link.contains("User_guide_Naida_Link")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_Naida_Link");
        } else if (link.contains("User_guide_Naida")) {
            return GetProperties.getInstance(this).getPropertiesData("User_guide_Naida");
        }

        // The two fixed PDF links are returned as they are; any other link gives an empty string.
        if (link.equals(Naida_Pdf_url)) {
            return Naida_Pdf_url;
        }

        if (link.equals(tv_connect_url)) {
            return tv_connect_url;
        }

        return "";
    }

    @Override
    public void onYoutubeError() {
        // Dismisses the dialog that viewVideo shows when the player reports an error.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }


    @Override
    public void onRefreshViews(boolean shouldRefresh) {
        // Reloads only when the caller asks for it, through the same path as onActivityResult.
        if (shouldRefresh) {
            refreshViews();
        }
    }
}
