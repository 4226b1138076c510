/*
 * Keeps the app's database in a static field.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Application;

import com.pelronor.core.db.Database;

/**
 * The application: opens the app's SQLite database when the app starts.
 */
public class DatabaseHolder extends Application {
    /**
     * Application.onCreate runs before any activity's onCreate, so screens find db already set.
     */
    static Database db;

    @Override
    public void onCreate() {
        super.onCreate();
        db = new Database(this, "hgsbt.db");
    }
}
