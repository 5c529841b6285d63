/*
 * Maps one row of the "audios" table through ORMLite. Each field marked with @DatabaseField
 * becomes a column, and the static string constants give those column names for building queries.
 * A row holds media links and text, category and ordering data, availability dates, a set of
 * generic value_* slots, a local generated id beside a server id, sync flags and audit fields. The
 * accessors only read and write the fields; ORMLite fills the fields itself when rows are read.
 * DatabaseHelper creates this table in onCreate and hands out the Dao for it, keyed by Integer.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The class has no explicit constructor, so the implicit no-argument one is what ORMLite uses to
 * build each object it reads.
 */
@DatabaseTable(tableName = "audios")
public class Audios {

    /**
     * Each constant must equal its field name, because no annotation sets a columnName and ORMLite
     * then names the column after the field.
     */
    public static final String ID_AUDIO = "id_audio";
    public static String NAME = "name";
    public static String URL = "url";
    public static String CHANNEL = "channel";
    public static String URL_IMAGE = "url_image";
    public static String AUTOR = "autor";
    public static String DESCRIPTION = "description";
    public static String DESCRIPTION_2 = "description_2";
    public static String URL_2 = "url_2";
    public static String URL_2_IMAGE = "url_2_image";
    public static String CATEGORY_NAME = "category_name";
    public static String CATEGORY = "category";
    public static String SUBCATEGORY = "subcategory";
    public static String ID_CATEGORY = "id_category";
    public static String ORDER_NO = "order_no";
    public static String AVAILABLE = "available";
    public static String AVAILABLE_DATE = "available_date";
    public static String EXPIRATION_DATE = "expiration_date";
    public static String DATE_SYNCHRONIZATION = "date_synchronization";
    public static String USED = "used";
    public static String VALUE_STRING = "value_string";
    public static String VALUE_INT = "value_int";
    public static String VALUE_FLOAT = "value_float";
    public static String VALUE_DOUBLE = "value_double";
    public static String VALUE_BOOLEAN = "value_boolean";
    public static String VALUE_DATE = "value_date";
    public static String VALUE = "value";
    public static String ID_SYNCHRONIZATION = "id_synchronization";


    public static final String ID_APP = "id_app";
    /**
     * This is camelCase, unlike most constants, because the field it names is idRemote.
     */
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";

    //Sync Mysql
    public static final String ID_USER_CREATION = "id_user_creation";
    public static final String DATE_CREATION = "date_creation";
    public static final String ID_USER_MODIFIED = "id_user_modified";
    public static final String DATE_MODIFIED = "date_modified";

    /*
    Status_sync:
    Default:0
     */
    public static final String STATUS_SYNC = "status_sync";

    /**
     * This is the *local* ID (not the server ID) of the table.
     */
    @DatabaseField(generatedId = true)
    int id_audio;

    @DatabaseField
    String name;

    @DatabaseField
    String url;

    @DatabaseField
    String channel;

    @DatabaseField
    String url_image;

    @DatabaseField
    String autor;

    @DatabaseField
    String description;

    @DatabaseField
    String description_2;

    @DatabaseField
    String url_2;

    @DatabaseField
    String url_2_image;

    /**
     * NOT NULL with a SQL default of 0 in the table definition. A Java object made with new still
     * starts at 0 through the language default.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_category;

    /**
     * The table default is 1, but an object built in Java holds 0 until setOrderNo is called.
     */
    @DatabaseField(canBeNull = false, defaultValue = "1")
    int order_no;

    @DatabaseField
    String category_name;

    @DatabaseField
    String category;

    @DatabaseField
    String subcategory;

    /**
     * Boolean columns are stored by ORMLite as an integer-style value and read back as a
     * primitive, so a missing value reads as false.
     */
    @DatabaseField
    boolean available;

    /**
     * Stored as text in the form "yyyy-MM-dd HH:mm:ss". Because the parts are zero-padded and
     * ordered from year down to second, comparing the strings gives chronological order.
     * Milliseconds are lost: a time of 10:15:30.750 reads back as 10:15:30.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date available_date;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date expiration_date;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;

    @DatabaseField
    boolean used;

    @DatabaseField
    String value_string;

    /**
     * The value_* slots are generic typed containers. Each is independent of the others, and the
     * primitive ones read 0 or false when unset.
     */
    @DatabaseField
    int value_int;

    @DatabaseField
    float value_float;

    @DatabaseField
    double value_double;

    @DatabaseField
    boolean value_boolean;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;

    @DatabaseField
    String value;

    /**
     * This is public and also has getIdApp and setIdApp, so code can write it either way.
     */
    @DatabaseField
    public int id_app;

    /**
     * This is the *server* ID.
     */
    @DatabaseField
    int idRemote;

    /**
     * Indicates if the record has a pending insertion.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    /**
     * Indicates the sync status of the record.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status_sync;

    @DatabaseField
    public int id_user_creation;

    @DatabaseField
    public int id_user_modified;

    /**
     * The column default is 2, but the Java field starts at 0 unless set, so objects created in
     * code and inserted carry 0 unless setIdSynchronization is called.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;

    /**
     * No dataType is given, so this Date uses ORMLite's default date persistence rather than the
     * text format of the availability dates above. Queries that compare the two kinds must allow
     * for the difference.
     */
    @DatabaseField
    public Date date_creation;

    @DatabaseField
    public Date date_modified;

    /**
     * Getters and Setters
     */

    public int getIdAudio() {
        // This is the generated local key. ORMLite writes it back into the object after an insert,
        // so it is 0 before the first create.
        return this.id_audio;
    }

    public void setIdAudio(int id_audio) {
        this.id_audio = id_audio;
    }

    public int getIdApp() {
        return this.id_app;
    }

    public void setIdApp(int id_app) {
        this.id_app = id_app;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAutor() {
        return this.autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription2() {
        return this.description_2;
    }

    public void setDescription2(String description_2) {
        this.description_2 = description_2;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlImage() {
        return this.url_image;
    }

    public void setUrlImage(String url_image) {
        this.url_image = url_image;
    }

    public String getUrl2() {
        return this.url_2;
    }

    public void setUrl2(String url_2) {
        this.url_2 = url_2;
    }

    public String getUrl2Image() {
        return this.url_2_image;
    }

    public void setUrl2Image(String url_2_image) {
        this.url_2_image = url_2_image;
    }

    public String getCategoryName() {
        return this.category_name;
    }

    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return this.subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public int getIdCategory() {
        return this.id_category;
    }

    public void setIdCategory(int id_category) {
        this.id_category = id_category;
    }

    public int getOrderNo() {
        return this.order_no;
    }

    public void setOrderNo(int order_no) {
        this.order_no = order_no;
    }

    /**
     * The primitive is auto-boxed into a Boolean, so the result is never null.
     */
    public Boolean getAvailable() {
        return this.available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Date getAvailableDate() {
        return this.available_date;
    }

    public void setAvailableDate(Date available_date) {
        this.available_date = available_date;
    }

    public Date getExpirationDate() {
        return this.expiration_date;
    }

    public void setExpirationDate(Date expiration_date) {
        this.expiration_date = expiration_date;
    }

    /**
     * This is auto-boxed like getAvailable, so it never returns null.
     */
    public Boolean getUsed() {
        return this.used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getValueString() {
        return this.value_string;
    }

    public void setValueString(String value_string) {
        this.value_string = value_string;
    }

    public int getValueInt() {
        return this.value_int;
    }

    public void setValueInt(int value_int) {
        this.value_int = value_int;
    }

    public float getValueFloat() {
        return this.value_float;
    }

    public void setValueFloat(float value_float) {
        this.value_float = value_float;
    }

    public double getValueDouble() {
        return this.value_double;
    }

    public void setValueDouble(double value_double) {
        this.value_double = value_double;
    }

    /**
     * This is named in the is-prefix style, unlike the get-prefix used by the other boolean
     * accessors.
     */
    public boolean isValueBoolean() { return value_boolean; }

    public void setValueBoolean(boolean value_boolean) { this.value_boolean = value_boolean; }

    public Date getValueDate() {
        return this.value_date;
    }

    public void setValueDate(Date value_date) {
        this.value_date = value_date;
    }


    /**
     * A return of 0 means no server id has been stored.
     */
    public int getIdRemote() {
        return this.idRemote;
    }

    public void setIdRemote(int idRemote) {
        this.idRemote = idRemote;
    }

    /**
     * Mysql DB Fields
     */
    public void setIdSynchronization(int id_synchronization) {
        // The sync number set here overrides the column default of 2 on insert.
        this.id_synchronization = id_synchronization;
    }

    public int getIdSynchronization() {
        return this.id_synchronization;
    }

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public int getIdUserCreation() {
        return this.id_user_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    /**
     * This may return null, since the column has no default and allows null.
     */
    public Date getDateCreation() {
        return this.date_creation;
    }

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public int getIdUserModified() {
        return this.id_user_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    /**
     * This returns the field as stored, and null when no modification time was recorded.
     */
    public Date getDateModified() {
        return this.date_modified;
    }



}
