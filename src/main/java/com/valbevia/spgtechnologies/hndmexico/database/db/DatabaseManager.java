package com.valbevia.spgtechnologies.hndmexico.database.db;

import android.content.Context;

/**
 * Holds the one DatabaseHelper of the app. init must run before getInstance.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private final DatabaseHelper helper;

    private DatabaseManager(Context context) {
        helper = new DatabaseHelper(context.getApplicationContext());
    }

    /**
     * Creates the helper on the first call; later calls keep it.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public DatabaseHelper getHelper() {
        return helper;
    }
}
