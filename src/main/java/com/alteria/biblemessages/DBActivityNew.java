/*
 * Opens a SQLite database that the constructor copies byte for byte from the app's assets to the
 * database path when no file exists there yet, then runs raw SQL queries against it. The copy runs
 * before any call to getReadableDatabase, so the helper opens the shipped file instead of creating
 * an empty one, and onCreate has nothing to build.
 */
package com.alteria.biblemessages;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// The messages database: shipped in assets, copied to the app's database path the first time it is needed.
public class DBActivityNew extends SQLiteOpenHelper {

    private static final String DB_NAME = "messages.db";

    public DBActivityNew(Context context) {
        super(context, DB_NAME, null, 1);
        // getDatabasePath gives the file that SQLiteOpenHelper will open for DB_NAME, so the copy
        // lands where the helper later looks.
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            // On a fresh install the databases directory may not exist yet, and FileOutputStream
            // cannot create missing parent directories.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at the end of the stream, so the loop stops there.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                // A failed copy is thrown from the constructor as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The SQL runs with no bind arguments, and the caller must close the returned Cursor.
     */
    public Cursor getCats(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // table2 comes with the copied file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
