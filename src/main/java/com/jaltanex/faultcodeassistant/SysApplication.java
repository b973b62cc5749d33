/*
 * Opens the fault code database once, as the application is created, and keeps it in a static
 * field so both screens share one connection through getDatabase. The first open makes and fills
 * the table through FaultCodeDatabaseHelper.onCreate.
 */
package com.jaltanex.faultcodeassistant;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;

import com.jaltanex.faultcodeassistant.repository.database.FaultCodeDatabaseHelper;

/**
 * Opens the fault code database when the application starts and holds the key handling that
 * both screens share.
 */
public class SysApplication extends Application {
    private static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new FaultCodeDatabaseHelper(this).getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        // Holds null until Application.onCreate has run.
        return database;
    }

    /**
     * The screens return false from onKeyDown without calling super, so Back finishes the
     * screen here.
     */
    public static void handleKeyDown(Activity activity, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
    }
}
