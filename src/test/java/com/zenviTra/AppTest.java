/*
 * Base for the Robolectric tests. Before each test it clears the app's singletons. Its helpers
 * store a language choice, cut the network, start activities, and read what the app started,
 * showed or loaded. Helpers that trigger UI work idle the main looper afterwards, so posted
 * runnables have run before the test asserts.
 */
package com.zenviTra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.zenviTra.properties.GetProperties;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.PropertyStrings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up: a fresh install (the app's singletons and preferences cleared) and helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshInstall() throws Exception {
        // Any static field whose type is its own class is set to null, so the next getInstance
        // call builds a fresh instance instead of reusing one from an earlier test.
        for (Class<?> c : new Class<?>[] {GetProperties.class, PropertyStrings.class, DeviceInfo.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("ZenviTra", Context.MODE_PRIVATE);
    }

    /** Stores what the language screen stores for the language at this position. */
    static void chooseLanguage(int position, boolean termsAgreed) {
        // The file name and script name come from parallel resource arrays read at the same index,
        // so one position always gives a matching pair.
        prefs().edit().putInt("language_number_selected", position)
                .putString("language_file", app().getResources().getStringArray(R.array.properties_files_names)[position])
                .putString("language_selected", app().getResources().getStringArray(R.array.language_js_file_names)[position])
                .putBoolean("first_launch", true).putBoolean("isTermsConditionAgreed", termsAgreed).commit();
    }

    static void offline() {
        // A null active network makes DeviceInfo.checkNetworkStatus return false.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs the activity through creation and resume; idling the main looper then runs
        // anything those steps posted.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return started;
    }

    static <T extends Activity> T start(Class<T> activity, Bundle bundle) {
        return start(activity, new Intent(app(), activity).putExtra("bundle", bundle));
    }

    static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments are read as key and value pairs; an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** The next activity the app started, checked to be of this class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the intent is null and this fails with a NullPointerException
        // rather than an assertion.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The address the app opened in the browser. */
    static String browsed(Activity from) {
        Intent intent = nextIntent(from);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void tapRow(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.listview);
        // populateItems lays out the rows, so getChildAt has a view for the clicked row.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(row), row, 0);
        ShadowLooper.idleMainLooper();
    }

    static String row(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.listview);
        // A new row view is built straight from the adapter, so this works without the list being
        // laid out.
        View view = list.getAdapter().getView(row, null, list);
        return ((android.widget.TextView) view.findViewById(R.id.list_text)).getText().toString();
    }

    /** Runs what the WebView runs when its page has finished: the app's client. */
    static WebView finishPage(Activity activity, int webViewId) {
        WebView webView = activity.findViewById(webViewId);
        // The client's onPageFinished is called directly with the last loaded address, which runs
        // the language script and the loading callbacks.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        return webView;
    }

    /** A link tapped in the page, as the WebView hands it to its client. */
    static boolean tapLink(WebView webView, String url) {
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        ShadowLooper.idleMainLooper();
        return handled;
    }

    static String shownAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert was created or when the latest one is no longer showing.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
