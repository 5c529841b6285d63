/*
 * Maps a link row joining one SettingsApp to one Locations record through two foreign-key columns,
 * alongside creator and modifier ids and dates. When ORMLite loads a row it fetches the location
 * in full. The settings reference comes back with only its id filled, so callers must refresh it
 * through a DAO before reading its other fields.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class SettingsLocation {

    /**
     * Column names for queries. ID_SETTINGS_APP and ID_LOCATION are also the explicit columnName
     * of the foreign fields, so each constant must stay equal to its annotation.
     */
    public static final String ID_SETTINGS_LOCATION="id_settings_location";
    public static final String ID_SETTINGS_APP="id_settings_app";
    public static final String ID_LOCATION="id_location";
    public static final String ID_USER_CREATION="id_user_creation";
    public static final String DATE_CREATION="date_creation";
    public static final String ID_USER_MODIFIED="id_user_modified";
    public static final String DATE_MODIFIED="date_modified";

    public static final String ID_SYNCHRONIZATION="id_synchronization";

    @DatabaseField(
            generatedId = true)
    int id_settings_location;

    /**
     * The schema default of 2 matches the default declared for the same column in SettingsApp.
     */
    @DatabaseField(defaultValue = "2")
    public int id_synchronization;

    @DatabaseField
    public int id_user_creation;
    @DatabaseField
    public int id_user_modified;
    /**
     * No dataType is given, so these dates use ORMLite's default Date mapping. They do not use the
     * text pattern that SettingsApp and Synchronization use.
     */
    @DatabaseField
    public Date date_creation;
    @DatabaseField
    public Date date_modified;

    /**
     * ORMLite stores only the referenced object's id in this column, not its other fields.
     */
    @DatabaseField(
            foreign = true,
            foreignAutoRefresh = false,
            columnName = ID_SETTINGS_APP)
    public SettingsApp id_settings_app;
    @DatabaseField(
            foreign = true,
            foreignAutoRefresh = true,
            columnName = ID_LOCATION)
    public Locations id_location;

    /**
     * ORMLite uses this no-argument constructor to build objects when reading rows.
     */
    SettingsLocation(){}

    public SettingsLocation(SettingsApp id_settings_app, Locations id_location){
        this.id_settings_app = id_settings_app;
        this.id_location = id_location;
    }

    /**
     * Leaves id_settings_app null, so the foreign column is written as null unless
     * setIdSettingsApp is called before saving.
     */
    public SettingsLocation(Locations id_location){
        this.id_location = id_location;
    }
    public void setIdSettingsLocation(int id_settings_location){
        this.id_settings_location = id_settings_location;
    }

    public int getIdSettingsLocation(){
        return this.id_settings_location;
    }
    public void setIdSettingsApp(SettingsApp id_settings_app){
        this.id_settings_app = id_settings_app;
    }

    public SettingsApp getIdSettingsApp(){
        return this.id_settings_app;
    }
    public void setIdLocation(Locations id_location){
        this.id_location = id_location;
    }

    public Locations getIdLocation(){
        return this.id_location;
    }

    public void setIdSynchronization(int id_synchronization){
        this.id_synchronization = id_synchronization;
    }

    public int getIdSynchronization(){
        return id_synchronization;
    }

    public void setIdUserCreation(int id_user_creation){
        this.id_user_creation = id_user_creation;
    }

    public int getIdUserCreation(){
        return id_user_creation;
    }

    public void setDateCreation(Date date_creation){
        this.date_creation = date_creation;
    }

    public Date getDateCreation(){
        return date_creation;
    }

    public void setIdUserModified(int id_user_modified){
        this.id_user_modified = id_user_modified;
    }

    public int getIdUserModified(){
        return id_user_modified;
    }

    public void setDateModified(Date date_modified){
        this.date_modified = date_modified;
    }

    public Date getDateModified(){
        return date_modified;
    }
}
