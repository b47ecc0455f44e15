/*
 * Robolectric tests of the Adpager activity against the copied database. addRow records the row
 * count and then inserts one row with Tid 100, so position is the index the added row is expected
 * to take. Most tests open the pager at position with that index passed as the id extra. They
 * expect position + 1 pages and look for the page whose WebView shows the added text, with its
 * GRAPHIC tag rewritten as an asset img. Other cases cover an emptied table, a null text and a
 * launch with no extras.
 */
package com.alteria.biblemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdpagerTest {

    private DBActivityNew db;
    private int position;

    @Before
    public void addRow() {
        db = new DBActivityNew(RuntimeEnvironment.getApplication());
        // With the five shipped rows position is 5, so the pager should show 6 pages and open on
        // the sixth.
        position = db.getCats("select Tid from table2").getCount();
        db.getWritableDatabase().execSQL("insert into table2 values (?, ?)",
                new Object[] {100, "<p>Seek ye first the kingdom of God</p><GRAPHIC>cross.png</GRAPHIC>"});
    }

    private Adpager start(Intent intent) {
        return Robolectric.buildActivity(Adpager.class, intent).setup().get();
    }

    // The page whose WebView shows the added row, its GRAPHIC tag turned into an asset image.
    private View addedPage(ViewPager pager) {
        // Only the pages the ViewPager has attached as children are searched, and the current page
        // is always among them.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (shadowOf((WebView) page.findViewById(R.id.full_image_view)).getLastLoadDataWithBaseURL().data.equals(
                    "<p>Seek ye first the kingdom of God</p><img src=\"file:///android_asset/cross.png\"/>")) {
                return page;
            }
        }
        throw new AssertionError("no page shows the added row");
    }

    @Test
    public void showsOnePagePerRowFromTheGivenPosition() {
        ViewPager pager = start(new Intent().putExtra("id", position)).findViewById(R.id.pager);
        assertEquals(position + 1, pager.getAdapter().getCount());
        assertEquals(position, pager.getCurrentItem());
        addedPage(pager);
    }

    @Test
    public void shareButtonSendsThePageAsHtml() {
        Adpager activity = start(new Intent().putExtra("id", position));
        addedPage((ViewPager) activity.findViewById(R.id.pager)).findViewById(R.id.sharebtn).performClick();
        // getNextStartedActivity returns the intent the share click started. That intent is a
        // chooser wrapping an ACTION_SEND with HTML text that begins with a download link line.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/html", send.getType());
        String text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("download link:") && text.contains("Seek ye first the kingdom of God"));
    }

    @Test
    public void emptyTableShowsNoPages() {
        db.getWritableDatabase().execSQL("delete from table2");
        // With every row deleted, even id 1 gives an adapter with zero pages and no attached
        // children.
        ViewPager pager = start(new Intent().putExtra("id", 1)).findViewById(R.id.pager);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void rowWithoutTextShowsAnEmptyPage() {
        // A null Tidtext must still produce a page, so the count stays position + 1.
        db.getWritableDatabase().execSQL("update table2 set Tidtext = null where Tid = 100");
        ViewPager pager = start(new Intent().putExtra("id", position)).findViewById(R.id.pager);
        assertEquals(position + 1, pager.getAdapter().getCount());
    }

    /**
     * Starting Adpager without the id extra is expected to raise an AssertionError.
     */
    @Test(expected = AssertionError.class)
    public void launchWithoutExtrasFailsItsCheck() {
        start(new Intent());
    }
}
