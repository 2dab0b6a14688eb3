/*
 * Shows the topic list for one home-grid section. The section index comes as a "position" string
 * inside the "bundle" extra and selects the title from gridIconNames. tempSelected starts as that
 * index but can be redirected to list 9 or 10 by marker extras, and it picks the row keys from
 * PropertyStrings.listArrays(). The keys are translated through GetProperties into lstName. Rows
 * are rebuilt in onResume, so a language change made elsewhere shows on return. A tap looks up a
 * detail key and opens a sublist, this screen again, a link, an email chooser, a PDF viewer or
 * DetailedViewActivity.
 */
package com.zenviTra;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenviTra.adapters.ListAdapter;
import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.LogReader;
import com.zenviTra.utils.PropertyStrings;

public class ListActivity extends SuperActivity implements AdapterView.OnItemClickListener {
	
	private ListView mListView = null;
	
	/**
	 * Section index received from the caller, kept as a string and parsed wherever it is used as
	 * an index.
	 */
	private String mSelected = null;

	private Spanned mHeader;
	
	/**
	 * Translated row labels in list order. launchWebView reads the label for a tapped position
	 * from here.
	 */
	private String[] lstName = null;
	
	/**
	 * List index actually displayed and used by the tap dispatch. It differs from mSelected only
	 * when a marker extra redirects it to "9" or "10".
	 */
	private String tempSelected;
	
	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		setCustomContentView(R.layout.activity_list_activity);
		
		// initialiseViews parses mSelected as an integer, so callers must supply a numeric
		// "position" string in this bundle.
		Bundle extras = getIntent().getBundleExtra("bundle");
		if (extras != null) {
			mSelected = extras.getString("position");
		}
		initialiseViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate, so mListView and tempSelected are already set when the
		// rows are rebuilt here.
		refreshViews();
	}

	/**
	 * Initialise views
	 */
	@SuppressWarnings("deprecation")
	private void initialiseViews() {
		tempSelected = mSelected;
		// The header always comes from mSelected, so a redirected list keeps its parent section's
		// title.
		mHeader = getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelected)]));
		((TextView) findViewById(R.id.screen_title)).setText(mHeader);
		LogReader.getInstance().e(getClass().getSimpleName(), "selected Position--> " + mSelected);
		Bundle extra = getIntent().getBundleExtra("bundle");
		if (extra != null) {
			String naidaConnect = extra.getString("NAIDA_CI_CONNECT");
			String wirelessConnect = extra.getString("OTHER_WIRELESS_CONNECTIVITY");
			// If both marker extras are present, the second check runs last, so list "10" wins.
			if (naidaConnect != null && naidaConnect.equals("NAIDA_CI_CONNECT")) {
				tempSelected = "9";
			}
			if (wirelessConnect != null && wirelessConnect.equals("OTHER_WIRELESS_CONNECTIVITY")) {
				tempSelected = "10";
			}
		}
		final PropertyStrings pStrings = PropertyStrings.getInstance();
		// The PropertyStrings singleton is shared. If its lists are not filled yet, addItems fills
		// them before the chosen list's length is read.
		if (pStrings.listArrays() != null && pStrings.listArrays().size() > 0) {
			lstName = new String[pStrings.listArrays().get(Integer.parseInt(tempSelected)).length];
		} else {
			pStrings.addItems();
			lstName = new String[pStrings.listArrays().get(Integer.parseInt(tempSelected)).length];
		}
		for(int i = 0; i < lstName.length; i++) {
			// Each key is translated in place. For example, a list of three keys gives three
			// labels at the same positions.
			lstName[i] = GetProperties.getInstance(this).getPropertiesData(pStrings.listArrays().get(Integer.parseInt(tempSelected))[i]);
		}
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setAdapter(new ListAdapter(this, lstName));
		mListView.setOnItemClickListener(this);
	}
	
	@SuppressWarnings("deprecation")
	private void refreshViews() {
		// Rebuilds the labels with a new adapter instead of updating the old one, so every row is
		// re-read from the current properties.
		lstName = new String[PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelected)).length];
		for(int i = 0; i < lstName.length; i++) {
			lstName[i] = GetProperties.getInstance(this).getPropertiesData(PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelected))[i]);
		}
		mListView.setAdapter(new ListAdapter(this, lstName));
		mHeader = getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelected)]));
		((TextView) findViewById(R.id.screen_title)).setText(mHeader);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> aParent, View aArg1, int aPosition, long aArg3) {
		LogReader.getInstance().v("ListActivity ", "Boolean " + DeviceInfo.getInstance().getListItemClickedState());
		try {
			Bundle bundle = new Bundle();
			String detailedItem = null;
			// Detail keys are indexed by mSelected and then by the tapped row. If the detail lists
			// are not loaded, addDetailedItems fills them first.
			if (PropertyStrings.getInstance().listDetailedArrays() != null) {
				detailedItem = PropertyStrings.getInstance().listDetailedArrays().get(Integer.parseInt(mSelected))[aPosition];
				bundle.putString("Detail_Item", detailedItem + "");
			} else {
				LogReader.getInstance().e(getClass().getSimpleName(), "after null condition");
				PropertyStrings.getInstance().addDetailedItems();
				detailedItem = PropertyStrings.getInstance().listDetailedArrays().get(Integer.parseInt(mSelected))[aPosition];
				bundle.putString("Detail_Item", detailedItem + "");
			}
			Log.d("detailedItem", detailedItem);
			// Dispatch is on tempSelected as a string. Sections without a case, and keys without a
			// special case, open the generic detail view.
			switch (tempSelected) {
			
			case "1":
				switch (detailedItem) {
				// These two keys open SubListActivity with target lists 9 and 10, the same indexes
				// the marker extras select.
				case "NAIDA_CI_CONNECT":
					LoadSublistNaidaConnectivity("NAIDA_CI_CONNECT", 9);
					break;
				case "OTHER_WIRELESS_CONNECTIVITY":	
					LoadSublistNaidaConnectivity("OTHER_WIRELESS_CONNECTIVITY", 10);
					break;
				default:
					launchWebView(aPosition, bundle);
					break;
				}
				break;
			case "3":
				// Wireless connectivity rows in sections 3, 4 and 5 all reopen this activity at
				// section "1".
				if (detailedItem.equals("HEARING_IN_NOISE_WIRELESS_CONNECTIVITY")) {
					loadWirelessConnectivity();
				} else if(detailedItem.equals("HEARING_IN_NOISE_HEARING_REHAB")) {
					loadLink(GetProperties.getInstance(this).getPropertiesData("THE_LISTENING_ROOM_LINK"));
				} else {
					launchWebView(aPosition, bundle);
				}
				break;
			case "4":
				if (detailedItem.equals("ENJOYMUSIC_WIRELESS_CONNECTIVITY")) {
					loadWirelessConnectivity();
				} else if(detailedItem.equals("ENJOYMUSIC_MUSICAL_REHAB")) {
					loadLink(GetProperties.getInstance(this).getPropertiesData("MUSICAL_REHAB_LINK"));
				} else {
					launchWebView(aPosition, bundle);
				}
				break;
			case "5":
				if (detailedItem.equals("USING_PHONE_WIRELESS_CONNECTIVITY")) {
					loadWirelessConnectivity();
				} else {
					launchWebView(aPosition, bundle);
				}
				break;
			case "7":
				switch (detailedItem) {
				case "TROUBLESHOOTING_EASY_CALL":
					// Each troubleshooting key maps to a property holding the guide location that
					// loadPdf hands to the viewer.
					loadPdf(GetProperties.getInstance(this).getPropertiesData("User_guide_EasyCall"), detailedItem, aPosition);
					break;
				case "TROUBLESHOOTING_REMOTE_MIC":
					loadPdf(GetProperties.getInstance(this).getPropertiesData("User_guide_Remote_Mic"), detailedItem, aPosition);
					break;
				case "TROUBLESHOOTING_ROGER":
					loadPdf(GetProperties.getInstance(this).getPropertiesData("User_guide_Roger17"), detailedItem, aPosition);
					break;
				case "TROUBLESHOOTING_TV_LINK_II":
					loadPdf(GetProperties.getInstance(this).getPropertiesData("User_guide_TV_Link"), detailedItem, aPosition);
					break;
				case "TROUBLESHOOTING_DECT_PHONE":
					loadPdf(GetProperties.getInstance(this).getPropertiesData("User_guide_DECT_Phone"), detailedItem, aPosition);
					break;
				case "TROUBLESHOOTING_COMPILOT":
					loadPdf(GetProperties.getInstance(this).getPropertiesData("User_guide_ComPilot"), detailedItem, aPosition);
					break;
				default:
					launchWebView(aPosition, bundle);
					break;
				}
				break;
			case "8":
				switch (detailedItem) {
				case "AB_SUPPORT_PHONAK_CONTACT_INFO":
					// Each support key maps to a property holding a link opened by loadLink. The
					// email key opens a mail chooser instead.
					loadLink(GetProperties.getInstance(this).getPropertiesData("PHONAK_CONTACT_INFO"));
					break;
				case "AB_SUPPORT_EMAIL_US":
					sendEmailToABSupport();
					break;
				case "AB_SUPPORT_ADVANCED_BOINICS_COM":
					loadLink(GetProperties.getInstance(this).getPropertiesData("ADVANCED_BOINICS_COM"));
					break;
				case "AB_SUPPORT_THE_LISTENING_ROOM":
					loadLink(GetProperties.getInstance(this).getPropertiesData("THE_LISTENING_ROOM_LINK"));
					break;
				case "AB_SUPPORT_HEARING_JOURNEY":
					loadLink(GetProperties.getInstance(this).getPropertiesData("AB_SUPPORT_HEARING_JOURNEY_LINK"));
					break;
				case "AB_SUPPORT_FACEBOOK_LINK":
					loadLink(GetProperties.getInstance(this).getPropertiesData("AB_FACEBOOK_LINK"));
					break;
				case "AB_SUPPORT_BEA":
					loadLink(GetProperties.getInstance(this).getPropertiesData("AB_BEA_LINK"));
					break;
				case "AB_SUPPORT_CONTACT_US":
					loadLink(GetProperties.getInstance(this).getPropertiesData("AB_SUPPORT_CONTACT_US_LINK"));
					break;
				case "AB_SUPPORT_MUSICAL_ATMOSPHERES":
					loadLink(GetProperties.getInstance(this).getPropertiesData("MUSICAL_REHAB_LINK"));
					break;
				default:
					launchWebView(aPosition, bundle);
					break;
				}
				break;
			default:
				launchWebView(aPosition, bundle);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Under Development", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Loading the sub list view
	 */
	private void LoadSublistNaidaConnectivity(String selectedItem, int selectedPosition) {
		// Passes the item key, parent section "1" and the target list index, all as strings, to
		// SubListActivity.
		Bundle bundle = new Bundle();
		bundle.putString("SelectedItem", selectedItem);
		bundle.putString("position", "1");
		bundle.putString("SelectedPos", selectedPosition+"");
		Intent i = new Intent(this,
				SubListActivity.class);
		i.putExtra("bundle", bundle);
		startActivity(i);
		overridePendingTransition(0, 0);
	}

	/**
	 * Loading wireless connectivity screen
	 */
	private void loadWirelessConnectivity() {
		Bundle bundle = new Bundle();
		// Opens a new instance of this activity at section "1". The zero transition below
		// suppresses the animation.
		bundle.putString("position", "1");
		Intent i = new Intent(this, ListActivity.class);
		i.putExtra("bundle", bundle);
		startActivity(i);
		overridePendingTransition(0, 0);
	}

	/**
	 * Loading the Naida CI connectivity list
	 */
	@SuppressWarnings("unused")
	private void loadNaidaConnectivity() {
		Bundle bundle = new Bundle();
		// initialiseViews matches this marker value and redirects tempSelected to "9". The
		// "position" of "1" keeps the parent section's header.
		bundle.putString("NAIDA_CI_CONNECT", "NAIDA_CI_CONNECT");
		bundle.putString("position", "1");
		Intent i = new Intent(this, ListActivity.class);
		i.putExtra("bundle", bundle);
		startActivity(i);
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Loading the other wireless connectivity list
	 */
	@SuppressWarnings("unused")
	private void loadOtherWirelessConnectivity() {
		Bundle bundle = new Bundle();
		// initialiseViews matches this marker value and redirects tempSelected to "10".
		bundle.putString("OTHER_WIRELESS_CONNECTIVITY", "OTHER_WIRELESS_CONNECTIVITY");
		bundle.putString("position", "1");
		Intent i = new Intent(this, ListActivity.class);
		i.putExtra("bundle", bundle);
		startActivity(i);
		overridePendingTransition(0, 0);
	}

	private void sendEmailToABSupport() {
		// The chooser is only offered when the network check passes. Otherwise "WEBVIEW_LOADING"
		// is cleared and a translated network error dialog is shown.
		if (DeviceInfo.getInstance().checkNetworkStatus(this)) {
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			email.setType("text/plain");
			email.putExtra(Intent.EXTRA_SUBJECT, "Question from myNa\u00edda CI app");
			email.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@vendor.example" });
			startActivity(Intent.createChooser(email, "Send mail using..."));
		} else {
			DeviceInfo.getInstance().saveBooleanValue(this, "WEBVIEW_LOADING", false);
			showAlertDialog(getHtmlText(GetProperties.getInstance(this).getPropertiesData("NETWORK_ERROR_MESSAGE")), getHtmlText(GetProperties.getInstance(this).getPropertiesData("OK")), ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY, ApplicationConstants.NO_MESSAGE_ARRAY);
		}
	}

	private void loadPdf(String filename, String theSelectedItem, int position) {
		// Requires a network connection, the same as email. The offline branch clears
		// "WEBVIEW_LOADING" and shows the same error dialog.
		if (DeviceInfo.getInstance().checkNetworkStatus(this)) {
			Intent showpdf = new Intent(this, PdfViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("LINK", filename);
			// The viewer title is the tapped row's key from list mSelected, translated. HEADING
			// carries the current header as plain text.
			bundle.putString("TITLE",GetProperties.getInstance(this).getPropertiesData(PropertyStrings.getInstance().listArrays().get(Integer.parseInt(mSelected))[position]));
			bundle.putString("HEADING", String.valueOf(mHeader));
			bundle.putString("SELECTED_POSITION", mSelected);
			showpdf.putExtras(bundle);
			startActivity(showpdf);
		} else {
			DeviceInfo.getInstance().saveBooleanValue(this, "WEBVIEW_LOADING", false);
			showAlertDialog(getHtmlText(GetProperties.getInstance(this).getPropertiesData("NETWORK_ERROR_MESSAGE")), getHtmlText(GetProperties.getInstance(this).getPropertiesData("OK")), ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY, ApplicationConstants.NO_MESSAGE_ARRAY);
		}
	}

	/**
	 * Launch Web View
	 * @param aPosition
	 * @param bundle
	 */
	private void launchWebView(int aPosition, Bundle bundle) {
		// Marks that a list item was clicked, the same state that onItemClick logs on entry.
		DeviceInfo.getInstance().setListItemClikedState(true);
		// aPosition must be within lstName, because the label is read from it directly.
		bundle.putString("Detail_Item_Name", lstName[aPosition]);
		bundle.putInt("position", aPosition);
		bundle.putString("selected_item_position", mSelected);
		bundle.putString("temp_seletced_item", mSelected);
		startActivity(getApplicationContext(), DetailedViewActivity.class, false, bundle);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The finish call and the zero transition make the back key close this screen without an
		// animation.
		finish();
		overridePendingTransition(0, 0);
	}
}
