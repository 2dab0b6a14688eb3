/*
 * Covers four viewers. The PDF viewer loads a link passed as an extra into a WebView and rereads
 * its header when settings return. It also starts a timer when a page starts, and offers the
 * browser if nothing finishes within five seconds. The video player plays the given path and shows
 * captions by playback position in the chosen language, while the online and table viewers only
 * load what their intent gives them.
 */
package com.zenviTra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The PDF, local video, online video and table viewers. */
public class ViewerTest extends AppTest {

    /**
     * Reaches the PDF viewer the way a user does, through row 3 of troubleshooting, and starts it
     * from the captured intent.
     */
    private PdfViewActivity openPdf() {
        chooseLanguage(0, true);
        ListActivity troubleshooting = start(ListActivity.class, bundle("position", "7"));
        tapRow(troubleshooting, 3);
        return start(PdfViewActivity.class, next(troubleshooting, PdfViewActivity.class));
    }

    @Test
    public void pdfViewerLoadsTheLinkAndRereadsTheHeaderAfterSettings() {
        PdfViewActivity pdf = openPdf();
        WebView page = pdf.findViewById(R.id.webView);
        assertEquals("https://docs.vendor.example/guides/tv_link.pdf", shadowOf(page).getLastLoadedUrl());
        assertEquals("Troubleshooting", text(pdf, R.id.screen_title));
        assertEquals(View.GONE, pdf.findViewById(R.id.error_text).getVisibility());

        pdf.findViewById(R.id.settings).performClick();
        Intent toSettings = shadowOf(pdf).getNextStartedActivityForResult().intent;
        assertEquals(AbSettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        // Language 5 is stored and the properties singleton switched before the result is fed
        // back, so the redrawn header reads "Fehlerbehebung".
        chooseLanguage(5, true);
        com.zenviTra.properties.GetProperties.getInstance(app()).getSelectedProperty(5);
        shadowOf(pdf).receiveResult(toSettings, Activity.RESULT_OK, null);
        assertEquals("Fehlerbehebung", text(pdf, R.id.screen_title));
    }

    @Test
    public void pdfViewerWithoutExtrasShowsTheErrorTextAndSurvivesSettings() {
        chooseLanguage(0, true);
        PdfViewActivity pdf = start(PdfViewActivity.class, new Intent(app(), PdfViewActivity.class));
        // With no extras the viewer shows its error text, and the settings round trip must not
        // finish it.
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.error_text).getVisibility());
        pdf.findViewById(R.id.settings).performClick();
        shadowOf(pdf).receiveResult(shadowOf(pdf).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(pdf.isFinishing());
    }

    @Test
    public void pdfViewerOffersTheBrowserAfterFiveSecondsWithoutAPage() {
        PdfViewActivity pdf = openPdf();
        WebView page = pdf.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://docs.vendor.example/a.pdf", null);
        // At 4900 ms no prompt has shown; the next 100 ms crosses 5 s and the browser prompt
        // appears.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNotEquals("Please load PDF in a browser", shownAlert());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please load PDF in a browser", shadowOf(prompt).getMessage().toString());
        // The negative button opens the started URL in a browser and finishes the viewer.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://docs.vendor.example/a.pdf", browsed(pdf));
        assertTrue(pdf.isFinishing());

        PdfViewActivity loaded = openPdf();
        WebView loadedPage = loaded.findViewById(R.id.webView);
        // A page that finishes loading stops the prompt: after a settings round trip and 6 s, no
        // alert shows and settings is the only activity started.
        shadowOf(loadedPage).getWebViewClient().onPageStarted(loadedPage, shadowOf(loadedPage).getLastLoadedUrl(), null);
        shadowOf(loadedPage).performSuccessfulPageLoadClientCallbacks();
        loaded.findViewById(R.id.settings).performClick();
        shadowOf(loaded).receiveResult(shadowOf(loaded).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shownAlert());
        assertFalse(loaded.isFinishing());
        next(loaded, AbSettingsActivity.class);
        assertNull(nextIntent(loaded));
    }

    @Test
    public void videoPlaysWithCaptionsInTheChosenLanguage() throws Exception {
        chooseLanguage(1, true);
        // With language 1 chosen and caption extra 1, the first caption shown is the French line.
        Intent intent = new Intent(app(), PlayVideoActivity.class).putExtra("VIDEO_NAME", "STANDBYMODE")
                .putExtra("VIDEO_PATH", "android.resource://com.zenviTra/" + R.raw.standby_mode).putExtra("caption", 1);
        PlayVideoActivity player = start(PlayVideoActivity.class, intent);
        VideoView video = player.findViewById(R.id.vv);
        assertEquals("android.resource://com.zenviTra/" + R.raw.standby_mode, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        video.seekTo(500);
        // The caption update runs off real time, so the test sleeps just over a second and then
        // idles the main looper to run what was posted.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        // At 500 ms a caption line shows, written into the play_button view.
        assertEquals("Regardez bien.\n", text(player, R.id.play_button));
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_button).getVisibility());

        player.findViewById(R.id.caption_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists nine languages; choosing item 7 switches the text on the next update.
        assertEquals(9, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser).clickOnItem(7);
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        assertEquals("\u8bf7\u4ed4\u7ec6\u770b\u3002\n", text(player, R.id.play_button));

        // At 950 ms there is no caption, so the caption view is hidden.
        video.seekTo(950);
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, player.findViewById(R.id.play_button).getVisibility());
        player.onBackPressed();

        // A second player is built and torn down; once a further second has passed, nothing is
        // left queued on the main looper, so caption updates stop with the activity.
        ActivityController<PlayVideoActivity> left = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        Thread.sleep(1100);
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    @Test
    public void onlineVideoAndTableViewersShowWhatTheyAreGiven() {
        // The "url" extra is a String array, and its first element is loaded with JavaScript
        // enabled.
        YoutubePlayerWebviewActivity online = start(YoutubePlayerWebviewActivity.class,
                new Intent(app(), YoutubePlayerWebviewActivity.class).putExtra("url", new String[] {"https://video.example/v"}));
        WebView onlineView = findWebView(online);
        assertEquals("https://video.example/v", shadowOf(onlineView).getLastLoadedUrl());
        assertTrue(onlineView.getSettings().getJavaScriptEnabled());

        Bundle table = new Bundle();
        // The table's HTML goes in as a string under TABLENAME and comes back as the WebView's
        // loaded data.
        table.putString("TABLENAME", "<table><tr><td>x</td></tr></table>");
        TableWebViewActivity tableView = start(TableWebViewActivity.class, new Intent(app(), TableWebViewActivity.class).putExtras(table));
        assertEquals("<table><tr><td>x</td></tr></table>", shadowOf(findWebView(tableView)).getLastLoadDataWithBaseURL().data);
    }

    /**
     * These viewers place their WebView as the first child of android.R.id.content, so it is
     * fetched from there rather than by an id.
     */
    private static WebView findWebView(Activity activity) {
        return (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
