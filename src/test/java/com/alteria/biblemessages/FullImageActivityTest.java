/*
 * Starts FullImageActivity for a given Tid and inspects what its WebView last loaded. That should
 * be the row's text inside a fixed HTML wrapper styling paragraphs green and centred, with GRAPHIC
 * tags rewritten as img elements and the asset folder as the base URL. A Tid with no row gives the
 * same wrapper with an empty body.
 */
package com.alteria.biblemessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    /**
     * setup runs onCreate and the later lifecycle steps, so the WebView load has happened before
     * the shadow is read.
     */
    private ShadowWebView.LoadDataWithBaseURL show(int id) {
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.full_image_view)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void showsTheRowInTheGreenCentredWrapperWithItsAssetImage() {
        new DBActivityNew(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "insert into table2 values (?, ?)", new Object[] {100, "<p>Seek ye first</p><GRAPHIC>cross.png</GRAPHIC>"});
        ShadowWebView.LoadDataWithBaseURL page = show(100);
        assertEquals("<html><head><style type=\"text/css\">p{color:green; text-align:center;}</style></head><body>"
                        + "<p>Seek ye first</p><img src=\"file:///android_asset/cross.png\"/></body></html>", page.data);
        // This base URL makes relative asset paths in the page resolve against the app's assets.
        assertEquals("file:///android_asset/", page.baseUrl);
    }

    @Test
    public void missingRowShowsAnEmptyWrapper() {
        assertEquals("<html><head><style type=\"text/css\">p{color:green; text-align:center;}</style></head><body>"
                + "</body></html>", show(99).data);
    }
}
