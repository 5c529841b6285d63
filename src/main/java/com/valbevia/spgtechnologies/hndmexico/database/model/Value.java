/*
 * Holds one stored value in typed columns (text, int, float, double, boolean and date), alongside
 * a general value string, a hash, an optional image blob and sync and audit columns. ORMLite maps
 * the annotated fields directly. The class has no @DatabaseTable, so ORMLite takes the table name
 * from the class rather than from a set name. The implicit no-arg constructor is what ORMLite uses
 * to build instances. Callers choose the typed column that fits and use its getter and setter;
 * nothing here keeps the columns consistent with each other.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class Value {
    /**
     * Each constant equals the name of a field below, and ORMLite uses that name as the column
     * name because no field sets columnName.
     */
    public static String VALUE_STRING = "value_string";
    public static String VALUE_INT = "value_int";
    public static String VALUE_FLOAT= "value_float";
    public static String VALUE_DOUBLE = "value_double";
    public static String VALUE_BOOLEAN = "value_boolean";
    public static String VALUE_DATE = "value_date";
    public static String VALUE = "value";
    public static String HASH = "hash";
    public static final String STATUS = "status";
    public static String IMG = "img";
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";



    public static String ID_VALUE = "id_value";
    public static String ID_SYNCHRONIZATION = "id_synchronization";
    public static String ID_USER_CREATION = "id_user_creation";
    public static String DATE_CREATION = "date_creation";
    public static String ID_USER_MODIFIED = "id_user_modified";
    public static String DATE_MODIFIED = "date_modified";

    @DatabaseField
    String value_string;
    /**
     * The int, float, double and boolean columns are primitives. An unset one reads back as 0 or
     * false and cannot be told apart from a stored 0 or false. Of the typed columns, only
     * value_string and value_date can be null.
     */
    @DatabaseField
    int value_int;
    @DatabaseField
    float value_float;
    @DatabaseField
    double value_double;
    @DatabaseField
    boolean value_boolean;
    /**
     * Kept as text in this pattern, so milliseconds are dropped: a time with 750 ms reads back at
     * the whole second. The sync, creation and modification dates below behave the same way.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;
    @DatabaseField
    String value;
    @DatabaseField
    String hash;
    /**
     * Generated by the database and written back into this field by ORMLite after insert; it is 0
     * before that.
     */
    @DatabaseField(generatedId = true)
    int id_value;
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    byte[]img;

    @DatabaseField(defaultValue = "2")
    int id_synchronization;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;
    @DatabaseField(defaultValue = "0")
    int id_user_creation;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_creation;
    @DatabaseField
    int id_user_modified;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_modified;

    /**
     * Here status is a not-null int with a column default of 0, unlike the free-text status column
     * of User.
     */
    @DatabaseField(canBeNull = false,defaultValue = "0")
    int status;

    @DatabaseField
    int idRemote;

    /**
     * Not null, with a table default of 0; a Value built in Java also starts at 0.
     */
    @DatabaseField(canBeNull = false,defaultValue = "0")
    int pendingInsertion;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Returns the stored array itself, and setImg keeps the caller's array, so both sides share
     * the same bytes.
     */
    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    public String getValueString() {
        return value_string;
    }

    public void setValueString(String value_string) {
        this.value_string = value_string;
    }

    public int getValue_int() {
        return value_int;
    }

    public void setValue_int(int value_int) {
        this.value_int = value_int;
    }

    public float getValue_float() {
        return value_float;
    }

    public void setValue_float(float value_float) {
        this.value_float = value_float;
    }

    public double getValue_double() {
        return value_double;
    }

    public void setValue_double(double value_double) {
        this.value_double = value_double;
    }

    public boolean isValue_boolean() {
        return value_boolean;
    }

    public void setValue_boolean(boolean value_boolean) {
        this.value_boolean = value_boolean;
    }

    public Date getValue_date() {
        return value_date;
    }

    public void setValue_date(Date value_date) {
        this.value_date = value_date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIdSynchronization() {
        return id_synchronization;
    }

    public void setIdSynchronization(int id_synchronization) {
        this.id_synchronization = id_synchronization;
    }

    public Date getDateSynchronization() {
        return date_synchronization;
    }

    public void setDate_synchronization(Date date_synchronization) {
        this.date_synchronization = date_synchronization;
    }

    public int getIdUserCreation() {
        return id_user_creation;
    }

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public Date getDateCreation() {
        return date_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public int getIdUserModified() {
        return id_user_modified;
    }

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public Date getDateModified() {
        return date_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
