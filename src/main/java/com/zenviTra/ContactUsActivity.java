/*
 * Lists contact options whose labels and targets come from the properties store, choosing between
 * two sets of key arrays by the stored language_file name. Tapping row 0 opens
 * DetailedViewActivity with that row's value, row 1 composes an email when the network is up, and
 * any other row opens its value as a link. Every tap raises the PropertyStrings settings-icon
 * flag, and onDestroy lowers it again. fileName is read in initialiseViews and must be set before
 * onItemClick uses it.
 */
package com.zenviTra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviTra.adapters.ListAdapter;
import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.Callbacks;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.PropertyStrings;

public class ContactUsActivity extends SuperActivity  implements AdapterView.OnItemClickListener, Callbacks.DetailViewItemCallBack {

	String[] lstName;

	private TextView mContactUsHeader = null;
	/**
	 * Starts empty and is filled in initialiseViews from the language_file preference; the
	 * item-click branches compare it again.
	 */
	String fileName="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCustomContentView(R.layout.activity_contact_us, true, true);

		initialiseViews();
	}

	private void initialiseViews() {
		 // Defaults to the first entry of FILE_NAMES when no language file has been stored.
		 fileName = this.getSharedPreferences("ZenviTra", MODE_PRIVATE).
				getString("language_file", ApplicationConstants.FILE_NAMES[0]);
		System.out.println("FIle name :"+fileName);

		// A case-insensitive match selects contactUsListItems and contactUs; any other file name
		// uses contactUsListItems1 and contactUs1, and the same test is repeated wherever a key is
		// looked up.
		if(fileName.equalsIgnoreCase("advanced_bionics_en.properties")){
			lstName = new String[contactUsListItems.length];
		}else{
			lstName = new String [contactUsListItems1.length];
		}


		mContactUsHeader = (TextView) findViewById(R.id.screen_title);

		String property = GetProperties.getInstance(this)
				.getPropertiesData("CONTACT_US_HEADER");

		// Unlike the other screens, this header text is set as it is, without getHtmlText.
		mContactUsHeader.setText(property);

		if(fileName.equalsIgnoreCase("advanced_bionics_en.properties")){
			for(int i=0;i<lstName.length;i++)
			{
				lstName[i] = GetProperties.getInstance(this)
						.getPropertiesData(contactUsListItems[i]);
			}
		}else{
			for(int i=0;i<lstName.length;i++)
			{
				lstName[i] = GetProperties.getInstance(this)
						.getPropertiesData(contactUsListItems1[i]);
			}

		}

		ListView lstView = (ListView) findViewById(R.id.listview);

		ListAdapter lstAdap = new ListAdapter(this, lstName);

		lstView.setAdapter(lstAdap);

		lstView.setOnItemClickListener(this);
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Set on every tap, whichever row it is; onDestroy clears it.
		PropertyStrings.getInstance().ShowSettingsIcon(true);

		if (position == 1) {

			// Only the email row checks connectivity; the detail and link rows open without a
			// check.
			if (DeviceInfo.getInstance().checkNetworkStatus(this)) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				emailIntent.setType("text/plain");
				// The address is the property value for the key at index 1 of the chosen array,
				// wrapped in a one-element array as EXTRA_EMAIL expects.
				if(fileName.equalsIgnoreCase("advanced_bionics_en.properties")){
					emailIntent
							.putExtra(Intent.EXTRA_EMAIL, new String[] { GetProperties
									.getInstance(this).getPropertiesData(contactUs[position]) });
				}else{
					emailIntent
							.putExtra(Intent.EXTRA_EMAIL, new String[] { GetProperties
									.getInstance(this).getPropertiesData(contactUs1[position]) });
				}

				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "AB Support");

				// The chooser lets the user pick an app that handles text/plain sends; the subject
				// line is fixed.
				startActivity(Intent.createChooser(emailIntent,
						"Send mail using..."));
			} else {
				DeviceInfo.getInstance().saveBooleanValue(ContactUsActivity.this,
						"WEBVIEW_LOADING", false);
				String property = GetProperties.getInstance(this)
						.getPropertiesData("NETWORK_ERROR_MESSAGE");

				showAlertDialog(
						getHtmlText(property),
						getHtmlText(GetProperties.getInstance(this)
								.getPropertiesData("OK")),
						ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR, ApplicationConstants.NO_ACTION, false,
						ApplicationConstants.NO_MESSAGE_ARRAY,
						ApplicationConstants.NO_MESSAGE_ARRAY);
			}
		}
		else if (position == 0) {

			Bundle detailedBundleData = new Bundle();
			if(fileName.equalsIgnoreCase("advanced_bionics_en.properties")){
				detailedBundleData.putString("Detail_Item",
						GetProperties.getInstance(this)
								.getPropertiesData(contactUs[position]));
			}else{
				detailedBundleData.putString("Detail_Item",
						GetProperties.getInstance(this)
								.getPropertiesData(contactUs1[position]));
			}

			detailedBundleData.putInt("position", position);
			startActivity(getApplicationContext(), DetailedViewActivity.class,
					false, detailedBundleData);
		} else {
			// For example, tapping row 2 looks up the key at contactUs[2] (or contactUs1[2]) and
			// opens its value as a URI with ACTION_VIEW.
			Intent linkIntent = new Intent(Intent.ACTION_VIEW);
			if(fileName.equalsIgnoreCase("advanced_bionics_en.properties")){
				linkIntent.setData(Uri.parse(GetProperties.getInstance(this)
						.getPropertiesData(contactUs[position])));
			}else{
				linkIntent.setData(Uri.parse(GetProperties.getInstance(this)
						.getPropertiesData(contactUs1[position])));
			}
			startActivity(linkIntent);
		}
	}

	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(0, 0);
		finish();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		PropertyStrings.getInstance().ShowSettingsIcon(false);
	}

	@Override
	public void goBack() {

	}

	@Override
	public void showUrlnWebView(String url) {

	}

	@Override
	public void sendEmail(String emailAddress) {

	}

	@Override
	public void onActivityResult() {
		refreshViews();
	}

	/**
	 * Only the header is refreshed; the list labels keep the text they were built with.
	 */
	private void refreshViews() {
		mContactUsHeader
				.setText(GetProperties.getInstance(this).getPropertiesData(
						"CONTACT_US_HEADER"));
	}

	@Override
	public void sendCall(String callNumber) {

	}

	@Override
	public void showTableView(String fullTableData) {

	}

	@Override
	public void loadingCompleted()
	{

	}

	@Override
	public void viewVideo(String videoName) {

	}

	@Override
	public void downloadVideoError(int errorCode) {

	}

	@Override
	public void hyperLinkClicked(String url) {

	}

	@Override
	public void termsIsAgreed(boolean isTermsAgreed) {

	}
}
