/*
 * Checks the terms page. It loads a bundled HTML asset, fills in localized text by script, and
 * exposes an "Android" JavaScript interface whose termsIsAgreed stores the agreement flag and, on
 * true, goes home. Tapped links are routed by scheme: web pages go to the browser, the privacy
 * policy loads in place, tel: goes to the dialer and mailto: goes to a mail chooser, with mail
 * checked for connectivity.
 */
package com.zenviTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zenviTra.utils.JavaScriptInterface;

import org.junit.Test;

/** The terms page, its agreement and its links. */
public class TermsTest extends AppTest {

    private TermsAndConditionsActivity terms;
    private WebView page;

    /**
     * Picks the language with the second flag false, starts the terms screen and waits for the
     * page to finish, so the injected script can be checked.
     */
    private void open(int language) {
        chooseLanguage(language, false);
        terms = start(TermsAndConditionsActivity.class, (Bundle) null);
        page = finishPage(terms, R.id.webView_terms);
    }

    @Test
    public void agreeingStoresItAndGoesHome() {
        open(3);
        assertEquals("Termini e condizioni", text(terms, R.id.screen_title));
        assertEquals("file:///android_asset/raw/TermsAndConditions.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("Accetto i termini e le condizioni"));
        JavaScriptInterface android = (JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android");
        assertFalse(android.getCheckedStatus());

        // A false agreement stores false and keeps the screen; only a true agreement moves on.
        android.termsIsAgreed(false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(prefs().getBoolean("isTermsConditionAgreed", true));
        assertFalse(terms.isFinishing());
        assertNull(nextIntent(terms));

        android.termsIsAgreed(true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("isTermsConditionAgreed", false));
        next(terms, ZenviTraActivity.class);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void linksOpenTheSitesThePolicyTheDialerAndMail() {
        open(0);
        // A true return means the link was handed off; the browsed URL has its trailing slash
        // dropped.
        assertTrue(tapLink(page, "http://www.product-site.example/"));
        assertEquals("http://www.product-site.example", browsed(terms));

        // The privacy_policy link is rewritten to the English policy file and loaded in the same
        // WebView.
        tapLink(page, "file:///android_asset/raw/privacy_policy");
        assertEquals("file:///android_asset/raw/privacypolicyenglish.html", shadowOf(page).getLastLoadedUrl());
        // goBack through the bridge reaches the WebView only once it reports it can go back, so
        // that state is set first.
        shadowOf(page).setCanGoBack(true);
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android")).goBack();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        tapLink(page, "tel:555.010.0002");
        Intent dial = nextIntent(terms);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555.010.0002", dial.getDataString());
        // The number 999 is not dialed as given; the intent carries tel:0.
        tapLink(page, "tel:999");
        assertEquals("tel:0", nextIntent(terms).getDataString());

        tapLink(page, "mailto:support@vendor.example?subject=x");
        Intent chooser = nextIntent(terms);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Once offline, a mail link starts nothing and shows the alert.
        offline();
        tapLink(page, "mailto:support@vendor.example");
        assertNull(nextIntent(terms));
        assertEquals("No network connection. Please try again later.", shownAlert());
    }
}
