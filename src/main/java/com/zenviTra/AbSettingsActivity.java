/*
 * Shows a settings list whose labels are looked up from the properties store by the keys in
 * settingsListItems, and opens the language screen when the first row is tapped. The language
 * screen is started for a result; when it returns RESULT_OK, this screen reports RESULT_OK to its
 * own caller and closes. The first_launch preference, which ZenviTraActivity writes as true, only
 * changes the second argument passed to setCustomContentView.
 */
package com.zenviTra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenviTra.adapters.ListAdapter;
import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.Callbacks;

public class AbSettingsActivity extends SuperActivity implements Callbacks.DetailViewItemCallBack
{
	String[] lstName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Defaults to false when the preference was never written, so the first branch is taken
		// until the main grid screen has been created once.
		boolean isFirstLaunch = getSharedPreferences("ZenviTra", MODE_PRIVATE).getBoolean("first_launch", false);

		if(!isFirstLaunch)
		{
			setCustomContentView(R.layout.activity_language_settings, false, false);
		}
		else
		{
			setCustomContentView(R.layout.activity_language_settings, true, false);
		}

		initialiseViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// INTENT_REQUEST_CODE is the request code used when opening the language screen below; a
		// confirmed choice is passed back to this screen's caller and this screen closes.
		if(requestCode == ApplicationConstants.INTENT_REQUEST_CODE)
		{
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	private void initialiseViews()
	{
		TextView title = (TextView) findViewById(R.id.screen_title);

		String property = GetProperties.getInstance(this).getPropertiesData("SETTINGS_HEADER");

		title.setText(getHtmlText(property));

		// Holds one label per key in the same order, so list row i shows the property text for
		// settingsListItems[i].
		lstName = new String[settingsListItems.length];

		for(int i=0;i<lstName.length;i++)
		{
			lstName[i] = GetProperties.getInstance(this).getPropertiesData(settingsListItems[i]);
		}

		ListView lstView = (ListView) findViewById(R.id.listview);

		ListAdapter lstAdap = new ListAdapter(this, lstName);

		lstView.setAdapter(lstAdap);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id)
			{
				// Only row 0 reacts; taps on any other row do nothing.
				if (index == 0)
				{
					Intent languageIntent = new Intent(getApplicationContext(), LanguageSettingsActivity.class);

					// Uses the same request code that onActivityResult checks, so a confirmed
					// language choice closes this screen too.
					startActivityForResult(languageIntent, ApplicationConstants.INTENT_REQUEST_CODE);

					// Passing 0 for both animations makes the new screen appear without a
					// transition.
					overridePendingTransition(0, 0);
				}
			}
		});
	}

	@Override
	public void goBack()
	{

	}

	@Override
	public void hyperLinkClicked(String url) {

	}

	@Override
	public void sendCall(String number)
	{

	}

	@Override
	public void sendEmail(String email)
	{

	}

	@Override
	public void showUrlnWebView(String url)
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
	public void viewVideo(String videoName) {

	}

	@Override
	public void downloadVideoError(int code)
	{
		// Codes other than DOWNLOAD_ERROR and DOWNLOAD_SUCCESS are ignored.
		if(code == ApplicationConstants.DOWNLOAD_ERROR)
		{
			showAlertDialog(getResources().getString(R.string.try_again),
					getResources().getString(R.string.Button_ok),
					ApplicationConstants.NO_MESSAGE, true, ApplicationConstants.NO_ACTION, ApplicationConstants.NO_ACTION, false,
					ApplicationConstants.NO_MESSAGE_ARRAY,
					ApplicationConstants.NO_MESSAGE_ARRAY);
		}
		else if(code == ApplicationConstants.DOWNLOAD_SUCCESS)
		{
			Toast.makeText(this, getResources().getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void termsIsAgreed(boolean isTermsAgreed)
	{

	}
}
