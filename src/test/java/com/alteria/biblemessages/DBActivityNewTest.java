/*
 * Checks that the asset copy gives table2 with five rows, the last with Tid 5 and text starting
 * with a paragraph tag. It also checks that a Tid with no row gives an empty cursor instead of an
 * error.
 */
package com.alteria.biblemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBActivityNewTest {

    @Test
    public void getCatsReadsTheShippedMessages() {
        DBActivityNew db = new DBActivityNew(RuntimeEnvironment.getApplication());
        Cursor cu1 = db.getCats("select Tid,Tidtext from table2");
        assertEquals(5, cu1.getCount());
        cu1.moveToLast();
        // The query has no order by clause, so this relies on the table's stored order putting Tid
        // 5 last.
        assertEquals(5, cu1.getInt(cu1.getColumnIndex("Tid")));
        assertTrue(cu1.getString(cu1.getColumnIndex("Tidtext")).startsWith("<p>"));
        assertEquals(0, db.getCats("select Tid,Tidtext from table2 where Tid=99").getCount());
    }
}
