/*
 * Exposes the Audios table through the Crud interface plus an upsert on idRemote and lookups by
 * name and category, all through the DAO of one DatabaseHelper. Every method catches SQLException,
 * prints the stack trace and returns -1 for counts or null for objects and lists instead of
 * throwing. Arguments typed Object are cast to Audios, so another type throws an uncaught
 * ClassCastException.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Audios;

import java.sql.SQLException;
import java.util.List;

public class AudiosRepo implements Crud {
    private DatabaseHelper helper;

    /**
     * DatabaseManager.init runs with the context before getInstance() is called, and every DAO
     * call in this class goes through the helper kept here.
     */
    public AudiosRepo(Context context) {
        DatabaseManager.init(context);
        helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object obj) {
        // Returns the rows ORMLite inserted, 1 on success, or -1 if the insert throws.
        int result = -1;
        Audios audios = (Audios) obj;
        try {
            result =
            helper.getAudiosDao().create(audios);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public int update(Object object) {
        // ORMLite finds the row by the object's primary key; a key with no row gives 0, not -1.
        int status = -1;
        Audios audios = (Audios) object;
        try {
            status = helper.getAudiosDao().update(audios);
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
        Audios audios = (Audios) object;
        try {

            Dao<Audios, Integer> dao = helper.getAudiosDao();
            QueryBuilder<Audios, Integer> queryBuilder = dao.queryBuilder();
            // An idRemote of 0 also matches stored rows whose idRemote was never set.
            queryBuilder.where().eq("idRemote",audios.getIdRemote());

            PreparedQuery<Audios> preparedQuery = queryBuilder.prepare();

            List<Audios> items = dao.query(preparedQuery);

            // No row has this idRemote yet, so a new row is inserted.
            if(items.size()==0)
            {
                result = helper.getAudiosDao().create(audios);
            }
            else
            {
                // Copying the found row's local id onto the incoming object makes the update hit
                // that row instead of whatever id the object carried. For example, incoming
                // idRemote 42 matching a row with local id 7 gets id 7, and update returns 1. If
                // several rows share the idRemote, only the first returned is updated.
                audios.setIdAudio(items.get(0).getIdAudio());
                result = helper.getAudiosDao().update(audios);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return  result;
    }

    @Override
    public int delete(Object object) {
        int status = -1;
        Audios audios = (Audios) object;
        try {
            status = helper.getAudiosDao().delete(audios);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }

    @Override
    public Object findById(int idObject) {

        // queryForId returns null when no row has this id, the same value returned after a
        // SQLException.
        Audios audios = null;
        try {
            audios = helper.getAudiosDao().queryForId(idObject);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return audios;
    }



    @Override
    public List<?> findAll() {
        // An empty table gives an empty list; null means the query failed.
        List<Audios> audiosList = null;
        try {
            audiosList = helper.getAudiosDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return audiosList;
    }


    public Audios findBy(String name, boolean all) {

        Audios audios = null;
        try {
            Dao<Audios, Integer> dao = helper.getAudiosDao();
            QueryBuilder<Audios, Integer> queryBuilder = dao.queryBuilder();
            // Exact equality match on the NAME column.
            queryBuilder.where().eq(Audios.NAME,name);
            PreparedQuery<Audios> preparedQuery = queryBuilder.prepare();

            List<Audios> items = dao.query(preparedQuery);

            // Only the first matching row is returned; the order among rows with the same name is
            // whatever the database yields.
            if(items.size()>0)
                audios = items.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return audios;
    }

    public List<Audios> findByCategory(int id_category) {

        List<Audios> items = null;

        try {
            // Category = id_category
            Dao<Audios, Integer> dao = helper.getAudiosDao();
            QueryBuilder<Audios, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq(Audios.ID_CATEGORY,id_category);
            PreparedQuery<Audios> preparedQuery = queryBuilder.prepare();

            // No match gives an empty list; null comes only from a SQLException.
            items = dao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Returns 1 when the row existed, 0 when no row has that id, or -1 on error.
     */
    public int deleteById(int id) {
        int status = -1;
        try {
            status = helper.getAudiosDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }


}
