/*
 * Launches the app through its launcher intent and clicks both buttons in turn, checking each
 * intent the clicks start. The expected daily Tid is worked out with the same rule as the
 * activity, the day of the year modulo the row count. The test therefore holds on any date as long
 * as table2 has rows, since an empty table would make the modulo divide by zero. The daily intent
 * is then passed to FullImageActivity to confirm that the chosen Tid loads a page.
 */
package com.alteria.biblemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMessagesAndTodaysMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the manifest makes MainActivity the launcher entry of the package.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        activity.findViewById(R.id.messages).performClick();
        // getNextStartedActivity removes the intent it returns, so the daily click's intent is
        // read on its own afterwards.
        Intent messages = shadowOf(activity).getNextStartedActivity();
        assertEquals(Adpager.class.getName(), messages.getComponent().getClassName());
        assertEquals(0, messages.getIntExtra("id", -1));

        activity.findViewById(R.id.daily).performClick();
        Intent daily = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), daily.getComponent().getClassName());
        Cursor tids = new DBActivityNew(app).getCats("select Tid from table2");
        // For example, on day 40 with five rows this moves to position 0, the first Tid.
        tids.moveToPosition(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % tids.getCount());
        assertEquals(tids.getInt(0), daily.getIntExtra("id", -1));
        FullImageActivity shown = Robolectric.buildActivity(FullImageActivity.class, daily).setup().get();
        assertNotNull(shadowOf((WebView) shown.findViewById(R.id.full_image_view)).getLastLoadDataWithBaseURL());
    }
}
