/*
 * Holds the database file name and every table name as string-backed constants, so that code
 * elsewhere can build SQL from them without repeating literals.
 */
package com.valbevia.spgtechnologies.hndmexico.database.techicalservices;

/**
 * Database file name and table names
 */
public enum DatabaseContents {
    //Database
    DATABASE("spg_hnd_mexico.db"),
    //Tables
    TABLE_LOCATIOS("locations"),
    TABLE_SETTINGSAPP("settingsapp"),
    TABLE_SETTINGSLOCATION("settingslocation"),
    TABLE_SYNCHRONIZATION("synchronization"),
    TABLE_USER("usuarios"),
    TABLE_USERLOCATION("user_location"),
    TABLE_VALUE("value"),
    TABLE_VALUETABLE("value_table"),

    TABLE_AUDIOS("audios"),
    TABLE_BOOKS("books"),
    TABLE_CATALOGS("catalogs"),
    TABLE_EVENTS("events"),
    TABLE_EVENT_LOCATION("event_location"),
    TABLE_NOTIFICATIONS("notifications"),
    TABLE_PRODUCTS("products"),
    TABLE_YOUTUBE_VIDEOS("youtube_videos");

    private String name;
    DatabaseContents (String name){
      this.name = name;
    }

    /**
     * Overriding toString means string concatenation yields the stored name, not the constant
     * name; for example "DELETE FROM " + TABLE_USER becomes "DELETE FROM usuarios".
     */
    @Override
    public String toString() {
      return this.name;
    }
  }
