/*
 * Exposes the Catalogs table through the Crud interface plus an upsert keyed on idRemote and
 * lookups by name and category, all through the Catalogs DAO of one DatabaseHelper. SQLException
 * never leaves these methods: each prints the trace and returns -1 for counts or null for objects
 * and lists. The Object parameters are cast to Catalogs, so passing another type throws an
 * uncaught ClassCastException.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Catalogs;

import java.sql.SQLException;
import java.util.List;

public class CatalogsRepo implements Crud {
    private DatabaseHelper helper;

    /**
     * init(context) must run before getInstance() is called; the helper obtained then serves every
     * query in this class.
     */
    public CatalogsRepo(Context context) {
        DatabaseManager.init(context);
        helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object obj) {
        // Returns 1 for a successful insert, or -1 after a SQLException.
        int result = -1;
        Catalogs catalogs = (Catalogs) obj;
        try {
            result =
            helper.getCatalogsDao().create(catalogs);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public int update(Object object) {
        // ORMLite matches on the object's primary key; no matching row yields 0.
        int status = -1;
        Catalogs catalogs = (Catalogs) object;
        try {
            status = helper.getCatalogsDao().update(catalogs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Upsert keyed on idRemote, not the local id. Returns the rows inserted or updated, normally 1,
     * or -1 after a SQLException.
     */
    public Object createOrUpdate(Object object) {
        int result = -1;
        Catalogs catalogs = (Catalogs) object;
        try {

            Dao<Catalogs, Integer> dao = helper.getCatalogsDao();
            QueryBuilder<Catalogs, Integer> queryBuilder = dao.queryBuilder();
            // The lookup is by remote id, so an incoming idRemote of 0 matches any stored catalog
            // whose idRemote was never set.
            queryBuilder.where().eq("idRemote",catalogs.getIdRemote());

            PreparedQuery<Catalogs> preparedQuery = queryBuilder.prepare();

            List<Catalogs> items = dao.query(preparedQuery);

            // No catalog has this idRemote, so a new row is inserted.
            if(items.size()==0)
            {
                result = helper.getCatalogsDao().create(catalogs);
            }
            else
            {
                // The stored row's local key from getIdHndCatalog is copied onto the incoming
                // object so that update rewrites that row. For example, incoming idRemote 42 found
                // at local key 7 is saved under key 7, and update returns 1. If several rows share
                // the idRemote, only the first returned changes.
                catalogs.setIdHndCatalog(items.get(0).getIdHndCatalog());
                result = helper.getCatalogsDao().update(catalogs);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return  result;
    }

    @Override
    public int delete(Object object) {
        int status = -1;
        Catalogs catalogs = (Catalogs) object;
        try {
            // Removes the row whose primary key matches the object and returns how many rows went.
            status = helper.getCatalogsDao().delete(catalogs);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }

    @Override
    public Object findById(int idObject) {

        Catalogs catalogs = null;
        try {
            // Returns null both for an unknown id and after a SQLException.
            catalogs = helper.getCatalogsDao().queryForId(idObject);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return catalogs;
    }



    @Override
    public List<?> findAll() {
        List<Catalogs> catalogsList = null;
        try {
            // An empty list means no rows; null means the query failed.
            catalogsList = helper.getCatalogsDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return catalogsList;
    }


    public Catalogs findBy(String name, boolean all) {

        Catalogs catalogs = null;
        try {
            Dao<Catalogs, Integer> dao = helper.getCatalogsDao();
            QueryBuilder<Catalogs, Integer> queryBuilder = dao.queryBuilder();
            // Exact equality on the NAME column.
            queryBuilder.where().eq(Catalogs.NAME,name);
            PreparedQuery<Catalogs> preparedQuery = queryBuilder.prepare();

            List<Catalogs> items = dao.query(preparedQuery);

            // Returns only the first match when several catalogs share a name, in the order the
            // database returns them.
            if(items.size()>0)
                catalogs = items.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return catalogs;
    }

    public List<Catalogs> findByCategory(int id_category) {

        List<Catalogs> items = null;

        try {
            // Category = id_category
            Dao<Catalogs, Integer> dao = helper.getCatalogsDao();
            QueryBuilder<Catalogs, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq(Catalogs.ID_CATEGORY,id_category);
            PreparedQuery<Catalogs> preparedQuery = queryBuilder.prepare();

            // An empty list when nothing has this category; null only after an error.
            items = dao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Returns 1 if a row had that id, 0 if none did, or -1 on error.
     */
    public int deleteById(int id) {
        int status = -1;
        try {
            status = helper.getCatalogsDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }


}
