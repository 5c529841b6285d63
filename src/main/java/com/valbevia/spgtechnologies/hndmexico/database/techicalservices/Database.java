/*
 * Storage contract: run raw SQL, insert returning an int, update, delete by integer id, and select
 * untyped rows.
 */
package com.valbevia.spgtechnologies.hndmexico.database.techicalservices;

import java.util.List;

public interface Database {
	public boolean execute(String query);
	public int insert(String table, Object o);
	public boolean update(String table, Object o);
	public boolean delete(String table, int id);
	public List<Object> select(String query);
}
