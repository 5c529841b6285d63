/*
 * Stores and reads YoutubeVideos rows through the videos DAO from DatabaseHelper, covering the
 * Crud operations, an upsert keyed on idRemote, and lookups by name and by category. Every data
 * method prints a SQLException and returns -1 or null, so a null list or a -1 count signals
 * failure to the caller.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.YoutubeVideos;

import java.sql.SQLException;
import java.util.List;

public class YoutubeVideosRepo implements Crud {

    private DatabaseHelper helper;

    /**
     * The context goes to DatabaseManager.init before the helper is taken from getInstance() and
     * stored.
     */
    public YoutubeVideosRepo(Context context) {
        DatabaseManager.init(context);
        this.helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object object) {
        int response = -1;
        YoutubeVideos event = (YoutubeVideos) object;
        try {
            response = helper.getYoutubeVideosDao().create(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Matches the row by primary key. Returns the rows changed, 0 when the id is absent, or -1 on
     * SQLException.
     */
    @Override
    public int update(Object object) {
        int response = -1;
        YoutubeVideos event = (YoutubeVideos) object;
        try {
            response = helper.getYoutubeVideosDao().update(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Upsert whose boxed int result is the row count from create or update. For example, a video
     * with idRemote 5 and no stored match is inserted, giving 1. If stored row 9 has idRemote 5,
     * the incoming video gets id 9 and update gives 1.
     */
    public Object createOrUpdate(Object object) {
        int response = -1;
        YoutubeVideos event = (YoutubeVideos) object;
        try {
            Dao<YoutubeVideos, Integer> dao = helper.getYoutubeVideosDao();
            QueryBuilder<YoutubeVideos, Integer> qb = dao.queryBuilder();
            qb.where().eq("idRemote", event.getIdRemote());
            List<YoutubeVideos> list = dao.query(qb.prepare());
            if (list.size() == 0) {
                response = helper.getYoutubeVideosDao().create(event);
            } else {
                // update finds rows by primary key, so the stored local id must be copied first.
                // Without it, the update would target whatever id the incoming video carries.
                event.setIdYoutubeVideo(list.get(0).getIdYoutubeVideo());
                response = helper.getYoutubeVideosDao().update(event);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int delete(Object object) {
        int response = -1;
        YoutubeVideos event = (YoutubeVideos) object;
        try {
            response = helper.getYoutubeVideosDao().delete(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns null for a missing key and after a SQLException alike.
     */
    @Override
    public Object findById(int id) {
        YoutubeVideos youtubeVideo = null;
        try {
            youtubeVideo = helper.getYoutubeVideosDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return youtubeVideo;
    }

    /**
     * Returns an empty list when there are no videos, and null only when the query throws.
     */
    @Override
    public List<?> findAll() {
        List<YoutubeVideos> list = null;
        try {
            Dao<YoutubeVideos, Integer> dao = helper.getYoutubeVideosDao();
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the first video whose YoutubeVideos.NAME equals name, or null when none match.
     */
    public YoutubeVideos findBy(String name, boolean all) {
        YoutubeVideos response = null;
        List<YoutubeVideos> list = null;
        try {
            Dao<YoutubeVideos, Integer> dao = helper.getYoutubeVideosDao();
            QueryBuilder<YoutubeVideos, Integer> qb = dao.queryBuilder();
            qb.where().eq(YoutubeVideos.NAME, name);
            PreparedQuery<YoutubeVideos> pq = qb.prepare();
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
     * Returns every video whose YoutubeVideos.ID_CATEGORY equals idCategory: an empty list when
     * none match, and null on failure.
     */
    public List<YoutubeVideos> findByCategory(int idCategory) {
        List<YoutubeVideos> list = null;
        try {
            Dao<YoutubeVideos, Integer> dao = helper.getYoutubeVideosDao();
            QueryBuilder<YoutubeVideos, Integer> qb = dao.queryBuilder();
            qb.where().eq(YoutubeVideos.ID_CATEGORY, idCategory);
            PreparedQuery<YoutubeVideos> pq = qb.prepare();
            list = dao.query(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns 1 when that key existed, 0 otherwise, and -1 on SQLException.
     */
    public int deleteById(int id) {
        int response = -1;
        try {
            response = helper.getYoutubeVideosDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }
}
