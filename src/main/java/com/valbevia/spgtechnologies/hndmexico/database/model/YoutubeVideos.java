/*
 * ORMLite entity for the youtube_videos table describing one video: title, channel, author,
 * primary and secondary link and thumbnail, descriptions, category labels and id, sort order, an
 * availability window and a used flag. It also carries one value slot per Java type plus a free
 * string value, followed by sync bookkeeping and creation/modification audit columns. No
 * columnName is given anywhere, so every column is named after its field, and each public String
 * constant equals the field name it describes. The class only holds data: getters and setters read
 * and write fields with no checks, and ORMLite fills the fields by reflection when loading rows.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "youtube_videos")
public class YoutubeVideos {
    /**
     * Each constant here spells its field's name, which is also the column name, so renaming a
     * field without updating its constant breaks any query built with the constant.
     */
    public static final String ID_YOUTUBE_VIDEO = "id_youtube_video";
    public static final String ID_APP = "id_app";

    public static String ID_CATEGORY = "id_category";
    public static String NAME = "name";
    public static String CHANNEL = "channel";
    public static String AUTOR = "autor";
    public static String URL = "url";
    public static String URL_IMAGE = "url_image";
    public static String CATEGORY_NAME = "category_name";
    public static String CATEGORY = "category";
    public static String SUBCATEGORY = "subcategory";
    public static String DESCRIPTION = "description";
    public static String VALUE_STRING = "value_string";
    public static String VALUE_INT = "value_int";
    public static String VALUE_FLOAT = "value_float";
    public static String VALUE_DOUBLE = "value_double";
    public static String VALUE_BOOLEAN = "value_boolean";
    public static String VALUE_DATE = "value_date";
    public static String ORDER_NO = "order_no";
    public static String AVAILABLE = "available"; // boolean
    public static String USED = "used"; // boolean
    public static String AVAILABLE_DATE = "available_date"; // date
    public static String EXPIRATION_DATE = "expiration_date"; // date
    public static String VALUE = "value";

    /**
     * A second set of link, image and description, each a nullable text column like the first set.
     */
    public static String URL_2 = "url_2";
    public static String URL_2_IMAGE = "url_2_image";
    public static String DESCRIPTION_2 = "description_2";

    public static String ID_SYNCHRONIZATION = "id_synchronization" ;

    public static final String ID_USER_CREATION = "id_user_creation";
    public static final String DATE_CREATION = "date_creation";
    public static final String ID_USER_MODIFIED = "id_user_modified";
    public static final String DATE_MODIFIED = "date_modified";

    public static final String ID_REMOTE = "idRemote";
    public static String DATE_SYNCHRONIZATION = "date_synchronization" ;
    public static final String STATUS_SYNC = "status_sync";
    public static final String PENDING_INSERTION = "pendingInsertion";

    /**
     * Plain int column with no default, 0 until set with setIdApp.
     */
    @DatabaseField
    public int id_app;
    /**
     * Local auto-increment primary key: ORMLite fills it in on insert and uses it to target update
     * and delete, so it is 0 on a new instance.
     */
    @DatabaseField(generatedId = true)
    int id_youtube_video;
    @DatabaseField
    String name;
    @DatabaseField
    String channel;
    @DatabaseField
    String autor;
    @DatabaseField
    String url;
    @DatabaseField
    String url_image;
    /**
     * category_name, category and subcategory are free-text labels stored independently of the
     * numeric id_category; nothing in this class keeps them consistent.
     */
    @DatabaseField
    String category_name;
    @DatabaseField
    String category;
    @DatabaseField
    String subcategory;
    @DatabaseField
    String description;
    /**
     * Typed value slots: value_string is nullable, while the int, float, double and boolean slots
     * are primitives and read as 0, 0.0 or false when never set.
     */
    @DatabaseField
    String value_string;
    @DatabaseField
    int value_int;
    @DatabaseField
    float value_float;
    @DatabaseField
    double value_double;
    @DatabaseField
    boolean value_boolean;
    /**
     * Stored as text in this pattern, so milliseconds are dropped on save; because the pattern
     * runs from year down to second, comparing the stored strings orders them by time.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;
    /**
     * NOT NULL, with column default 0 in the table definition.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_category;
    /**
     * NOT NULL with column default 1 in the table definition, while the Java field on a new
     * instance starts at 0.
     */
    @DatabaseField(canBeNull = false, defaultValue = "1")
    int order_no;
    /**
     * Primitive boolean, so it is false unless set; getAvailable boxes it.
     */
    @DatabaseField
    boolean available;
    /**
     * available_date and expiration_date use the same text format as value_date and may be null.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date available_date;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date expiration_date;
    @DatabaseField
    boolean used;
    @DatabaseField
    String value;

    @DatabaseField
    String url_2;
    @DatabaseField
    String url_2_image;
    @DatabaseField
    String description_2;

    /**
     * Column default 2 in the table definition; the field on a new object starts at 0.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;

    @DatabaseField
    public int id_user_creation;
    /**
     * The audit dates use ORMLite's default Date mapping, not the fixed text pattern of the other
     * dates, so the two kinds are stored in different forms.
     */
    @DatabaseField
    public Date date_creation;
    @DatabaseField
    public int id_user_modified;
    @DatabaseField
    public Date date_modified;

    /**
     * Int with no default, read and written through getIdRemote and setIdRemote.
     */
    @DatabaseField
    int idRemote;
    /**
     * Same text format and null handling as value_date.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;
    /**
     * status_sync and pendingInsertion are NOT NULL with column default 0 and have no accessors in
     * this class.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status_sync;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    /**
     * No-argument constructor that ORMLite uses to create instances when reading rows.
     */
    public YoutubeVideos() {
    }

    public int getIdYoutubeVideo () { return id_youtube_video; }

    public void setIdYoutubeVideo(int id_youtube_video) {
        this.id_youtube_video = id_youtube_video;
    }

    public int getIdApp() {return id_app;}

    public void setIdApp(int id_app) {this.id_app = id_app;}

    // Nombre video
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Canal
    public String getChannel() {
        return channel;
    }

    // Canal
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription2() {
        return description_2;
    }

    public void setDescription2(String description_2) {
        this.description_2 = description_2;
    }

    // Link del video
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Imagen
    public String getUrlImage() {
        return url_image;
    }

    public void setUrlImage(String url_image) {
        this.url_image = url_image;
    }

    // Link del video
    public String getUrl2() {
        return url_2;
    }

    public void setUrl2(String url_2) {
        this.url_2 = url_2;
    }

    // Imagen
    public String getUrl2Image() {
        return url_2_image;
    }

    public void setUrl2Image(String url_2_image) {
        this.url_2_image = url_2_image;
    }

    public String getCategoryName() {
        return category_name;
    }

    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public int getIdCategory() {
        return id_category;
    }

    public void setIdCategory(int id_category) {
        this.id_category = id_category;
    }

    public int getOrderNo() {
        return order_no;
    }

    public void setOrderNo(int order_no) {
        this.order_no = order_no;
    }

    /**
     * Returns a Boolean boxed from the primitive field, so the result is never null.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Date getAvailableDate() {
        return available_date;
    }

    public void setAvailableDate(Date available_date) {
        this.available_date = available_date;
    }

    public Date getExpirationDate() {
        return expiration_date;
    }

    public void setExpirationDate(Date expiration_date) {
        this.expiration_date = expiration_date;
    }

    /**
     * Boxed from a primitive, so never null.
     */
    public Boolean getUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getValueString() {
        return value_string;
    }

    public void setValueString(String value_string) {
        this.value_string = value_string;
    }

    public int getValueInt() {
        return value_int;
    }

    public void setValueInt(int value_int) {
        this.value_int = value_int;
    }

    public float getValueFloat() {
        return value_float;
    }

    public void setValueFloat(float value_float) {
        this.value_float = value_float;
    }

    public double getValueDouble() {
        return value_double;
    }

    public void setValueDouble(double value_double) {
        this.value_double = value_double;
    }

    /**
     * Uses the is- prefix and returns the primitive, unlike the Boolean getters above.
     */
    public boolean isValueBoolean() {
        return value_boolean;
    }

    public void setValueBoolean(boolean value_boolean) {
        this.value_boolean = value_boolean;
    }

    public Date getValueDate() {
        return value_date;
    }

    public void setValueDate(Date value_date) {
        this.value_date = value_date;
    }

    /**
     * Returns 0 until a value is assigned.
     */
    public int getIdRemote() {
        return idRemote;
    }

    public void setIdRemote(int idRemote) {
        this.idRemote = idRemote;
    }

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
