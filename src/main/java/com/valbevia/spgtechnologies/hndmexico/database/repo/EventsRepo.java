/*
 * Stores and reads Event rows through the OrmLite event DAO taken from DatabaseHelper, covering
 * the Crud operations, lookups by name and by category, and an upsert keyed on idRemote. Every
 * data method catches SQLException, prints it and returns a fallback instead of throwing: -1 for
 * counts and null for objects and lists.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Event;

import java.sql.SQLException;
import java.util.List;

public class EventsRepo implements Crud {

    private DatabaseHelper helper;

    /**
     * Passes the context to DatabaseManager.init before asking getInstance() for the helper, and
     * every DAO call in this class goes through that stored helper.
     */
    public EventsRepo(Context context) {
        DatabaseManager.init(context);
        this.helper = DatabaseManager.getInstance().getHelper();
    }

    /**
     * The cast sits outside the try, so a non-Event argument throws ClassCastException instead of
     * returning -1. On success it returns OrmLite's inserted-row count, normally 1.
     */
    @Override
    public int create(Object object) {
        int response = -1;
        Event event = (Event) object;
        try {
            response = helper.getEventDao().create(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int update(Object object) {
        int response = -1;
        Event event = (Event) object;
        try {
            response = helper.getEventDao().update(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * Upsert on the idRemote column, with the int result boxed as Integer. For example, an event
     * with idRemote 7 and no matching row is inserted and yields 1. If a row with local id 3
     * already has idRemote 7, the event takes id 3 and the update yields 1.
     */
    public Object createOrUpdate(Object object) {
        int response = -1;
        Event event = (Event) object;
        try {
            Dao<Event, Integer> dao = helper.getEventDao();
            QueryBuilder<Event, Integer> qb = dao.queryBuilder();
            qb.where().eq("idRemote", event.getIdRemote());
            List<Event> list = dao.query(qb.prepare());
            if (list.size() == 0) {
                response = helper.getEventDao().create(event);
            } else {
                // update finds the row by primary key (id_event), so the existing local id is
                // copied onto the incoming event first. If several rows share the idRemote, only
                // the first is overwritten.
                event.setIdEvent(list.get(0).getIdEvent());
                response = helper.getEventDao().update(event);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int delete(Object object) {
        int response = -1;
        Event event = (Event) object;
        try {
            response = helper.getEventDao().delete(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Null means either that no row has that key or that a SQLException occurred, and the two
     * cases cannot be told apart.
     */
    @Override
    public Object findById(int id) {
        Event event = null;
        try {
            event = helper.getEventDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * An empty table gives an empty list but a failed query gives null, so callers must check for
     * null.
     */
    @Override
    public List<?> findAll() {
        List<Event> list = null;
        try {
            Dao<Event, Integer> dao = helper.getEventDao();
            list = dao.queryForAll();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the first row whose Event.NAME equals name, or null when none match.
     */
    public Event findBy(String name, boolean all) {
        Event response = null;
        List<Event> list = null;
        try {
            Dao<Event, Integer> dao = helper.getEventDao();
            QueryBuilder<Event, Integer> qb = dao.queryBuilder();
            qb.where().eq(Event.NAME, name);
            PreparedQuery<Event> pq = qb.prepare();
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
     * An unknown category yields an empty list; only a SQLException yields null.
     */
    public List<Event> findByCategory(int idCategory) {
        List<Event> list = null;
        try {
            Dao<Event, Integer> dao = helper.getEventDao();
            QueryBuilder<Event, Integer> qb = dao.queryBuilder();
            qb.where().eq(Event.ID_CATEGORY, idCategory);
            PreparedQuery<Event> pq = qb.prepare();
            list = dao.query(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public int deleteById(int id) {
        int response = -1;
        try {
            response = helper.getEventDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }
}
