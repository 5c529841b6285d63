/*
 * Stores and reads Products rows through the products DAO from DatabaseHelper, offering the Crud
 * operations, an upsert keyed on idRemote, and lookups by name and by category. Each data method
 * prints any SQLException and returns -1 or null instead of throwing, so the caller must check
 * results.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseHelper;
import com.valbevia.spgtechnologies.hndmexico.database.db.DatabaseManager;
import com.valbevia.spgtechnologies.hndmexico.database.model.Products;

import java.sql.SQLException;
import java.util.List;

public class ProductsRepo implements Crud {

    private DatabaseHelper helper;

    /**
     * The context goes to DatabaseManager.init first; the helper is then read from getInstance()
     * and kept for all later calls.
     */
    public ProductsRepo(Context context) {
        DatabaseManager.init(context);
        this.helper = DatabaseManager.getInstance().getHelper();
    }

    /**
     * Casting outside the try means a non-Products argument throws ClassCastException. Otherwise
     * this returns OrmLite's inserted-row count, or -1 on SQLException.
     */
    @Override
    public int create(Object object) {
        int response = -1;
        Products event = (Products) object;
        try {
            response = helper.getProductsDao().create(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int update(Object object) {
        int response = -1;
        Products event = (Products) object;
        try {
            response = helper.getProductsDao().update(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * Upsert keyed on idRemote. Returns the rows inserted or updated, -1 after a SQLException.
     */
    public Object createOrUpdate(Object object) {
        int response = -1;
        Products product = (Products) object;
        try {
            Dao<Products, Integer> dao = helper.getProductsDao();
            QueryBuilder<Products, Integer> qb = dao.queryBuilder();
            // The remote id is compared in its String.valueOf form, so 42 is matched as the text
            // "42".
            qb.where().eq("idRemote", String.valueOf(product.getIdRemote()));
            List<Products> list = dao.query(qb.prepare());
            if (list.size() == 0) {
                response = helper.getProductsDao().create(product);
            } else {
                // update locates the row by primary key, so the stored row's local id is copied
                // onto the incoming product first. When several rows share the idRemote, only the
                // first one returned is rewritten.
                product.setIdHndProduct(list.get(0).getIdHndProduct());
                response = helper.getProductsDao().update(product);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public int delete(Object object) {
        int response = -1;
        Products event = (Products) object;
        try {
            response = helper.getProductsDao().delete(event);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Null stands for both a missing key and a SQLException.
     */
    @Override
    public Object findById(int id) {
        Products product = null;
        try {
            product = helper.getProductsDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return product;
    }

    /**
     * An empty table gives an empty list; a failed query gives null.
     */
    @Override
    public List<?> findAll() {
        List<Products> list = null;
        try {
            Dao<Products, Integer> dao = helper.getProductsDao();
            list = dao.queryForAll();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the first product whose Products.NAME equals name, or null.
     */
    public Products findBy(String name, boolean all) {
        Products response = null;
        List<Products> list = null;
        try {
            Dao<Products, Integer> dao = helper.getProductsDao();
            QueryBuilder<Products, Integer> qb = dao.queryBuilder();
            qb.where().eq(Products.NAME, name);
            PreparedQuery<Products> pq = qb.prepare();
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
     * Returns all products in the category: an empty list when none match, and null only on
     * SQLException.
     */
    public List<Products> findByCategory(int idCategory) {
        List<Products> list = null;
        try {
            Dao<Products, Integer> dao = helper.getProductsDao();
            QueryBuilder<Products, Integer> qb = dao.queryBuilder();
            qb.where().eq(Products.ID_CATEGORY, idCategory);
            PreparedQuery<Products> pq = qb.prepare();
            list = dao.query(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns 1 if that primary key existed, 0 if not, and -1 on failure.
     */
    public int deleteById(int id) {
        int response = -1;
        try {
            response = helper.getProductsDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return response;
    }
}
