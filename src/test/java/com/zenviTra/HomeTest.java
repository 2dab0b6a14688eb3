/*
 * Checks the home screen and the shared bottom bar under Robolectric, using AppTest helpers to
 * pick a language, start activities and read the intent each one starts next. The first test reads
 * the grid's adapter directly and then taps a cell. The second test drives the bar's buttons from
 * a list screen and checks that the about button's background changes to its hover drawable and
 * changes back.
 */
package com.zenviTra;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The home grid and the bottom bar. */
public class HomeTest extends AppTest {

    @Test
    public void gridShowsNineTopicsAndATapOpensItsList() {
        chooseLanguage(0, true);
        ZenviTraActivity home = start(ZenviTraActivity.class, (Bundle) null);
        assertEquals("ZenviTra", text(home, R.id.screen_title));
        GridView grid = home.findViewById(R.id.gridView);
        assertEquals(9, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(8, null, grid);
        assertEquals("Support", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
        // Each cell is given a third of the grid's measured height, so the nine cells fill three
        // rows exactly.
        assertEquals(grid.getMeasuredHeight() / 3, cell.getLayoutParams().height);

        // The clicked position reaches ListActivity as the string "4" inside the "bundle" extra,
        // not as an int.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals("4", next(home, ListActivity.class).getBundleExtra("bundle").getString("position"));
    }

    @Test
    public void bottomBarOpensHomeAboutContactAndTermsAndHighlightsTheTappedButton() {
        chooseLanguage(0, true);
        ListActivity list = start(ListActivity.class, bundle("position", "0"));
        ImageButton about = list.findViewById(R.id.ab_icon);
        about.performClick();
        next(list, AboutUsActivity.class);
        assertEquals(R.drawable.about_icon_hover, org.robolectric.Shadows.shadowOf(about.getBackground()).getCreatedFromResId());

        list.findViewById(R.id.contact_icon).performClick();
        next(list, ContactUsActivity.class);
        list.findViewById(R.id.terms_icon).performClick();
        next(list, TermsAndConditionsActivity.class);
        list.findViewById(R.id.home_icon).performClick();
        // The home button's launch only appears after the main looper is idled, so the looper is
        // run before the started intent is read.
        ShadowLooper.idleMainLooper();
        next(list, ZenviTraActivity.class);
        // After going home, the about button is back to its plain drawable, so the highlight does
        // not outlast the screen change.
        assertEquals(R.drawable.about_icon, org.robolectric.Shadows.shadowOf(about.getBackground()).getCreatedFromResId());
    }
}
