/*
 * Package-private contract the repo classes implement for untyped create, update, delete and
 * lookup.
 */
package com.valbevia.spgtechnologies.hndmexico.database.repo;

import java.util.List;

 interface Crud {
     int create (Object object);
     int update (Object object);
     int delete (Object object);
     Object findById(int idObject);
     List<?> findAll ();
}
