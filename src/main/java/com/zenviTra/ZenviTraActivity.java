/*
 * Main screen that shows nine grid icons labelled from the properties store and opens ListActivity
 * with the tapped position. On its first creation it writes first_launch as true, the flag
 * AbSettingsActivity reads. Views are rebuilt in onResume: after a pause the content view is set
 * again, and each resume re-initialises the title, the PropertyStrings item lists and the grid.
 */
package com.zenviTra;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenviTra.adapters.ImageAdapter;
import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.PropertyStrings;

public class ZenviTraActivity extends SuperActivity {

	private ImageAdapter mImageAdapter;
	private GridView mGridView = null;

	/**
	 * Set in onPause so that the next onResume sets the content view again; it is false on the
	 * first resume.
	 */
	private boolean shouldRefresh;

	private int width;

	private int height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCustomContentView(R.layout.activity_advanced_bionincs, false, true);

		boolean isFirstLaunch = getSharedPreferences("ZenviTra", MODE_PRIVATE).getBoolean("first_launch", false);

		if(!isFirstLaunch)
		{
			getSharedPreferences("ZenviTra", MODE_PRIVATE).edit().putBoolean("first_launch", true).commit();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		shouldRefresh = true;

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (shouldRefresh) {
			shouldRefresh = false;
			setCustomContentView(R.layout.activity_advanced_bionincs, false,
					true);
		}

		initialiseViews();
	}

	private void initialiseViews() {
		TextView title = (TextView) findViewById(R.id.screen_title);

		String property = GetProperties.getInstance(this)
				.getPropertiesData("APP_NAME");

		title.setText(getHtmlText(property));

		PropertyStrings.getInstance().addItems();
		PropertyStrings.getInstance().addDetailedItems();

		final String[] gridIconName = new String[9];

		for (int i = 0; i < gridIconName.length; i++) {
			gridIconName[i] = GetProperties
					.getInstance(ZenviTraActivity.this).getPropertiesData(
							gridIconNames[i]);
		}

		mGridView = (GridView) findViewById(R.id.gridView);

		// Cell sizes depend on the grid's measured size, which is known only after layout, so the
		// adapter is created in this callback.
		mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						// Removed at once so the adapter is created only once per initialiseViews
						// call.
						mGridView.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);

						// The dimension is truncated to int before doubling: a 10.5 px spacing
						// gives 10, so padding is 20. With a grid 900 px wide and 1200 px tall,
						// width is 300 - 20 = 280 and height is 400.
						int padding = (int) getResources().getDimension(
								R.dimen.grid_vertical_space) * 2;

						width = (mGridView.getMeasuredWidth() / 3) - padding;
						height = mGridView.getMeasuredHeight() / 3;

						mImageAdapter = new ImageAdapter(
								ZenviTraActivity.this, gridIconName,
								width, height);
						mGridView.setAdapter(mImageAdapter);

					}
				});

		mGridView.setOnTouchListener(new View.OnTouchListener() {

			// Consume move events so the grid does not scroll
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
					return true;
				}

				// Other actions pass through, so taps still reach the item click listener.
				return false;
			}
		});

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				Bundle bundle = new Bundle();
				// Position is passed as a string; for example, tapping the fifth icon sends "4".
				bundle.putString("position", position + "");

				startActivity(getApplicationContext(), ListActivity.class,
						false, bundle);

			}
		});
	}
}
