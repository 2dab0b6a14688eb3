/*
 * Drives DetailedViewActivity the way a user reaches it: a language is stored, a topic list is
 * started and a row tapped, and the detail screen is built from the intent the list started. The
 * tests then feed links to the WebView client, or calls to the page's Android bridge. They check
 * which screen or intent follows, what the headers show, and how back behaves.
 */
package com.zenviTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenviTra.utils.JavaScriptInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The detail page and its links. */
public class DetailTest extends AppTest {

    /**
     * Kept so a test can pause and resume the same detail activity.
     */
    private ActivityController<DetailedViewActivity> screen;
    private DetailedViewActivity detail;
    private WebView page;

    /** Opens a topic's row the way the list does. */
    private void open(int language, String topic, int row) {
        chooseLanguage(language, true);
        ListActivity list = start(ListActivity.class, bundle("position", topic));
        tapRow(list, row);
        // next asserts that the row started DetailedViewActivity before its intent is reused to
        // build the screen.
        screen = Robolectric.buildActivity(DetailedViewActivity.class, next(list, DetailedViewActivity.class)).setup();
        detail = screen.get();
        // Idling runs any work the detail screen posted during setup before the page is finished.
        ShadowLooper.idleMainLooper();
        page = finishPage(detail, R.id.webView);
    }

    private JavaScriptInterface android() {
        // The bridge the detail screen registered under the name Android, the same object the page
        // scripts call.
        return (JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android");
    }

    @Test
    public void showsTheEntrysLocalPageInTheStoredLanguage() {
        // Language 6, topic "2", row 1; the headers and the evaluated script must show that
        // language's text.
        open(6, "2", 1);
        assertEquals("Ouvir na \u00e1gua", text(detail, R.id.screen_title));
        assertEquals("Microfone aqu\u00e1tico", text(detail, R.id.subHeader));
        assertEquals("file:///android_asset/raw/HEARING_IN_WATER_AQUA_MIC.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("Um microfone para a \u00e1gua"));

        // The tapped address is not loaded as given: the screen loads the file mapped to it, and
        // the subheader follows after the next finished page.
        tapLink(page, "file:///android_asset/raw/AquaCase.html");
        assertEquals("file:///android_asset/raw/HEARING_IN_WATER_AQUA_CASE.html", shadowOf(page).getLastLoadedUrl());
        finishPage(detail, R.id.webView);
        assertEquals("AquaCase", text(detail, R.id.subHeader));
        shadowOf(page).pushEntryToHistory("file:///android_asset/raw/HEARING_IN_WATER_AQUA_MIC.html");
        shadowOf(page).pushEntryToHistory("file:///android_asset/raw/HEARING_IN_WATER_AQUA_CASE.html");
        // Resuming must not step back in the history even though it holds two entries; after the
        // next finished page, the subheader again names the first entry.
        screen.pause().resume();
        assertEquals(0, shadowOf(page).getGoBackInvocations());
        finishPage(detail, R.id.webView);
        assertEquals("Microfone aqu\u00e1tico", text(detail, R.id.subHeader));
    }

    @Test
    public void linksOpenTheViewers() {
        open(1, "0", 0);
        // With language 1 stored, a local video link opens PlayVideoActivity with the name, raw
        // resource address and caption value checked below.
        tapLink(page, "file:///android_asset/raw/local_video/CONNECTING_TMIC");
        Intent video = next(detail, PlayVideoActivity.class);
        assertEquals("CONNECTING_EARHOOK", video.getStringExtra("VIDEO_NAME"));
        assertEquals("android.resource://com.zenviTra/" + R.raw.connecting_tmic, video.getStringExtra("VIDEO_PATH"));
        assertEquals(1, video.getIntExtra("caption", -1));

        tapLink(page, "file:///android_asset/raw/User_guide_Naida_Link_Cros");
        Intent pdf = next(detail, PdfViewActivity.class);
        assertEquals("https://docs.vendor.example/guides/naida_link_cros.pdf", pdf.getStringExtra("LINK"));
        // PDF links become PdfViewActivity's LINK extra with SELECTED_POSITION "0"; an address
        // already in viewer form is passed on unchanged.
        assertEquals("0", pdf.getStringExtra("SELECTED_POSITION"));
        String viewer = "https://docs.google.com/viewerng/viewer?url=https://docs.vendor.example/app-links/guide-two.pdf";
        tapLink(page, viewer);
        assertEquals(viewer, next(detail, PdfViewActivity.class).getStringExtra("LINK"));

        android().viewVideo("WEARING_COMPILOT");
        // Bridge calls are posted to the UI thread, so the looper is idled before the started
        // intent is checked.
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[] {"https://video.vendor.example/embed/wearing_compilot"},
                next(detail, YoutubePlayerWebviewActivity.class).getStringArrayExtra("url"));

        android().showTableView("<table><tr><td>1</td></tr></table>");
        ShadowLooper.idleMainLooper();
        assertEquals("<table><tr><td>1</td></tr></table>",
                next(detail, TableWebViewActivity.class).getStringExtra("TABLENAME"));
    }

    @Test
    public void linksOpenTheWirelessListSitesDialerAndMail() {
        open(0, "0", 4);
        tapLink(page, "file:///android_asset/raw/wirelessconnectivity");
        // The wireless link opens the topic list at position "1" rather than a page.
        assertEquals("1", next(detail, ListActivity.class).getBundleExtra("bundle").getString("position"));
        tapLink(page, "file:///android_asset/raw/roger_clip_on_mic_html");
        assertTrue(browsed(detail).endsWith("overview-roger-clip-on-mic.html"));
        tapLink(page, "https://www.youtube.com/watch?v=earhook");
        assertEquals("https://www.youtube.com/watch?v=earhook", browsed(detail));
        android().showUrlnWebView("http://www.site-four.example");
        ShadowLooper.idleMainLooper();
        assertEquals("http://www.site-four.example", browsed(detail));
        // Each browser intent was taken off the queue by browsed, so null here shows that
        // showUrlnWebView started nothing else.
        assertNull(nextIntent(detail));
        tapLink(page, "tel:+1.555.010.0103");
        assertEquals("tel:+1.555.010.0103", nextIntent(detail).getDataString());
        tapLink(page, "mailto:contact.two@mail.example");
        // The mail arrives as an intent wrapped in EXTRA_INTENT, whose EXTRA_EMAIL holds only the
        // tapped address.
        Intent mail = nextIntent(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"contact.two@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        offline();
        tapLink(page, "file:///android_asset/raw/User_guide_EasyCall");
        // Offline, the guide link starts nothing and the network alert is shown instead.
        assertNull(nextIntent(detail));
        assertEquals("No network connection. Please try again later.", shownAlert());
    }

    @Test
    public void backStepsThroughThePageHistoryThenCloses() {
        open(0, "0", 2);
        int before = shadowOf(page).getGoBackInvocations();
        // With history, the back button steps the page back once and the screen stays open;
        // without history, the back key finishes the screen.
        shadowOf(page).setCanGoBack(true);
        detail.findViewById(R.id.back).performClick();
        assertEquals(before + 1, shadowOf(page).getGoBackInvocations());
        assertFalse(detail.isFinishing());
        shadowOf(page).setCanGoBack(false);
        detail.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(detail.isFinishing());
    }
}
