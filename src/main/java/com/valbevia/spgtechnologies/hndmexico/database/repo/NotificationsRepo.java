/*
 * Persists Notifications rows through the notification DAO from DatabaseHelper, covering the Crud
 * operations, lookups by name and by app id, and an upsert matched on idRemote. Methods swallow
 * SQLException after printing it and return -1 from counting operations and null from lookups.
 * Callers can therefore detect failure only through those values.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Notifications;

import java.sql.SQLException;
import java.util.List;

public class NotificationsRepo implements Crud {

    private DatabaseHelper helper;

    /**
     * init receives the context before getInstance() supplies the helper that every method below
     * uses.
     */
    public NotificationsRepo(Context context) {
        DatabaseManager.init(context);
        this.helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object object) {
        int response = -1;
        Notifications notification = (Notifications) object;
        try {
            response = helper.getNotificationDao().create(notification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Matches the row by the notification's primary key. Returns the number of rows changed, 0
     * when that id is absent, or -1 on SQLException.
     */
    @Override
    public int update(Object object) {
        int response = -1;
        Notifications notification = (Notifications) object;
        try {
            response = helper.getNotificationDao().update(notification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int delete(Object object) {
        int response = -1;
        Notifications notification = (Notifications) object;
        try {
            response = helper.getNotificationDao().delete(notification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns null both for an unknown id and after a SQLException.
     */
    @Override
    public Object findById(int id) {
        Notifications notification = null;
        try {
            notification = helper.getNotificationDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return notification;
    }

    @Override
    public List<?> findAll() {
        List<Notifications> list = null;
        try {
            Dao<Notifications, Integer> dao = helper.getNotificationDao();
            list = dao.queryForAll();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the first row whose Notifications.NAME equals name, or null when nothing matches or
     * the query fails.
     */
    public Notifications findBy(String name, boolean all) {
        Notifications response = null;
        List<Notifications> list = null;
        try {
            Dao<Notifications, Integer> dao = helper.getNotificationDao();
            QueryBuilder<Notifications, Integer> qb = dao.queryBuilder();
            qb.where().eq(Notifications.NAME, name);
            PreparedQuery<Notifications> pq = qb.prepare();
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
     * Filters on Notifications.ID_APP and keeps only the first row returned, so if several
     * notifications share an app id the rest are not reachable through this method. Returns null
     * when none match.
     */
    public Notifications findByApp(int id , boolean all) {
        Notifications response = null;
        List<Notifications> list = null;
        try {
            Dao<Notifications, Integer> dao = helper.getNotificationDao();
            QueryBuilder<Notifications, Integer> qb = dao.queryBuilder();
            qb.where().eq(Notifications.ID_APP, id);
            PreparedQuery<Notifications> pq = qb.prepare();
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
     * Returns 1 when a row with this primary key was removed, 0 when none existed, and -1 on
     * failure.
     */
    public int deleteById(int id) {
        int response = -1;
        try {
            response = helper.getNotificationDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Upsert keyed on idRemote that returns the boxed row count. A miss inserts the notification.
     * A hit copies the stored row's local id onto the incoming object so that update rewrites that
     * row; for example, a stored id of 12 becomes the incoming object's id.
     */
    public Object createOrUpdate(Object object) {
        int response = -1;
        Notifications event = (Notifications) object;
        try {
            Dao<Notifications, Integer> dao = helper.getNotificationDao();
            QueryBuilder qb = dao.queryBuilder();
            // Appending an empty string turns the idRemote value into its string form before it is
            // compared with the column.
            qb.where().eq("idRemote", event.getIdRemote() + "");
            List<Notifications> list = dao.query(qb.prepare());
            if (list.size() == 0) {
                response = helper.getNotificationDao().create(event);
            } else {
                event.setIdNotification(list.get(0).getIdNotification());
                response = helper.getNotificationDao().update(event);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }
}
