/*
 * Maps one row of the "user_location" table, which pairs a User with a Locations record through
 * two foreign-key columns and adds sync and audit columns. ORMLite stores only the id of each
 * referenced object in the row. Because of foreignAutoRefresh, it reloads the referenced objects
 * when a row is read. Both objects must already be saved, since foreignAutoCreate is off and
 * ORMLite will not insert them. The accessors named IdCompany and IdCompanyLocation work on
 * id_user and id_user_location.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "user_location")
public class UserLocation {

    public static final String ID_LOCATION = "id_location";
    /**
     * The foreign user column is named "_id", the same as the User key. This table's own key is
     * id_user_location, so a query on ID_USER filters by user, not by link row.
     */
    public static final String ID_USER = "_id";
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";
    public static final String STATUS_SYNC = "status_sync";


    public static String VALUE = "value";

    public static final String ID_USER_LOCATION = "id_user_location";

public static String ID_SYNCHRONIZATION = "id_synchronization";
public static String DATE_SYNCHRONIZATION = "date_synchronization";
public static final String ID_USER_CREATION = "id_user_creation";
public static final String DATE_CREATION = "date_creation";
public static final String ID_USER_MODIFIED = "id_user_modified";
public static final String DATE_MODIFIED = "date_modified";

@DatabaseField
String value;

/**
 * Assigned by the database on insert and written back by ORMLite; it is 0 before the row is
 * created.
 */
@DatabaseField(generatedId = true)
int id_user_location;

    @DatabaseField(columnName = ID_USER, foreign = true,
            foreignAutoRefresh = true, foreignAutoCreate = false)
    public User id_user;

@DatabaseField(columnName = ID_LOCATION, foreign = true,
        foreignAutoRefresh = true, foreignAutoCreate =false)
public Locations id_location;

@DatabaseField(defaultValue = "2")
int id_synchronization;
@DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
Date date_synchronization;
@DatabaseField
public int id_user_creation;
/**
 * Unlike date_synchronization, these Date columns set no DATE_STRING format, so they use ORMLite's
 * default Date storage.
 */
@DatabaseField
public Date date_creation;
@DatabaseField
public int id_user_modified;
@DatabaseField
public Date date_modified;

@DatabaseField(canBeNull = false,defaultValue = "0")
int status_sync;


@DatabaseField
int idRemote;

@DatabaseField (canBeNull = false,defaultValue = "0")
int pendingInsertion;

    public UserLocation(){

    }

    public UserLocation(User id_user, Locations id_location){
        this.id_user = id_user;
        this.id_location = id_location;
    }

    /**
     * Leaves id_user null, so unless setIdCompany is called before saving, the row is stored with
     * no user.
     */
    public UserLocation(Locations id_location){
        this.id_location = id_location;
    }


    public void setIdCompanyLocation(int id_user_location) {
        this.id_user_location = id_user_location;
    }

    public int getIdCompanyLocation(){
        return id_user_location;
    }

    public void setIdCompany(User id_user) {
        this.id_user = id_user;
    }

    public User getIdcompany(){
        return this.id_user;
    }


    public void setIdLocation(Locations id_location){
        this.id_location = id_location;
    }

    public Locations getIdLocation(){
        return this.id_location;
    }


    public void setIdSynchronization(int id_synchronization) {
        this.id_synchronization = id_synchronization;
    }

    public int getIdSynchronization(){
        return this.id_synchronization;
    }

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public int getIdUserCreation(){
        return this.id_user_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public Date getDateCreation(){
        return this.date_creation;
    }

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public int getIdUserModified(){
        return this.id_user_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    public Date getDateModified(){
        return this.date_modified;
    }


}
