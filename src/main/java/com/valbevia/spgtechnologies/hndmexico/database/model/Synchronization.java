/*
 * Maps the synchronization table. Each row pairs a text status, description and value with creator
 * and modifier ids and text-formatted dates, plus three integer columns: status_sync, idRemote and
 * pendingInsertion. The fields are read and written only through plain getters and setters, with
 * no other logic.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Model class for synchronization
 */
@DatabaseTable(tableName = "synchronization")
public class Synchronization {

    /**
     * Column-name constants equal to the field names. STATUS refers to the text column status,
     * while STATUS_SYNC below names the separate integer column status_sync.
     */
    public static String ID_SYNCHRONIZATION="id_synchronization";
    public static String STATUS="status";
    public static String DESCRIPTION="description";
    public static String VALUE="value";
    public static String ID_USER_CREATION="id_user_creation";
    public static String DATE_CREATION="date_creation";
    public static String ID_USER_MODIFIED="id_user_modified";
    public static String DATE_MODIFIED="date_modified";

    public static final String STATUS_SYNC = "status_sync";
    public static final String PENDING_INSERTION = "pendingInsertion";
    public static final String ID_REMOTE ="idRemote";

    /**
     * The key is generated on create. setIdSynchronization can overwrite it, and an ORMLite update
     * then targets whichever row has the new id.
     */
    @DatabaseField(generatedId = true)
    int id_synchronization;
    @DatabaseField
    String status;
    @DatabaseField
    String description;
    @DatabaseField
    String value;
    @DatabaseField(defaultValue = "0")
    int id_user_creation;
    /**
     * Saved as text in the pattern shown, so milliseconds are dropped: 09:30:15.400 reads back as
     * 09:30:15.
     */
    @DatabaseField(dataType = DataType.DATE_STRING,
            format = "yyyy-MM-dd HH:mm:ss")
    Date date_creation;
    @DatabaseField
    int id_user_modified;
    @DatabaseField(dataType = DataType.DATE_STRING,
            format = "yyyy-MM-dd HH:mm:ss")
    Date date_modified;
	
	/**
	 * status_sync and pendingInsertion are non-null integer columns that default to 0 in the
	 * schema. idRemote, between them, has no default and, as a primitive, holds 0 on a new object.
	 */
	@DatabaseField(canBeNull = false,defaultValue = "0")
    int status_sync;
    @DatabaseField
    int idRemote;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int  pendingInsertion;

    public int getIdSynchronization(){
        return id_synchronization;
    }

    public void setIdSynchronization(int id_synchronization){
        this.id_synchronization=id_synchronization;
    }

    /**
     * Returns the text status, not status_sync. Use getStatusSync for the integer column.
     */
    public String getStatus(){
        return status;
    }

    public void setStatus(String status){
        this.status=status;
    }

    public String getDescription(){
        return description;
    }
    public void setDescription(String description){
        this.description=description;
    }

    public String getValue(){
        return value;
    }
    public void setValue(String value){
        this.value=value;
    }

    public int getIdUserCreation(){
        return id_user_creation;
    }

    public void setIdUserCreation(int id_user_creation){
        this.id_user_creation=id_user_creation;
    }

    public Date getDateCreation(){
        return date_creation;
    }

    public void setDateCreation(Date date_creation){
        this.date_creation=date_creation;
    }

    public int getIdUserModified(){
        return id_user_modified;
    }
    public void setIdUserModified(int id_user_modified){
        this.id_user_modified=id_user_modified;
    }
    public Date getDateModified(){
        return date_modified;
    }

    public void setDateModified(Date date_modified){
        this.date_modified=date_modified;
    }
	
	
    public int getStatusSync() {
        return status_sync;
    }

    public void setStatusSync(int status_sync) {
        this.status_sync = status_sync;
    }

    public int getIdRemote() {
        return idRemote;
    }

    public void setIdRemote(int idRemote) {
        this.idRemote = idRemote;
    }

    public int getPendingInsertion() {
        return pendingInsertion;
    }

    public void setPendingInsertion(int pendingInsertion) {
        this.pendingInsertion = pendingInsertion;
    }
}
