/*
 * Reads and writes SettingsApp rows through the settings DAO from DatabaseHelper, implementing the
 * Crud operations plus a lookup by the SettingsApp.NAME column and deletion by primary key. Every
 * data method prints a SQLException and returns -1 or null in place of throwing.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.SettingsApp;

import java.sql.SQLException;
import java.util.List;

public class SettingsAppRepo implements Crud {

    private DatabaseHelper helper;

    /**
     * DatabaseManager.init takes the context before getInstance() hands over the helper that is
     * stored for later calls.
     */
    public SettingsAppRepo(Context context) {
        DatabaseManager.init(context);
        this.helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object object) {
        int response = -1;
        SettingsApp event = (SettingsApp) object;
        try {
            response = helper.getSettingsAppDao().create(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Rewrites the row with the same primary key. Returns the rows changed, 0 if no such row
     * exists, or -1 on SQLException.
     */
    @Override
    public int update(Object object) {
        int response = -1;
        SettingsApp event = (SettingsApp) object;
        try {
            response = helper.getSettingsAppDao().update(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int delete(Object object) {
        int response = -1;
        SettingsApp event = (SettingsApp) object;
        try {
            response = helper.getSettingsAppDao().delete(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Null covers both an absent id and a failed query.
     */
    @Override
    public Object findById(int id) {
        SettingsApp settingsApp = null;
        try {
            settingsApp = helper.getSettingsAppDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return settingsApp;
    }

    /**
     * An empty table gives an empty list; a SQLException gives null.
     */
    @Override
    public List<?> findAll() {
        List<SettingsApp> list = null;
        try {
            Dao<SettingsApp, Integer> dao = helper.getSettingsAppDao();
            list = dao.queryForAll();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * When several settings share a name, only the first row the query returns is given back.
     * Returns null when there is no match.
     */
    public SettingsApp findBy(String name, boolean all) {
        SettingsApp response = null;
        List<SettingsApp> list = null;
        try {
            Dao<SettingsApp, Integer> dao = helper.getSettingsAppDao();
            QueryBuilder<SettingsApp, Integer> qb = dao.queryBuilder();
            qb.where().eq(SettingsApp.NAME, name);
            PreparedQuery<SettingsApp> pq = qb.prepare();
            list = dao.query(pq);
            if (list.size() > 0) {
                response = list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns 1 when that key existed, 0 otherwise, and -1 on failure.
     */
    public int deleteById(int id) {
        int response = -1;
        try {
            response = helper.getSettingsAppDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }
}
