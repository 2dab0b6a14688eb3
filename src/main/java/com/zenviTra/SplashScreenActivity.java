/*
 * Shows a splash layout, then, after a delay, opens one of three screens chosen by two flags in
 * the "ZenviTra" preferences; destroying the activity first cancels the choice.
 */
package com.zenviTra;

import android.os.Bundle;
import android.os.Handler;

import com.zenviTra.utils.ApplicationConstants;

/**
 * SplashScreenActivity used as splash and will act as routing
 */
public class SplashScreenActivity extends SuperActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);		
		// Shows the splash for SPLASHSCREEN_DELAY (2 s) before routing.
		mHandler.postDelayed(startTasks, ApplicationConstants.SPLASHSCREEN_DELAY);
	}

	/**
	 * Initialized when the activity is constructed, so it is ready before onCreate posts to it.
	 */
	private final Handler mHandler = new Handler();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving during the delay cancels the routing.
		mHandler.removeCallbacks(startTasks);
	}

	private Runnable startTasks = new Runnable() {
		@Override
		public void run() {
			// A missing "first_launch" flag opens language settings first. Next, a missing
			// "isTermsConditionAgreed" opens the terms screen. Only with both set does the main
			// screen open.
			if(!getSharedPreferences("ZenviTra", MODE_PRIVATE).getBoolean("first_launch", false)){
		        startActivity(getApplicationContext(), LanguageSettingsActivity.class, true);
		    } else if(!getSharedPreferences("ZenviTra", MODE_PRIVATE).getBoolean("isTermsConditionAgreed", false)) {
		    	startActivity(getApplicationContext(), TermsAndConditionsActivity.class, true);
		    } else {
		    	startActivity(getApplicationContext(), ZenviTraActivity.class, true);		   
		    }
		}
	};
}
