/*
 * Shows one category's sub-items as a list and opens a detail screen for the tapped row. The
 * category comes from the "SelectedPos" string in the intent's nested "bundle" extra, which
 * indexes PropertyStrings.listArrays(); each key in that array is resolved to display text through
 * GetProperties. A tap reads the detail key at the same category and row from
 * listDetailedArrays(), then hands it, the row label and the incoming indices to
 * DetailedViewActivity. Any exception during a tap ends in a short "Under Development" toast
 * instead.
 */
package com.zenviTra;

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
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.LogReader;
import com.zenviTra.utils.PropertyStrings;

public class SubListActivity extends SuperActivity implements AdapterView.OnItemClickListener {

	private ListView mListView = null;
	private Spanned mHeader;
	/**
	 * Index into gridIconNames, read from the "position" key and passed on unchanged as
	 * "selected_item_position".
	 */
	private String mSelected = null;
	/**
	 * Resolved row labels; row i matches index i of both the list array and the detail array, so a
	 * click position addresses all three.
	 */
	private String[] lstName = null;
	private String selectedItem = null;
	/**
	 * Category index as a string, parsed wherever it selects an array and also used directly as
	 * the switch key in onItemClick.
	 */
	private String tempSelected;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCustomContentView(R.layout.activity_list_activity);

		// All three values come from the nested "bundle" extra, not from the top-level intent
		// extras.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (null != bundle){
			mSelected = bundle.getString("position");
			selectedItem = String.valueOf(getHtmlText(GetProperties.getInstance(getApplicationContext()).getPropertiesData(bundle.getString("SelectedItem"))));
			tempSelected = bundle.getString("SelectedPos");
		}
		initialiseViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume always follows onCreate, so the adapter set in LaunchListView is replaced here
		// at once; the click listener survives because it is set on the ListView, not on the
		// adapter.
		refreshViews();
	}

	private void refreshViews() {
		// This runs on every resume and rebuilds the labels from the properties, so the list
		// reflects current property text. It relies on mListView having been set in
		// initialiseViews.
		lstName = new String[PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelected)).length];
		for (int i = 0; i < lstName.length; i++) {
			lstName[i] = GetProperties.getInstance(this).getPropertiesData(PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelected))[i]);

		}

		mListView.setAdapter(new ListAdapter(SubListActivity.this, lstName));
		// The header text is rebuilt from gridIconNames on each resume, as in initialiseViews.
		mHeader = getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelected)]));
		TextView title = (TextView) findViewById(R.id.screen_title);
		title.setText(selectedItem);
	}

	private void initialiseViews() {
		mHeader = getHtmlText(GetProperties.getInstance(this).getPropertiesData(gridIconNames[Integer.parseInt(mSelected)]));
		TextView title = (TextView) findViewById(R.id.screen_title);
		title.setText(selectedItem);

		LogReader.getInstance().e(getClass().getSimpleName(),"selected Position--> " + mSelected);
		mListView = (ListView) findViewById(R.id.listview);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// Only this check decides whether the list is filled and wired for clicks during creation.
		if (null!=bundle&&bundle.getString("SelectedItem")!=null){	
			lstName = new String[PropertyStrings.getInstance().listArrays().get(Integer.parseInt(tempSelected)).length];
			LaunchListView(tempSelected);			
		}


	}


	private void LaunchListView(String selectedPos){

		PropertyStrings propertyStrings=PropertyStrings.getInstance();
		for (int i = 0; i < lstName.length; i++) {
			lstName[i] = GetProperties.getInstance(this).getPropertiesData(propertyStrings.listArrays().get(Integer.parseInt(selectedPos))[i]);
		}

		// Rows take clicks only when "SelectedItem" was supplied, since only then does this run.
		mListView.setAdapter(new ListAdapter(SubListActivity.this, lstName));
		mListView.setOnItemClickListener(SubListActivity.this);	
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

		LogReader.getInstance().v("ListActivity ","Boolean "+DeviceInfo.getInstance().getListItemClickedState());
		String detailedItem="";
		try{
			Bundle bundle = new Bundle();
			// The detail arrays are filled lazily: when null, addDetailedItems builds them and the
			// same lookup follows.
			if(PropertyStrings.getInstance().listDetailedArrays()!=null){
				detailedItem = PropertyStrings.getInstance().listDetailedArrays().get(Integer.parseInt(tempSelected))[position];
				bundle.putString("Detail_Item", String.valueOf(detailedItem));
			}else{
				LogReader.getInstance().e(getClass().getSimpleName(), "after null condition");
				PropertyStrings.getInstance().addDetailedItems();
				detailedItem = PropertyStrings.getInstance().listDetailedArrays().get(Integer.parseInt(tempSelected))[position];
				bundle.putString("Detail_Item", String.valueOf(detailedItem));
			}


			Log.d("detailedItem",detailedItem);
			// Every branch calls launchWebView with the same arguments, so for example
			// tempSelected "10", row 2 opens the detail screen whatever key sits at
			// listDetailedArrays().get(10)[2].
			switch (tempSelected) {
			case "9" :
				switch (detailedItem) {
				case "NAIDA_CI_CONNECT" :
					launchWebView(position,bundle);
					break;

				case "PHONAK_TV_CONNECTOR" :
					launchWebView(position,bundle);
					break;

				default:
					launchWebView(position,bundle);
					break;
				}
				break;

			case "10" :
				switch (detailedItem) {
				case "WIRELESS_CONNECTIVITY_COMPILOT" :
					launchWebView(position,bundle);
					break;
				case "WIRELESS_CONNECTIVITY_TV_LINK_II" :
					launchWebView(position,bundle);
					break;
				case "WIRELESS_CONNECTIVITY_REMOTE_MIC" :
					launchWebView(position,bundle);	
					break;
				default:
					launchWebView(position,bundle);
					break;
					
				}
				break;

				default:
					launchWebView(position,bundle);
					break;
			}
		}catch(Exception exception){
			exception.printStackTrace();
			Toast.makeText(getApplicationContext(), "Under Development", Toast.LENGTH_SHORT).show();
		}
	}

	private void launchWebView(int position, Bundle bundle) {

		// This flag is set before the detail screen starts; onItemClick logs it on each tap.
		DeviceInfo.getInstance().setListItemClikedState(true);

		// The label the user saw travels with the detail key so the next screen can show it.
		bundle.putString("Detail_Item_Name", lstName[position]);
		bundle.putInt("position", position);
		bundle.putString("selected_item_position", mSelected);
		bundle.putString("temp_seletced_item", tempSelected);
		startActivity(getApplicationContext(),DetailedViewActivity.class,false,bundle);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Zero for both animation resources turns off the exit transition.
		overridePendingTransition(0, 0);
	}
}
