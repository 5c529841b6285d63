/*
 * ORMLite entity for the value_table table, holding a string value tied to a table id and to a
 * User stored as a foreign key, plus sync and audit columns. Columns are named after their fields,
 * except the User reference, which is stored under the column named by ID_VALUE. Because of
 * foreignAutoRefresh, that User is reloaded from its own table whenever a row is read. Accessors
 * cover the keys, the User, the sync id and the audit fields. value, idRemote,
 * date_synchronization, status_sync and pendingInsertion have no accessor here, so they are
 * reached through package code or ORMLite reflection.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * No columnName is given except on the User reference, so each column takes its field's name; a
 * constant lines up with a column only where its string equals that name.
 */
@DatabaseTable(tableName = "value_table")
public class ValueTable {
    /**
     * ID_VALUE is also the columnName of the foreign User reference declared below.
     */
    public static final String ID_VALUE = "id_value";
    public static final String ID_VALUE_TABLE = "id_value_table";
    public static final String ID_TABLE = "id_table";

    public static String VALUE = "value";

    public static final String ID_USER_CREATION = "id_user_creation";
    public static final String DATE_CREATION = "date_creation";
    public static final String ID_USER_MODIFIED = "id_user_modified";
    public static final String DATE_MODIFIED = "date_modified";

    // id remote
    public static String ID_SYNCHRONIZATION = "id_synchronization" ;
    public static final String ID_REMOTE = "idRemote";
    public static String DATE_SYNCHRONIZATION = "date_synchronization" ;
    public static final String STATUS_SYNC = "status_sync";
    public static final String PENDING_INSERTION = "pendingInsertion";

    // Nombres para la base de datos
    @DatabaseField(columnName = ID_VALUE, foreign = true, foreignAutoRefresh = true)
    public User id_user;
    /**
     * Plain int column named id_table, set by both non-default constructors and by setIdLocation.
     */
    @DatabaseField
    public int id_table;
    // Debe estar presente en cada tabla
    @DatabaseField(generatedId = true)
    int id_user_location;

    /**
     * Nullable text column with no getter or setter in this class.
     */
    @DatabaseField
    String value;

    //idremote
    @DatabaseField(defaultValue = "2")
    int id_synchronization;
    /**
     * Int column with no default; it holds 0 on a new instance until assigned.
     */
    @DatabaseField
    int idRemote;
    /**
     * Saved as text in this pattern, so seconds are the finest precision kept, and a null Date
     * stays null.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;
    /**
     * NOT NULL with column default 0; pendingInsertion below follows the same rule.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status_sync;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    // Informacion de creacion/actualizacion
    @DatabaseField
    public int id_user_creation;
    /**
     * Unlike date_synchronization, this Date uses ORMLite's default date mapping, not the fixed
     * text pattern.
     */
    @DatabaseField
    public Date date_creation;
    @DatabaseField
    public int id_user_modified;
    @DatabaseField
    public Date date_modified;

    /**
     * ORMLite needs a no-argument constructor to build instances when it reads rows, and fills the
     * fields afterwards.
     */
    public ValueTable() {
        // para ormlite
    }

    /**
     * The generated key stays 0 until ORMLite assigns it on insert.
     */
    public ValueTable(User id_user, int id_table) {
        this.id_user = id_user;
        this.id_table = id_table;
    }

    public ValueTable(int id_table) {
        this.id_table = id_table;
    }

    /**
     * Writes the generated primary key id_user_location directly; ORMLite uses this value to pick
     * the row that update or delete targets.
     */
    public void setIdCompanyLocation(int id_user_location) {
        this.id_user_location = id_user_location;
    }

    public int getIdCompanyLocation() {return id_user_location;}

    /**
     * Only the User's id is written, into the column named by ID_VALUE.
     */
    public void setIdCompany(User id_user) {
        this.id_user = id_user;
    }

    public User getIdcompany() {
        return id_user;
    }

    /**
     * Writes id_table, the same field the constructors set.
     */
    public void setIdLocation(int id_table) {
        this.id_table = id_table;
    }

    public int getIdLocation() {return id_table;}

    /**
     * id_synchronization has column default 2 in the table definition; a new Java object still
     * starts at 0.
     */
    public void setIdSynchronization(int id_synchronization) {
        this.id_synchronization = id_synchronization;
    }

    public int getIdSynchronization() {
        return id_synchronization;
    }

    // Para el historial
    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public int getIdUserCreation() {
        return id_user_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public Date getDateCreation() {return date_creation;}

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public int getIdUserModified() {
        return id_user_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    public Date getDateModified() {return date_modified;}
}
