/*
 * Builds the fault code database on its first open. SQLiteOpenHelper calls onCreate, which makes
 * the table and inserts each non-empty line of the asset file as one row.
 */
package com.jaltanex.faultcodeassistant.repository.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Makes table fault_code and fills it from assets/fault_codes.txt, one tab-separated row a
 * line in column order, when the database is first made.
 */
public class FaultCodeDatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public FaultCodeDatabaseHelper(Context context) {
        // Version 1 with no upgrade steps, so the table is filled only when no database file
        // exists yet.
        super(context, "fault_code.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fault_code (fault_code TEXT, suitable_car_series TEXT, "
                + "chinese_definition TEXT, keyword TEXT, others TEXT)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("fault_codes.txt"), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() != 0) {
                        // Limit -1 keeps trailing empty fields, so a line needs exactly four tabs
                        // to give the five bind values. For example, P0300 TAB F3 TAB x TAB TAB
                        // still gives five strings, and the last two are empty.
                        db.execSQL("INSERT INTO fault_code VALUES (?, ?, ?, ?, ?)",
                                line.split("\t", -1));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // onCreate runs inside the helper's transaction, so an unreadable asset aborts the
            // whole build and the next open tries again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
