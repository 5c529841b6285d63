/*
 * Empties every application table through a statically injected Database and then compacts the
 * file. setDatabase must run before dropAllData, because execute calls straight through the static
 * database field, which is null until set. The singleton instance and the database are separate
 * statics, so getInstance can be called before or after setDatabase.
 */
package com.valbevia.spgtechnologies.hndmexico.database.techicalservices;

public class DatabaseExecutor {
	
	private static DatabaseExecutor instance;
	private static Database database;
	
	private DatabaseExecutor(){}
	
	public static void setDatabase(Database database) {
		DatabaseExecutor.database = database;
	}
	
	public static DatabaseExecutor getInstance(){
		if (instance == null){
			instance = new DatabaseExecutor();
		}
		return instance;
	}
	
  /**
   * Deletes rows from all sixteen table constants in DatabaseContents, every one except DATABASE;
   * a table added to that enum is only cleared if a line is added here too.
   */
  public void dropAllData() {
    execute("DELETE FROM " + DatabaseContents.TABLE_LOCATIOS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_SETTINGSAPP + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_SETTINGSLOCATION + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_SYNCHRONIZATION + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_USER + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_USERLOCATION + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_VALUE + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_VALUETABLE + ";");

    execute("DELETE FROM " + DatabaseContents.TABLE_AUDIOS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_BOOKS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_CATALOGS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_EVENTS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_EVENT_LOCATION + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_NOTIFICATIONS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_PRODUCTS + ";");
    execute("DELETE FROM " + DatabaseContents.TABLE_YOUTUBE_VIDEOS + ";");

    // VACUUM runs after all deletes so it can reclaim the space they freed; the boolean result of
    // each execute is dropped, so one failed statement does not stop the rest.
    execute("VACUUM;");
  }
	
	private void execute(String query){
		database.execute(query);
	}
}
