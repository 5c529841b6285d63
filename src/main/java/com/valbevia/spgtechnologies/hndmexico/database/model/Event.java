/*
 * Maps one row of the ORMLite table "events" onto a plain Java object, with each annotated field
 * becoming a column named after the field. The public string constants hold those same column
 * names, so queries can name a column without spelling it out. The class has no logic of its own:
 * ORMLite builds an instance through the no-arg constructor and fills the fields from a row, and
 * the rest of the program reads or fills it through the getters and setters. Besides text and link
 * fields, it holds several typed value slots, an image blob, and columns for creating and
 * modifying users, timestamps, synchronization state and pending-insertion flags.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * @class: Event
 * @description: Representation of the Event table
 */
@DatabaseTable(tableName = "events")
    public class Event {

        /**
         * Column-name constants, one for each persisted field, each equal to its field name
         * because no field sets columnName. ID_VALUE holds the generated key column "id_event". If
         * a field is renamed without updating its constant, queries built from the constant point
         * at a column that no longer exists.
         */
        static public String
                ID_VALUE = "id_event",
                ID_APP = "id_app",
                ID_HND_EVENT = "id_hnd_event",
                VALUE = "value",
                STATE = "state",
                CATEGORY = "category",
                SUBCATEGORY = "subcategory",
                ID_CATEGORY = "id_category",
                NAME = "name",
                VALUE_STRING = "value_string",
                VALUE_INT = "value_int",
                VALUE_DOUBLE = "value_double",
                VALUE_FLOAT = "value_float",
                VALUE_DATE = "value_date",
                VALUE_BOOLEAN = "value_boolean",
                IMG = "img",
                ORDER_NO = "order_no",
                CATEGORY_NAME = "category_name",
                USED = "used",
                DESCRIPTION = "description",
                SPEAKER = "speaker",
                DATE_EVENT = "date_event",
                HOUR_EVENT = "hour_event",
                PLACE = "place",
                URL = "url",
                URL_IMAGE = "url_image",
                AUTOR = "autor",
                CHANNEL = "channel",
                URL_2 = "url_2",
                DESCRIPTION_2 = "description_2",
                URL_2_IMAGE = "url_2_image",
                DATE_MODIFIED = "date_modified",
                DATE_CREATION = "date_creation",
                DATE_SYNCHRONIZATION = "date_synchronization",
                ID_USER_CREATION = "id_user_creation",
                ID_USER_MODIFIED = "id_user_modified",
                ID_SYNCHRONIZATION = "id_synchronization",
                AVAILABLE = "available",
                HASH = "hash";
    /**
     * These three are final, unlike the group above, and name the remote-id, pending-insertion and
     * status columns declared near the end of the class.
     */
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";
    public static final String STATUS = "status";

    /**
     * Primary key that the database assigns on insert; ORMLite writes the new value back into this
     * field after create, so it reads 0 on an object that has never been stored.
     */
    @DatabaseField(generatedId = true)
    int id_event;

    /**
     * Declared NOT NULL with a column default of 0, and a primitive int also starts at 0 in a new
     * object, so an unset value is stored as 0 either way.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_hnd_event;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_app;

    @DatabaseField
    String value;

    @DatabaseField
    String state;

    @DatabaseField
    String category;

    @DatabaseField
    String subcategory;

    /**
     * Same NOT NULL, default-0 declaration as id_hnd_event and id_app.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_category;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int order_no;

    @DatabaseField
    String name;

    @DatabaseField
    String category_name;

    /**
     * Primitive boolean, so it is never null and reads false until set; getUsed boxes it.
     */
    @DatabaseField
    boolean used;

    @DatabaseField
    String value_string;

    /**
     * The only typed value slot declared NOT NULL with a default; the double, float, boolean and
     * date slots below declare neither.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int value_int;

    @DatabaseField
    double value_double;

    /**
     * Kept as float; getValueFloat widens it to double on the way out, while getValue_float
     * returns it as float.
     */
    @DatabaseField
    float value_float;

    @DatabaseField
    boolean value_boolean;

    /**
     * Stored as text in the pattern yyyy-MM-dd HH:mm:ss, so milliseconds are dropped when saved,
     * and the year-first order makes text comparison follow time order; every other Date field in
     * this class uses the same pattern.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;

    /**
     * Raw image bytes in a blob column; setImg keeps the given array reference rather than a copy,
     * so later writes to that array change what is saved next.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    byte[] img;

    @DatabaseField
    String hash;

    @DatabaseField
    String description;

    @DatabaseField
    String speaker;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_event;

    @DatabaseField
    String hour_event;

    @DatabaseField
    String place;

    @DatabaseField
    String url;

    @DatabaseField
    String url_image;

    @DatabaseField
    String autor;

    @DatabaseField
    String channel;

    @DatabaseField
    String url_2;

    @DatabaseField
    String description_2;

    @DatabaseField
    String url_2_image;

    @DatabaseField
    boolean available;

    /**
     * Unlike pendingInsertion and status just below, this column has neither a NOT NULL constraint
     * nor a default.
     */
    @DatabaseField
    int idRemote;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status;

    /**
     * Column default 0, but not declared NOT NULL, unlike the flags above.
     */
    @DatabaseField(defaultValue = "0")
    int id_user_creation;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_creation;

    @DatabaseField
    int id_user_modified;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_modified;

    /**
     * The column is declared with a default of 2, whereas a newly constructed object holds 0 here
     * until setIdSynchronization is called.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;

    /**
     * ORMLite needs this no-argument constructor to create an instance before it copies a row's
     * values into the fields.
     */
    public Event() {
    }


    public int getIdEvent() {
        return id_event;
    }

    public void setIdEvent(int id_event) {
        this.id_event = id_event;
    }

    public int getIdHndEvent() {
        return id_hnd_event;
    }

    public void setIdHndEvent(int id_hnd_event) {
        this.id_hnd_event = id_hnd_event;
    }

    public int getIdApp() {
        return id_app;
    }

    public void setIdApp(int id_app) {
        this.id_app = id_app;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    /**
     * Boxes the primitive field, so the Boolean returned is never null.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Date getDateEvent() {
        return date_event;
    }

    public void setDateEvent(Date date_event) {
        this.date_event = date_event;
    }

    public String getHourEvent() {
        return hour_event;
    }

    public void setHourEvent(String hour_event) {
        this.hour_event = hour_event;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getDescription2() {
        return description_2;
    }

    public void setDescription2(String description_2) {
        this.description_2 = description_2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlImage() {
        return url_image;
    }

    public void setUrlImage(String url_image) {
        this.url_image = url_image;
    }

    public String getUrl2() {
        return url_2;
    }

    public void setUrl2(String url_2) {
        this.url_2 = url_2;
    }

    public String getUrl2Image() {
        return url_2_image;
    }

    public void setUrl2Image(String url_2_image) {
        this.url_2_image = url_2_image;
    }

    /**
     * Getters and setters.
     */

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

    public Boolean getUsed() {
        return used;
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

    /**
     * getValue_int and setValue_int further down read and write this same value_int field, so
     * either pair gives the same result.
     */
    public int getValueInt() {
        return this.value_int;
    }

    public void setValueInt(int value_int) {
        this.value_int = value_int;
    }

    public double getValueDouble() {
        return this.value_double;
    }

    public void setValueDouble(double value_double) {
        this.value_double = value_double;
    }

    /**
     * Returns the float widened to double, so a stored 0.1f comes back as 0.10000000149011612
     * rather than 0.1; getValue_float returns the float itself.
     */
    public double getValueFloat() {
        return this.value_float;
    }

    public void setValueFloat(float value_float) {
        this.value_float = value_float;
    }

    /**
     * Boxed like getAvailable, so never null.
     */
    public Boolean getValueBoolean() {
        return this.value_boolean;
    }

    public void setValueBoolean(boolean value_boolean) {
        this.value_boolean = value_boolean;
    }

    public Date getValueDate() {
        return this.value_date;
    }

    public void setValueDate(Date value_date) {
        this.value_date = value_date;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Getters and setters.
     */

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    /**
     * Underscore-named accessors for the typed value slots; each reads or writes the same field as
     * its camel-case counterpart above.
     */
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

    /**
     * value is its own text column, separate from value_string; neither accessor touches the
     * other.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Getters and setters.
     */

    public int getIdSynchronization() {
        return this.id_synchronization;
    }

    public void setIdSynchronization(int id_synchronization) {
        this.id_synchronization = id_synchronization;
    }

    public Date getDateSynchronization() {
        return this.date_synchronization;
    }

    /**
     * Writes date_synchronization, which getDateSynchronization reads back.
     */
    public void setDate_synchronization(Date date_synchronization) {
        this.date_synchronization = date_synchronization;
    }

    public int getIdUserCreation() {
        return this.id_user_creation;
    }

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public Date getDateCreation() {
        return this.date_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public int getIdUserModified() {
        return this.id_user_modified;
    }

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public Date getDateModified() {
        return this.date_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    /**
     * Plain int with no range check here; the column itself is NOT NULL with default 0.
     */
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

    /**
     * Like status, an int that this class stores as given with no range check; the column is NOT
     * NULL with default 0.
     */
    public int getPendingInsertion() {
        return pendingInsertion;
    }

    public void setPendingInsertion(int pendingInsertion) {
        this.pendingInsertion = pendingInsertion;
    }

}
