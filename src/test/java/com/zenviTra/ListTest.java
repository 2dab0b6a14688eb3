/*
 * Checks ListActivity and SubListActivity in English, with the topic chosen by the "position"
 * string inside the "bundle" extra. Rows hand on to a detail page or to a sub-list, another list,
 * the PDF viewer, a browser or a mail chooser. A detail bundle carries the item key, its title,
 * the row index and the topic position. The network rows check connectivity before starting
 * anything.
 */
package com.zenviTra;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;

/** Topic lists and the connectivity sub-lists. */
public class ListTest extends AppTest {

    /**
     * Each test starts with language 0, whose strings are English.
     */
    @Before
    public void english() {
        chooseLanguage(0, true);
    }

    @Test
    public void aRowOpensItsDetailPage() {
        ListActivity list = start(ListActivity.class, bundle("position", "0"));
        assertEquals("My Processor", text(list, R.id.screen_title));
        assertEquals("Assembling Your Processor", row(list, 1));
        tapRow(list, 1);
        Bundle detail = next(list, DetailedViewActivity.class).getBundleExtra("bundle");
        assertEquals("NAIDACL_ASSEMBLING_YOUR_PROCESSOR", detail.getString("Detail_Item"));
        assertEquals("Assembling Your Processor", detail.getString("Detail_Item_Name"));
        // The bundle mixes types: the row index is an int, while the topic position stays the
        // string it arrived as.
        assertEquals(1, detail.getInt("position"));
        assertEquals("0", detail.getString("selected_item_position"));
    }

    @Test
    public void connectivityRowsOpenSubListsAndTheWirelessList() {
        ListActivity wireless = start(ListActivity.class, bundle("position", "1"));
        tapRow(wireless, 0);
        // In topic 1, rows 0 and 5 open sub-lists 9 and 10, passed as strings under SelectedPos.
        assertEquals("9", next(wireless, SubListActivity.class).getBundleExtra("bundle").getString("SelectedPos"));
        tapRow(wireless, 5);
        assertEquals("10", next(wireless, SubListActivity.class).getBundleExtra("bundle").getString("SelectedPos"));

        ListActivity noise = start(ListActivity.class, bundle("position", "3"));
        tapRow(noise, 2);
        // Row 2 of topic 3 opens another ListActivity, for topic 1, instead of a detail page.
        assertEquals("1", next(noise, ListActivity.class).getBundleExtra("bundle").getString("position"));
    }

    @Test
    public void troubleshootingOpensThePdfAndSupportOpensLinksAndMail() {
        ListActivity troubleshooting = start(ListActivity.class, bundle("position", "7"));
        tapRow(troubleshooting, 1);
        Intent pdf = next(troubleshooting, PdfViewActivity.class);
        // The PDF link, heading and topic position travel as plain extras, not inside the "bundle"
        // extra.
        assertEquals("https://docs.vendor.example/guides/compilot.pdf", pdf.getStringExtra("LINK"));
        assertEquals("Troubleshooting", pdf.getStringExtra("HEADING"));
        assertEquals("7", pdf.getStringExtra("SELECTED_POSITION"));

        ListActivity support = start(ListActivity.class, bundle("position", "8"));
        tapRow(support, 5);
        assertEquals("http://www.site-four.example", browsed(support));
        tapRow(support, 1);
        Intent mail = nextIntent(support).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void offlineTheNetworkRowsShowTheAlert() {
        // Offline is set before any screen starts, so every network row tapped below, whether
        // mail, PDF or link, must start nothing.
        offline();
        ListActivity support = start(ListActivity.class, bundle("position", "8"));
        tapRow(support, 1);
        assertEquals("No network connection. Please try again later.", shownAlert());
        ListActivity troubleshooting = start(ListActivity.class, bundle("position", "7"));
        tapRow(troubleshooting, 2);
        ListActivity music = start(ListActivity.class, bundle("position", "4"));
        tapRow(music, 2);
        // Started intents are read per activity, so each null shows that its own screen started
        // nothing.
        assertNull(nextIntent(support));
        assertNull(nextIntent(troubleshooting));
        assertNull(nextIntent(music));
    }

    @Test
    public void subListShowsListNineOrTenAndOpensTheDetailPage() {
        ListActivity wireless = start(ListActivity.class, bundle("position", "1"));
        tapRow(wireless, 0);
        SubListActivity naida = start(SubListActivity.class, next(wireless, SubListActivity.class));
        assertEquals("Processor Connect", text(naida, R.id.screen_title));
        assertEquals("TV Connector", row(naida, 1));
        tapRow(naida, 1);
        Bundle detail = next(naida, DetailedViewActivity.class).getBundleExtra("bundle");
        assertEquals("PHONAK_TV_CONNECTOR", detail.getString("Detail_Item"));
        // The sub-list number is forwarded under the key temp_seletced_item, spelled exactly as
        // the code reads it.
        assertEquals("9", detail.getString("temp_seletced_item"));

        tapRow(wireless, 5);
        SubListActivity other = start(SubListActivity.class, next(wireless, SubListActivity.class));
        assertEquals("Remote Mic", row(other, 2));
        tapRow(other, 2);
        assertEquals("WIRELESS_CONNECTIVITY_REMOTE_MIC",
                next(other, DetailedViewActivity.class).getBundleExtra("bundle").getString("Detail_Item"));

        // A sub-list built from a hand-made bundle shows the rows of list 9, so SelectedPos alone
        // picks the rows.
        SubListActivity unnamed = start(SubListActivity.class, bundle("position", "1", "SelectedPos", "9"));
        assertEquals("TV Connector", row(unnamed, 1));
    }
}
