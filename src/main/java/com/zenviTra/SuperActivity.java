/*
 * Builds each screen as a vertical stack of the shared header, the screen's own layout and a
 * BottomBar, and wires the header's back and settings buttons. The settings button starts
 * AbSettingsActivity for a result. When that result comes back under INTENT_REQUEST_CODE, the
 * onActivityResult() hook runs on RESULT_OK and onRefreshViews runs in every case; both are empty
 * here for subclasses to override. Bottom bar clicks, link opening and dialogs go through the
 * startActivity, loadLink and showAlertDialog helpers. Dialog buttons report back through
 * positiveButtonClicked and negativeButtonClicked with the codes given when the dialog was built.
 */
package com.zenviTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.properties.PropertyNames;
import com.zenviTra.utils.AlertsCallback;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.Callbacks;
import com.zenviTra.utils.DeviceInfo;

/**
 * Base of the app's screens: the header (back, title, settings) above the screen's layout, the
 * bottom bar below it, and the helpers the screens share.
 */
public class SuperActivity extends Activity implements PropertyNames, BottomBarCallBacks, AlertsCallback,
		Callbacks.onActivityResultCallback {

	/**
	 * Null until setCustomContentView runs; after that it holds the header's back view, which
	 * subclasses can use.
	 */
	protected View backButton = null;

	public void setCustomContentView(int layout) {
		setCustomContentView(layout, true, true);
	}

	/**
	 * Use this instead of setContentView. The header layout has to contain R.id.back and
	 * R.id.settings, or findViewById returns null and the calls below throw.
	 */
	public void setCustomContentView(int layout, boolean backVisible, boolean settingsVisible) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(View.inflate(this, R.layout.header, null));
		// Height 0 with weight 1 lets the screen's layout take all the height the header and
		// bottom bar leave, so the bar stays at the bottom.
		root.addView(View.inflate(this, layout, null), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(new BottomBar(this, this));
		setContentView(root);

		backButton = findViewById(R.id.back);
		// INVISIBLE rather than GONE keeps the button's space in the header, so the rest of the
		// header does not shift when it is hidden.
		backButton.setVisibility(backVisible ? View.VISIBLE : View.INVISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		View settings = findViewById(R.id.settings);
		settings.setVisibility(settingsVisible ? View.VISIBLE : View.INVISIBLE);
		settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(SuperActivity.this, AbSettingsActivity.class),
						ApplicationConstants.INTENT_REQUEST_CODE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes only reach super. For this code onRefreshViews runs
		// whatever the result, with true only for RESULT_OK.
		if (requestCode == ApplicationConstants.INTENT_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				onActivityResult();
			}
			onRefreshViews(resultCode == RESULT_OK);
		}
	}

	/** Called after the language was changed from the settings screen. */
	@Override
	public void onActivityResult() {
	}

	/** Called when the settings screen returns; the flag tells whether the language changed. */
	public void onRefreshViews(boolean isChanged) {
	}

	public void onYoutubeError() {
	}

	@Override
	public void homeClick() {
		// Bottom bar screens are started from the application context with clearTop false, so this
		// screen stays on the stack.
		startActivity(getApplicationContext(), ZenviTraActivity.class, false);
	}

	@Override
	public void aboutUsClick() {
		startActivity(getApplicationContext(), AboutUsActivity.class, false);
	}

	@Override
	public void contactUsClick() {
		startActivity(getApplicationContext(), ContactUsActivity.class, false);
	}

	@Override
	public void TermsClick() {
		startActivity(getApplicationContext(), TermsAndConditionsActivity.class, false);
	}

	public void startActivity(Context context, Class<?> activity, boolean clearTop) {
		startActivity(context, activity, clearTop, null);
	}

	/**
	 * Starts the screen from the given context; the bundle travels as the extra "bundle". With
	 * clearTop the screens above it are cleared and this one is finished.
	 */
	public void startActivity(Context context, Class<?> activity, boolean clearTop, Bundle bundle) {
		Intent intent = new Intent(context, activity);
		// FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, as with the
		// application context the bottom bar handlers pass.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (bundle != null) {
			intent.putExtra(ApplicationConstants.BUNDLE, bundle);
		}
		if (clearTop) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		context.startActivity(intent);
		if (clearTop) {
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	public static Spanned getHtmlText(String text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
		}
		return Html.fromHtml(text);
	}

	public void showProgressDailouge(ProgressDialog dialog) {
		// A dialog that is already showing is left as it is, so calling this twice shows it only
		// once.
		if (!dialog.isShowing()) {
			dialog.setMessage(getResources().getString(R.string.loading));
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	/**
	 * positiveCode and negativeCode come back on the button click together with messages and tags,
	 * so one handler can tell dialogs apart; negative is used only when showNegative is true.
	 */
	public void showAlertDialog(CharSequence message, CharSequence positive, String negative, boolean cancelable,
			final int positiveCode, final int negativeCode, boolean showNegative, final String[] messages,
			final String[] tags) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(cancelable)
				.setPositiveButton(positive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						positiveButtonClicked(positiveCode, messages, tags);
					}
				});
		if (showNegative) {
			builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					negativeButtonClicked(negativeCode, tags);
				}
			});
		}
		builder.show();
	}

	@Override
	public void positiveButtonClicked(int requestCode, String[] message, String[] tag) {
		// Only FINISH_ACTIVTY closes the screen here; other codes do nothing unless a subclass
		// overrides this.
		if (requestCode == ApplicationConstants.FINISH_ACTIVTY) {
			finish();
		}
	}

	@Override
	public void negativeButtonClicked(int requestCode, String[] tag) {
		if (requestCode == ApplicationConstants.FINISH_ACTIVTY) {
			finish();
		}
	}

	/** Opens the address in the browser, or shows the network alert when offline. */
	public void loadLink(String url) {
		if (DeviceInfo.getInstance().checkNetworkStatus(this)) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} else {
			// Offline, the alert cannot be cancelled, has only the OK button and reports
			// NETWORK_ERROR to positiveButtonClicked, which does nothing with that code here.
			showAlertDialog(getHtmlText(GetProperties.getInstance(this).getPropertiesData("NETWORK_ERROR_MESSAGE")),
					getHtmlText(GetProperties.getInstance(this).getPropertiesData("OK")),
					ApplicationConstants.NO_MESSAGE, false, ApplicationConstants.NETWORK_ERROR,
					ApplicationConstants.NO_ACTION, false, ApplicationConstants.NO_MESSAGE_ARRAY,
					ApplicationConstants.NO_MESSAGE_ARRAY);
		}
	}

	/**
	 * Example: key "AboutUs" gives HTML_BASE_LOCATION followed by "AboutUs.html". The key is used
	 * as is, so it must match the asset's file name exactly.
	 */
	public String getFileLoaction(String key) {
		return ApplicationConstants.HTML_BASE_LOCATION + key + ".html";
	}
}
