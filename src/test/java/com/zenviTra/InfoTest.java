/*
 * Covers the About screen, its remote page, the Contact list and the PDF copy. About loads a
 * bundled HTML asset and then fills in localized text through evaluated JavaScript. The page's
 * "Android" JavaScript interface is the bridge that opens the remote About activity. Contact rows
 * open a detail page, a mail chooser or a browser, and the network rows check connectivity first,
 * showing the shared offline alert when there is none.
 */
package com.zenviTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zenviTra.utils.JavaScriptInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** About, the remote About page, Contact and the bundled PDF. */
public class InfoTest extends AppTest {

    @Test
    public void aboutShowsTheLocalPageAndItsLinkOpensTheRemotePage() {
        chooseLanguage(8, true);
        AboutUsActivity about = start(AboutUsActivity.class, (Bundle) null);
        assertEquals("\u041e \u043d\u0430\u0441", text(about, R.id.screen_title));
        WebView page = finishPage(about, R.id.aboutus_webView);
        assertEquals("file:///android_asset/raw/AboutUs.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\u041c\u044b \u0441\u043e\u0437\u0434\u0430\u0451\u043c"));
        // The remote page loads a fixed address and hides the header title.
        AboutUsLoadUrl online = remoteAbout(about);
        WebView remote = online.findViewById(R.id.aboutus_webView);
        assertEquals("http://vendor.example", shadowOf(remote).getLastLoadedUrl());
        assertEquals(View.GONE, online.findViewById(R.id.screen_title).getVisibility());
        // The message states the rule: a false return means the remote WebView keeps following its
        // own links instead of handing them to another app.
        assertFalse("the page follows its own links", tapLink(remote, "http://vendor.example/more"));
    }

    @Test
    public void remoteAboutAlertsOffline() {
        chooseLanguage(0, true);
        AboutUsActivity about = start(AboutUsActivity.class, (Bundle) null);
        offline();
        AboutUsLoadUrl remote = remoteAbout(about);
        // With no connection, the remote activity loads nothing and raises the offline alert
        // instead.
        assertNull(shadowOf((WebView) remote.findViewById(R.id.aboutus_webView)).getLastLoadedUrl());
        assertEquals("No network connection. Please try again later.", shownAlert());
    }

    /**
     * Simulates the page calling showUrlnWebView through the JavaScript bridge, then idles the
     * looper so the posted start is delivered. It then starts AboutUsLoadUrl from the captured
     * intent. The "x" argument does not show up in the loaded URL, which the first test expects to
     * be a fixed address.
     */
    private static AboutUsLoadUrl remoteAbout(AboutUsActivity about) {
        WebView page = about.findViewById(R.id.aboutus_webView);
        ((JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android")).showUrlnWebView("x");
        ShadowLooper.idleMainLooper();
        return start(AboutUsLoadUrl.class, next(about, AboutUsLoadUrl.class));
    }

    @Test
    public void barContactOpensRowsForTheAddressMailAndLinks() {
        chooseLanguage(0, true);
        ContactUsActivity contact = contactFromBar(ZenviTraActivity.class);
        assertEquals("Contact", text(contact, R.id.screen_title));
        // English has one more row than Dutch, which has 13. Row 12 is the shop link in English
        // but the more-contacts link in Dutch.
        assertEquals(14, ((android.widget.ListView) contact.findViewById(R.id.listview)).getAdapter().getCount());

        tapRow(contact, 0);
        DetailedViewActivity address = start(DetailedViewActivity.class, next(contact, DetailedViewActivity.class));
        assertEquals("Address", text(address, R.id.screen_title));
        WebView page = address.findViewById(R.id.webView);
        // The address detail is loaded as HTML data that carries a tel: link.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("tel:+1.555.010.0100"));
        tapLink(page, "tel:+1.555.010.0100");
        // Tapping that link starts an intent whose data is the same tel: URI.
        assertEquals("tel:+1.555.010.0100", nextIntent(address).getDataString());

        tapRow(contact, 1);
        // The mail row starts a chooser, and the recipient sits in the wrapped EXTRA_INTENT rather
        // than in the chooser itself.
        Intent mail = nextIntent(contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        tapRow(contact, 12);
        assertEquals("https://shop.vendor.example", browsed(contact));

        // Once offline, the same mail row starts nothing and shows the alert instead.
        offline();
        tapRow(contact, 1);
        assertNull(nextIntent(contact));
        assertEquals("No network connection. Please try again later.", shownAlert());
    }

    @Test
    public void otherLanguagesShowThirteenContactRows() {
        chooseLanguage(4, true);
        ContactUsActivity contact = contactFromBar(AboutUsActivity.class);
        assertEquals(13, ((android.widget.ListView) contact.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("Meer contactgegevens", row(contact, 12));
        tapRow(contact, 12);
        assertEquals("https://www.vendor.example/contact", browsed(contact));
    }

    /**
     * Starts the given screen, taps its bar contact icon and starts ContactUsActivity from the
     * resulting intent, so the list is reached the way a user would reach it.
     */
    private static ContactUsActivity contactFromBar(Class<? extends Activity> screen) {
        Activity from = start(screen, (Bundle) null);
        from.findViewById(R.id.contact_icon).performClick();
        return start(ContactUsActivity.class, next(from, ContactUsActivity.class));
    }

    @Test
    public void pdfLauncherCopiesTheBundledPdfIntoTheCache() throws Exception {
        // The name passed in is upper case, while the asset read back below is lower case. The
        // copy is written to a fixed temp_pdf file in the cache directory.
        File copy = new PDFLauncher(app()).launchPdf("USER_GUIDE.pdf");
        assertEquals(new File(app().getCacheDir(), "temp_pdf"), copy);
        InputStream bundled = app().getAssets().open("user_guide.pdf");
        // available() is used as the asset size, and the read count is asserted equal to it, so a
        // short read fails here instead of comparing a partly filled array.
        byte[] expected = new byte[bundled.available()];
        assertEquals(expected.length, bundled.read(expected));
        assertArrayEquals(expected, Files.readAllBytes(copy.toPath()));
    }
}
