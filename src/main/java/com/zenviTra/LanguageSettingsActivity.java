/*
 * Lets the user pick a language from a list and stores the chosen row position, properties file
 * name and script file name in the "ZenviTra" shared preferences. The "first_launch" flag is false
 * until the first pick. onCreate and initialiseViews read it to choose the layout options and the
 * title. The click handler sets it to true on the first pick and then moves on to the terms
 * screen, or to ZenviTraActivity if "isTermsConditionAgreed" is already true. On later picks it
 * reloads properties and returns to the caller.
 */
package com.zenviTra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviTra.adapters.LanguageAdapter;
import com.zenviTra.properties.GetProperties;

public class LanguageSettingsActivity extends SuperActivity {

	private LanguageAdapter mLanguageAdapter = null;

	@Override
	protected void onCreate(Bundle aSavedInstanceState) {
		super.onCreate(aSavedInstanceState);
		
		SharedPreferences preferences = getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE);
		
		// The same layout is used either way. Only the first boolean option differs, and it is
		// true once a language has been stored.
		if (preferences.getBoolean("first_launch", false)) {
			setCustomContentView(R.layout.activity_language_settings, true, false);
		} else {
			setCustomContentView(R.layout.activity_language_settings, false, false);
		}
		
		initialiseViews();
	}

	/**
	 * Initialise views
	 */
	private void initialiseViews() {
		SharedPreferences preferences = getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE);
		
		// Before any language is stored, the title is fixed English text. Afterwards it is the
		// first settings item translated through GetProperties and rendered as HTML.
		if (preferences.getBoolean("first_launch", false)) {
			((TextView) findViewById(R.id.screen_title)).setText(getHtmlText(GetProperties.getInstance(this).getPropertiesData(settingsListItems[0])));
		} else {
			((TextView) findViewById(R.id.screen_title)).setText("Language Options");
		}
		
		// These three arrays are indexed by the same list position, so they must stay aligned and
		// at least as long as languageLabels. For example, tapping row 2 stores fileNames[2] and
		// languageNames[2], and a shorter array would throw in the click handler.
		final String[] languageLabels = getResources().getStringArray(R.array.languages);
		final String[] fileNames = getResources().getStringArray(R.array.properties_files_names); 
		final String[] languageNames = getResources().getStringArray(R.array.language_js_file_names);

		ListView listView = (ListView) findViewById(R.id.listview);
		mLanguageAdapter = new LanguageAdapter(this, languageLabels);
		listView.setAdapter(mLanguageAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> aParent, View aArg1, int aPosition, long aArg3) {
				// Marks the tapped row as selected in the adapter, and the redraw makes the
				// highlight move at once.
				mLanguageAdapter.selectedPosition(aPosition);
				mLanguageAdapter.notifyDataSetChanged();
				
				// Each value is written by its own edit and commit, so each one is saved
				// synchronously before the next line runs.
				getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE).edit().putInt("language_number_selected", aPosition).commit();
				// Setting the selected language
				getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE).edit().putString("language_file", fileNames[aPosition]).commit();
				// Setting the JS file name
				getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE).edit().putString("language_selected", languageNames[aPosition]).commit();
				
				SharedPreferences preferences = getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE);
				
				
				// A false flag means this is the first pick, so the flag is set before leaving.
				// Later launches then take the else branch and return to the caller.
				if (!preferences.getBoolean("first_launch", false)) {
					getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit();
					
					if (!getSharedPreferences("ZenviTra", Activity.MODE_PRIVATE).getBoolean("isTermsConditionAgreed", false)) {
						startActivity(getApplicationContext(), TermsAndConditionsActivity.class, true);
					} else {
						startActivity(getApplicationContext(), ZenviTraActivity.class, true);
					}
					
				} else {
					// A later change reloads properties for the new position. It returns RESULT_OK
					// to the caller and closes without animation.
					GetProperties.getInstance(LanguageSettingsActivity.this).getSelectedProperty(aPosition);
					setResult(RESULT_OK);
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Only delegates, so the back key leaves without storing a selection or setting a result.
		super.onBackPressed();
	}

}
