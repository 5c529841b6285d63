/*
 * Exposes the Books table through the Crud interface, adding an upsert keyed on idRemote and
 * lookups by name and category, all through the DAO held by one DatabaseHelper. None of the
 * methods throws SQLException: each prints the stack trace and returns -1 for counts or null for
 * objects and lists. Arguments typed Object are cast to Books, so any other type throws an
 * uncaught ClassCastException.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Books;

import java.sql.SQLException;
import java.util.List;

public class BooksRepo implements Crud {
    private DatabaseHelper helper;

    /**
     * The helper is fetched after DatabaseManager.init(context), and all Books DAO access below
     * goes through it.
     */
    public BooksRepo(Context context) {
        DatabaseManager.init(context);
        helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object obj) {
        // Returns 1 when ORMLite inserts the row, or -1 after a SQLException.
        int result = -1;
        Books books = (Books) obj;
        try {
            result =
            helper.getBooksDao().create(books);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public int update(Object object) {
        // The row is located by the primary key on the object; if none matches, the result is 0.
        int status = -1;
        Books books = (Books) object;
        try {
            status = helper.getBooksDao().update(books);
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
        Books books = (Books) object;
        try {

            Dao<Books, Integer> dao = helper.getBooksDao();
            QueryBuilder<Books, Integer> queryBuilder = dao.queryBuilder();
            // Books whose idRemote was never set hold 0, so an incoming 0 matches them.
            queryBuilder.where().eq("idRemote",books.getIdRemote());

            PreparedQuery<Books> preparedQuery = queryBuilder.prepare();

            List<Books> items = dao.query(preparedQuery);

            // Nothing stored under this idRemote yet, so insert.
            if(items.size()==0)
            {
                result = helper.getBooksDao().create(books);
            }
            else
            {
                // The existing row's local id replaces the incoming object's id so that update
                // rewrites that row: an incoming idRemote 42 found at local id 7 is written back
                // to id 7 and returns 1. With duplicates, only the first row returned is touched.
                books.setIdBook(items.get(0).getIdBook());
                result = helper.getBooksDao().update(books);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return  result;
    }

    @Override
    public int delete(Object object) {
        int status = -1;
        Books books = (Books) object;
        try {
            // Deletes by the object's primary key and returns the number of rows removed.
            status = helper.getBooksDao().delete(books);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }

    @Override
    public Object findById(int idObject) {

        Books books = null;
        try {
            // Both a missing row and a failed query give null.
            books = helper.getBooksDao().queryForId(idObject);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return books;
    }



    @Override
    public List<?> findAll() {
        // No rows gives an empty list; null signals a failed query.
        List<Books> booksList = null;
        try {
            booksList = helper.getBooksDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return booksList;
    }


    public Books findBy(String name, boolean all) {

        Books books = null;
        try {
            Dao<Books, Integer> dao = helper.getBooksDao();
            QueryBuilder<Books, Integer> queryBuilder = dao.queryBuilder();
            // Exact equality on the NAME column.
            queryBuilder.where().eq(Books.NAME,name);
            PreparedQuery<Books> preparedQuery = queryBuilder.prepare();

            List<Books> items = dao.query(preparedQuery);

            // Returns only the first of any books sharing the name, in database order.
            if(items.size()>0)
                books = items.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return books;
    }

    public List<Books> findByCategory(int id_category) {

        List<Books> items = null;

        try {
            // Category = id_category
            Dao<Books, Integer> dao = helper.getBooksDao();
            QueryBuilder<Books, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq(Books.ID_CATEGORY,id_category);
            PreparedQuery<Books> preparedQuery = queryBuilder.prepare();

            // Empty when no book has this category; null only after a SQLException.
            items = dao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * 1 if the id existed, 0 if not, -1 on error.
     */
    public int deleteById(int id) {
        int status = -1;
        try {
            status = helper.getBooksDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return status;
    }


}
