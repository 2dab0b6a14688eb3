/*
 * Drives the splash screen from the package's launch intent and checks where it routes, based on
 * the first_launch and isTermsConditionAgreed flags in shared preferences. It also checks the
 * language list on first run. A pick writes the language index, file name and code plus the
 * first_launch flag, then goes to terms, or straight home if the terms were already agreed.
 */
package com.zenviTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher's routing and the first language pick. */
public class LaunchTest extends AppTest {

    /**
     * Builds the splash from the launcher intent and advances the clock in two steps, 1900 ms and
     * then 100 ms. This shows routing happens at the 2 s mark and not earlier; the finished splash
     * is returned for the caller to read.
     */
    private SplashScreenActivity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage("com.zenviTra");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull("waits 2 s", nextIntent(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue("the splash does not stay behind", splash.isFinishing());
        return splash;
    }

    @Test
    public void splashRoutesToLanguageThenTermsThenHome() {
        next(launch(), LanguageSettingsActivity.class);
        // Each flag moves the route one step along: no flags lead to language, first_launch leads
        // to terms, and both lead home.
        prefs().edit().putBoolean("first_launch", true).commit();
        next(launch(), TermsAndConditionsActivity.class);
        prefs().edit().putBoolean("isTermsConditionAgreed", true).commit();
        next(launch(), ZenviTraActivity.class);
    }

    @Test
    public void firstPickStoresTheLanguageAndGoesToTerms() {
        LanguageSettingsActivity languages = start(LanguageSettingsActivity.class, (android.os.Bundle) null);
        ListView list = languages.findViewById(R.id.listview);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("Language Options", text(languages, R.id.screen_title));

        tapRow(languages, 2);

        // Row 2 stores index 2 together with its properties file name and the "sp" code.
        assertEquals(2, prefs().getInt("language_number_selected", -1));
        assertEquals("advanced_bionics_sp.properties", prefs().getString("language_file", null));
        assertEquals("sp", prefs().getString("language_selected", null));
        assertTrue(prefs().getBoolean("first_launch", false));
        // Views freshly built for rows 2 and 0 show the check mark only on the picked row.
        View checked = list.getAdapter().getView(2, null, list).findViewById(R.id.check_mark);
        View other = list.getAdapter().getView(0, null, list).findViewById(R.id.check_mark);
        assertEquals(View.VISIBLE, checked.getVisibility());
        assertEquals(View.GONE, other.getVisibility());
        next(languages, TermsAndConditionsActivity.class);
        assertTrue(languages.isFinishing());
    }

    @Test
    public void firstPickGoesHomeWhenTermsWereAgreed() {
        // With terms already agreed, the first pick skips the terms screen.
        prefs().edit().putBoolean("isTermsConditionAgreed", true).commit();
        LanguageSettingsActivity languages = start(LanguageSettingsActivity.class, (android.os.Bundle) null);
        tapRow(languages, 0);
        next(languages, ZenviTraActivity.class);
    }
}
