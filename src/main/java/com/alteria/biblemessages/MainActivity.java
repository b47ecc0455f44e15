/*
 * Start screen with two buttons. One opens the message pager at position 0, and the other opens
 * today's message in the full view, chosen from table2 by the day of the year.
 */
package com.alteria.biblemessages;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    public void openMessages(View view) {
        startActivity(new Intent(this, Adpager.class).putExtra("id", 0));
    }

    // Today's message: of the Tids in table2, the one at (day of the year modulo their count).
    public void openDaily(View view) {
        Cursor cu1 = new DBActivityNew(this).getCats("select Tid from table2");
        if (cu1.getCount() > 0
                && cu1.moveToPosition(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % cu1.getCount())) {
            startActivity(new Intent(this, FullImageActivity.class).putExtra("id", cu1.getInt(0)));
        }
        cu1.close();
    }
}
