package com.valbevia.spgtechnologies.hndmexico.database.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.valbevia.spgtechnologies.hndmexico.database.model.Audios;
import com.valbevia.spgtechnologies.hndmexico.database.model.Books;
import com.valbevia.spgtechnologies.hndmexico.database.model.Catalogs;
import com.valbevia.spgtechnologies.hndmexico.database.model.Event;
import com.valbevia.spgtechnologies.hndmexico.database.model.EventLocation;
import com.valbevia.spgtechnologies.hndmexico.database.model.Locations;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;
import com.valbevia.spgtechnologies.hndmexico.database.model.Products;
import com.valbevia.spgtechnologies.hndmexico.database.model.SettingsApp;
import com.valbevia.spgtechnologies.hndmexico.database.model.SettingsLocation;
import com.valbevia.spgtechnologies.hndmexico.database.model.Synchronization;
import com.valbevia.spgtechnologies.hndmexico.database.model.User;
import com.valbevia.spgtechnologies.hndmexico.database.model.UserLocation;
import com.valbevia.spgtechnologies.hndmexico.database.model.Value;
import com.valbevia.spgtechnologies.hndmexico.database.model.ValueTable;
import com.valbevia.spgtechnologies.hndmexico.database.model.YoutubeVideos;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens spg_hnd_mexico.db through ORMLite and keeps one DAO per entity for the life of this helper
 * instance. onCreate builds sixteen tables, but only nine of them have a getter here.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper  {
    // name of the database file for your application
    private static final String DATABASE_NAME = "spg_hnd_mexico.db";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 1;

    // cached DAO objects, created lazily by the getters below
    private Dao<User, Integer> userItemDao = null;
    private Dao<SettingsApp, Integer> settingsAppItemDao = null;
    private Dao<YoutubeVideos, Integer> youtubeVideosItemDao = null;
    private Dao<Products, Integer> productItemDao = null;
    private Dao<Catalogs, Integer> catalogsItemDao = null;
    private Dao<Event, Integer> eventItemDao = null;
    private Dao<Books, Integer> booksItemDao = null;
    private Dao<Audios, Integer> audiosItemDao = null;
    private Dao<Notifications, Integer> notificationItemDao = null;

    public DatabaseHelper(Context context) {
        // The null argument selects SQLite's default cursor factory. The framework compares
        // DATABASE_VERSION with the version stored in the file, so raising it makes the next open
        // run onUpgrade instead of onCreate.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // IF NOT EXISTS makes each call harmless when the table is already there. An
            // SQLException skips every table after the failing one and is only printed. onCreate
            // then returns normally, so the file is still recorded at this version and onCreate is
            // not run again.
            TableUtils.createTableIfNotExists(connectionSource, SettingsApp.class);
            TableUtils.createTableIfNotExists(connectionSource, Locations.class);
            TableUtils.createTableIfNotExists(connectionSource, SettingsLocation.class);
            TableUtils.createTableIfNotExists(connectionSource, Synchronization.class);
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, UserLocation.class);
            TableUtils.createTableIfNotExists(connectionSource, Value.class);
            TableUtils.createTableIfNotExists(connectionSource, ValueTable.class);
            TableUtils.createTableIfNotExists(connectionSource, Event.class);
            TableUtils.createTableIfNotExists(connectionSource, EventLocation.class);
            TableUtils.createTableIfNotExists(connectionSource, YoutubeVideos.class);
            TableUtils.createTableIfNotExists(connectionSource, Products.class);
            TableUtils.createTableIfNotExists(connectionSource, Catalogs.class);
            TableUtils.createTableIfNotExists(connectionSource, Books.class);
            TableUtils.createTableIfNotExists(connectionSource, Audios.class);
            TableUtils.createTableIfNotExists(connectionSource, Notifications.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            // The third argument, true, makes ORMLite ignore errors from the DROP, so a missing
            // table does not reach the catch below.
            TableUtils.dropTable(connectionSource, SettingsApp.class, true);
            // The dropped table is made again, with any other table the new version adds.
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {

            List<String> allSql = new ArrayList<>();
            for (String sql : allSql) {
                db.execSQL(sql);
            }
        } catch (android.database.SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "exception during onUpgrade", e);
            // Rethrowing aborts the open. The framework then rolls back the upgrade transaction,
            // so the stored version stays at oldVersion and the upgrade runs again on the next
            // open.
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns the Database Access Object (DAO) for the User class. It will create it or just give the cached value.
     */
    public Dao<User, Integer> getUserDao() {
        // If getDao throws, the field stays null and null is returned, and the next call tries
        // again. Every getter below works the same way. The check and the assignment are not
        // synchronized, so two threads making the first call together may both call getDao.
        if (userItemDao == null) {
            try {
                userItemDao = getDao(User.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return userItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the SettingsApp class. It will create it or just give the cached value.
     */
    public Dao<SettingsApp, Integer> getSettingsAppDao() {
        if (settingsAppItemDao == null) {
            try {
                settingsAppItemDao = getDao(SettingsApp.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return settingsAppItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the YoutubeVideos class. It will create it or just give the cached value.
     */
    public Dao<YoutubeVideos, Integer> getYoutubeVideosDao() {
        if (youtubeVideosItemDao == null) {
            try {
                youtubeVideosItemDao = getDao(YoutubeVideos.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return youtubeVideosItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the Products class. It will create it or just give the cached value.
     */
    public Dao<Products, Integer> getProductsDao() {
        if (productItemDao == null) {
            try {
                productItemDao = getDao(Products.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return productItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the Catalogs class. It will create it or just give the cached value.
     */
    public Dao<Catalogs, Integer> getCatalogsDao() {
        if (catalogsItemDao == null) {
            try {
                catalogsItemDao = getDao(Catalogs.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return catalogsItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the Event class. It will create it or just give the cached value.
     */
    public Dao<Event, Integer> getEventDao() {
        if (eventItemDao == null) {
            try {
                eventItemDao = getDao(Event.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return eventItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the Books class. It will create it or just give the cached value.
     */
    public Dao<Books, Integer> getBooksDao() {
        if (booksItemDao == null) {
            try {
                booksItemDao = getDao(Books.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return booksItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the Audios class. It will create it or just give the cached value.
     */
    public Dao<Audios, Integer> getAudiosDao() {
        if (audiosItemDao == null) {
            try {
                audiosItemDao = getDao(Audios.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return audiosItemDao;
    }

    /**
     * Returns the Database Access Object (DAO) for the Notifications class. It will create it or just give the cached value.
     */
    public Dao<Notifications, Integer> getNotificationDao() {
        if (notificationItemDao == null) {
            try {
                notificationItemDao = getDao(Notifications.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return notificationItemDao;
    }

}
