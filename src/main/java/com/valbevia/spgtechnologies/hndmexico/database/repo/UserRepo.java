/*
 * Stores and retrieves User rows through the user DAO from DatabaseHelper, implementing the Crud
 * operations, a lookup by the usuario column and deletion by primary key. Failures surface only as
 * return values, because each data method prints a SQLException and yields -1 or null.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.User;

import java.sql.SQLException;
import java.util.List;

public class UserRepo implements Crud {

    private DatabaseHelper helper;

    /**
     * init gets the context before the helper is read from getInstance().
     */
    public UserRepo(Context context) {
        DatabaseManager.init(context);
        this.helper = DatabaseManager.getInstance().getHelper();
    }

    /**
     * A non-User argument fails the cast with ClassCastException before the try is entered. On
     * success this returns the inserted-row count.
     */
    @Override
    public int create(Object object) {
        int response = -1;
        User user = (User) object;
        try {
            response = helper.getUserDao().create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int update(Object object) {
        int response = -1;
        User user = (User) object;
        try {
            response = helper.getUserDao().update(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int delete(Object object) {
        int response = -1;
        User user = (User) object;
        try {
            response = helper.getUserDao().delete(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns null for an unknown id and also after a SQLException.
     */
    @Override
    public Object findById(int id) {
        User user = null;
        try {
            user = helper.getUserDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Returns null only on failure; a table with no users gives an empty list.
     */
    @Override
    public List<?> findAll() {
        List<User> list = null;
        try {
            Dao<User, Integer> dao = helper.getUserDao();
            list = dao.queryForAll();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Queries the usuario column for an exact match to username and returns the first row
     * returned, or null when no user has that name.
     */
    public User findBy(String username, boolean all) {
        User response = null;
        List<User> list = null;
        try {
            Dao<User, Integer> dao = helper.getUserDao();
            QueryBuilder<User, Integer> qb = dao.queryBuilder();
            qb.where().eq("usuario", username);
            PreparedQuery<User> pq = qb.prepare();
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
     * Returns 1 if the key existed, 0 if not, and -1 on failure.
     */
    public int deleteById(int id) {
        int response = -1;
        try {
            response = helper.getUserDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }
}
