/*
 * Walks the language-change chain. About starts settings for a result, settings starts the
 * language list for a result, and a pick stores the new language and finishes with RESULT_OK. The
 * test feeds each result back by hand with receiveResult, so each screen up the chain either
 * finishes or redraws in turn. The second test shows that a stopped list rereads the language when
 * it resumes.
 */
package com.zenviTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenviTra.properties.GetProperties;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Changing the language from the header's settings icon. */
public class LanguageChangeTest extends AppTest {

    @Test
    public void aPickFromSettingsRedrawsTheScreenInTheNewLanguage() {
        chooseLanguage(0, true);
        AboutUsActivity about = start(AboutUsActivity.class, (Bundle) null);
        assertEquals("About", text(about, R.id.screen_title));

        about.findViewById(R.id.settings).performClick();
        // The settings icon starts for a result, so About can redraw when that result comes back.
        ShadowActivity.IntentForResult toSettings = shadowOf(about).getNextStartedActivityForResult();
        assertEquals(AbSettingsActivity.class.getName(), toSettings.intent.getComponent().getClassName());

        AbSettingsActivity settings = start(AbSettingsActivity.class, toSettings.intent);
        assertEquals("Settings", text(settings, R.id.screen_title));
        assertEquals("Language", row(settings, 0));
        tapRow(settings, 0);
        ShadowActivity.IntentForResult toLanguages = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LanguageSettingsActivity.class.getName(), toLanguages.intent.getComponent().getClassName());

        LanguageSettingsActivity languages = start(LanguageSettingsActivity.class, toLanguages.intent);
        assertEquals("Language", text(languages, R.id.screen_title));
        tapRow(languages, 5);
        assertTrue(languages.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        // The pick switches the GetProperties singleton at once, before any caller has received a
        // result.
        assertEquals("Einstellungen", GetProperties.getInstance(app()).getPropertiesData("SETTINGS_HEADER"));

        // Robolectric does not deliver results here, so the test passes RESULT_OK to settings,
        // which then finishes with RESULT_OK itself and passes the change up.
        shadowOf(settings).receiveResult(toLanguages.intent, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        shadowOf(about).receiveResult(toSettings.intent, Activity.RESULT_OK, null);
        // About redraws on the result; idling the looper lets posted work run before the title and
        // the page text are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Über uns", text(about, R.id.screen_title));
        finishPage(about, R.id.aboutus_webView);
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.aboutus_webView))
                .getLastEvaluatedJavascript().contains("Über uns"));
    }

    @Test
    public void aListComingBackAfterAPickShowsTheNewLanguage() {
        chooseLanguage(0, true);
        org.robolectric.android.controller.ActivityController<ListActivity> list = org.robolectric.Robolectric
                .buildActivity(ListActivity.class, new Intent(app(), ListActivity.class).putExtra("bundle", bundle("position", "3")))
                .setup();
        assertEquals("Hearing in Noise", text(list.get(), R.id.screen_title));
        // The list is only paused and stopped, not destroyed, so the new title must come from the
        // restart and resume path rather than from onCreate.
        list.pause().stop();
        LanguageSettingsActivity languages = start(LanguageSettingsActivity.class, (Bundle) null);
        tapRow(languages, 1);
        list.restart().start().resume();
        assertEquals("Entendre dans le bruit", text(list.get(), R.id.screen_title));
        assertEquals("Innovation \u00e9prouv\u00e9e", row(list.get(), 0));
    }
}
