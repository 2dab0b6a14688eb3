/*
 * Checks the bundled content against what the screens read. Every properties file must have the
 * English file's keys and every key the screens need. Every page reachable from the topic lists
 * must exist with a body id naming it and have text in each language script. Every caption file
 * must parse into two ordered cues.
 */
package com.zenviTra;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.zenviTra.properties.PropertyNames;
import com.zenviTra.utils.ApplicationConstants;
import com.zenviTra.utils.PropertyStrings;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

/** The content of the nine languages: language files, local pages and their scripts, captions. */
public class ContentTest extends AppTest {

    /**
     * Videos whose caption folders are checked, with one file for each entry of LANGUAGESRTFILES.
     */
    private static final String[] CAPTIONED = {"ASSEMBING_UHP", "CONNECTING_UHP", "CONNECTING_EARHOOK", "REMOVING_EARHOOK",
            "ATTACHING_TMIC2", "ZINCAIR_BATTERY", "ATTACHING_REMOVING_BATTERY", "INSERTING_POWERCELL_INTO_CHARGER",
            "TURNING_ON_OFF", "USING_VOLUME_CONTROL", "USING_PROGRAM_BUTTON", "STANDBYMODE", "EXIT_STANDBYMODE",
            "LISTENING_CHECK"};

    private static String read(String asset) throws Exception {
        try (InputStream in = app().getAssets().open(asset)) {
            // The \A delimiter makes the whole asset one token; an empty asset throws
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void everyLanguageFileHoldsEveryKeyTheScreensRead() throws Exception {
        List<String> keys = new ArrayList<>(Arrays.asList(PropertyNames.gridIconNames));
        for (String[] names : new String[][] {PropertyNames.contactUsListItems, PropertyNames.contactUs,
                PropertyNames.settingsListItems, PropertyNames.ALL_VIDEOS_URL_KEYS}) {
            keys.addAll(Arrays.asList(names));
        }
        PropertyStrings.getInstance().addItems();
        for (String[] list : PropertyStrings.getInstance().listArrays()) {
            keys.addAll(Arrays.asList(list));
        }
        keys.addAll(Arrays.asList("APP_NAME", "SETTINGS_HEADER", "ABOUT_US_HEADER", "CONTACT_US_HEADER", "TERMS_HEADER",
                "NETWORK_ERROR_MESSAGE", "OK", "OTHER_WIRELESS_CONNECTIVITY", "User_guide_ComPilot", "User_guide_Naida",
                "THE_LISTENING_ROOM_LINK", "MUSICAL_REHAB_LINK", "AB_SUPPORT_CONTACT_US_LINK"));
        Properties english = new Properties();
        english.load(app().getAssets().open(ApplicationConstants.FILE_NAMES[0]));
        for (String file : app().getResources().getStringArray(R.array.properties_files_names)) {
            Properties language = new Properties();
            language.load(app().getAssets().open(file));
            // Comparing key sets against the first file of FILE_NAMES catches keys that are
            // missing from, or added to, any language.
            assertEquals(file, english.keySet(), language.keySet());
            for (String key : keys) {
                assertNotNull(file + " " + key, language.getProperty(key));
            }
            // This one value must be identical in every language file.
            assertEquals(file, english.getProperty("User_guide_TV_Link"), language.getProperty("User_guide_TV_Link"));
        }
    }

    /** Taps every row of the list; detail pages are collected, sub-lists are walked too. */
    private static void collectPages(android.app.Activity list, List<String> pages) {
        int rows = ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount();
        for (int row = 0; row < rows; row++) {
            tapRow(list, row);
            Intent next = nextIntent(list);
            // A row that started nothing, or started an intent without a component such as a
            // browser or dialer intent, gives an empty name and is skipped.
            String opened = next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (opened.equals(SubListActivity.class.getName())) {
                // Sub-lists are walked recursively, using the intent the row started.
                collectPages(start(SubListActivity.class, next), pages);
            } else if (opened.equals(DetailedViewActivity.class.getName())) {
                DetailedViewActivity detail = start(DetailedViewActivity.class, next);
                String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
                // Stripping HTML_BASE_LOCATION and ".html" leaves the page key, so
                // HTML_BASE_LOCATION + "AboutUs.html" gives "AboutUs".
                pages.add(url.substring(ApplicationConstants.HTML_BASE_LOCATION.length(), url.length() - ".html".length()));
            }
        }
    }

    @Test
    public void everyListEntrysPageExistsAndEveryLanguageScriptHasItsText() throws Exception {
        chooseLanguage(0, true);
        List<String> pages = new ArrayList<>(Arrays.asList("AboutUs", "TermsAndConditions", "privacypolicyenglish"));
        for (int topic = 0; topic < PropertyNames.gridIconNames.length; topic++) {
            collectPages(start(ListActivity.class, bundle("position", "" + topic)), pages);
        }
        // 28 entries have a page of their own; the other rows open links, lists or PDFs
        assertEquals(28 + 3, new java.util.HashSet<>(pages).size());
        for (String code : app().getResources().getStringArray(R.array.language_js_file_names)) {
            String script = read("raw/js/" + code + ".js");
            for (String page : pages) {
                // Each page must name itself in its body id, and each script must have an entry
                // keyed by that page whose value starts as an array of strings.
                assertTrue(page, read("raw/" + page + ".html").contains("<body id=\"" + page + "\">"));
                assertTrue(code + " " + page, script.contains("\"" + page + "\": [\""));
            }
        }
    }

    @Test
    public void everyCaptionFileParsesIntoItsCues() throws Exception {
        // get() without setup leaves onCreate unrun, so parse is called on a bare instance.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, new Intent()
                .putExtra("VIDEO_NAME", "STANDBYMODE").putExtra("VIDEO_PATH", "")).get();
        for (String video : CAPTIONED) {
            for (String file : ApplicationConstants.LANGUAGESRTFILES) {
                List<PlayVideoActivity.Line> cues = player.parse(app().getAssets().open("SrtFiles/" + video + "/" + file));
                assertEquals(video + "/" + file, 2, cues.size());
                // Every video and language file must yield two cues in time order with no overlap.
                assertTrue(cues.get(0).getTo() <= cues.get(1).getFrom());
            }
        }
    }
}
