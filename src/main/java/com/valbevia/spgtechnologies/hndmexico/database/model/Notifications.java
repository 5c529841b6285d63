/*
 * Maps one row of the notifications table through ORMLite annotations, where each annotated field
 * becomes a column named after the field and the public static String constants repeat those names
 * for use in queries. A row carries sync bookkeeping (status, idRemote, pendingInsertion,
 * synchronization id and date, creation and modification users and dates), display content (names,
 * descriptions, up to three URLs with images, an event date and hour plus a reminder) and a group
 * of typed value slots. The getters and setters only read and write the fields, with no checks or
 * conversions beyond boxing and widening.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ORMLite binds this class to the table named notifications. No field sets columnName, so each
 * column takes its Java field name, which is why the constants below must spell the field names
 * exactly. Rows read back are built through the implicit no-argument constructor and then filled
 * in field by field.
 */
@DatabaseTable(tableName = "notifications")
public class Notifications {
    /**
     * generatedId makes the database assign this key on insert, and ORMLite writes the assigned
     * value back into the field, so a new object holds 0 here until it has been created.
     */
    @DatabaseField(generatedId = true)
    int id_notification;

    /**
     * The default of 2 belongs to the column definition ORMLite emits when it creates the table. A
     * Java object made with new still holds 0 here until setIdSynchronization runs, so the two
     * defaults differ.
     */
    @DatabaseField (defaultValue = "2")
    int id_synchronization;

    /**
     * Here the column default and the Java int default are both 0, so they agree for an object
     * whose value was never set.
     */
    @DatabaseField (defaultValue = "0")
    int id_user_creation;

    /**
     * DATE_STRING stores the Date as text in this pattern: four-digit year, two-digit month and
     * day, then a 24-hour clock down to the second. The pattern has no milliseconds, so a Date
     * read back loses any sub-second part it had when it was written.
     */
    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_creation;

    /**
     * Unlike id_user_creation, this column declares no default value.
     */
    @DatabaseField
    int id_user_modified;

    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_modified;

    /**
     * Same text format as date_creation, so the same loss of milliseconds applies on a round trip.
     */
    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;

    /**
     * canBeNull=false makes the column NOT NULL with a default of 0. pendingInsertion,
     * id_category, id_app, order_no and value_int use the same pair of settings.
     */
    @DatabaseField (canBeNull = false, defaultValue = "0")
    int status;

    /**
     * Declares neither a default nor NOT NULL, and its camelCase name is the column name that
     * ID_REMOTE repeats.
     */
    @DatabaseField
    int idRemote;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    @DatabaseField
    String channel;

    @DatabaseField
    String autor;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int id_category;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int id_app;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int order_no;

    /**
     * Plain boolean column that is false on a new object. getUsed hands it back boxed.
     */
    @DatabaseField
    boolean used;

    /**
     * A String column kept apart from the generated integer key id_notification. The constant ID
     * names this column, not the key.
     */
    @DatabaseField
    String id;

    @DatabaseField
    String category;

    @DatabaseField
    String subcategory;

    @DatabaseField
    String category_name;

    @DatabaseField
    String name;

    @DatabaseField
    String topic;

    @DatabaseField
    String description;

    @DatabaseField
    String description_2;

    @DatabaseField
    String speaker;

    @DatabaseField
    String state;

    @DatabaseField
    boolean available;

    @DatabaseField
    String place;

    /**
     * The event date is stored in the same text format, while the hour is also held on its own as
     * a String in hour_event. Nothing in this class keeps the two consistent.
     */
    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_event;

    @DatabaseField
    String hour_event;

    /**
     * The reminder follows the same split as the event: a formatted date column here and a
     * separate hour string in hour_event_reminder.
     */
    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_event_reminder;

    @DatabaseField
    String hour_event_reminder;

    @DatabaseField
    String url;

    @DatabaseField
    String url_2;

    @DatabaseField
    String url_3;

    @DatabaseField
    String url_image;

    @DatabaseField
    String url_2_image;

    @DatabaseField
    String url_3_image;

    @DatabaseField
    String format;

    @DatabaseField
    String password;

    /**
     * value and each typed value_* field are separate columns. Nothing here ties them together or
     * records which slot holds the meaningful value.
     */
    @DatabaseField
    String value;

    @DatabaseField
    String value_string;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int value_int;

    @DatabaseField
    float value_float;

    @DatabaseField
    double value_double;

    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;

    @DatabaseField
    boolean value_boolean;

    @DatabaseField
    String hash;

    /**
     * BYTE_ARRAY stores the raw bytes. getImg and setImg pass the array reference through
     * unchanged, so changes a caller makes to that array afterwards also change this object's
     * bytes.
     */
    @DatabaseField (dataType = DataType.BYTE_ARRAY)
    byte[] img;

    /**
     * Every constant below equals the name of a field above, and columns take field names, so
     * renaming a field without its constant leaves queries that use the constant pointing at a
     * column that no longer exists. These first ones are static but not final, so they are not
     * compile-time constants.
     */
    public static String ID_NOTIFICATION ="id_notification";
    public static String AUTOR = "autor";
    public static String DESCRIPTION = "description";
    public static String NAME = "name";
    public static String SPEAKER = "speaker";
    public static String TOPIC = "topic";
    public static String DESCRIPTION_2 = "description_2";
    public static String STATE = "state";
    public static String AVAILABLE = "available";
    public static String DATE_EVENT = "date_event";
    public static String DATE_SYNCHRONIZATION = "date_synchronization";
    public static String HOUR_EVENT = "hour_event";
    public static String PLACE = "place";
    public static String ID = "id";
    public static String PASSWORD = "password";
    public static String CHANNEL = "channel";
    public static String SUBCATEGORY = "subcategory";
    public static String URL = "url";
    public static String URL_IMAGE = "url_image";
    /**
     * Holds the same column name as ID_NOTIFICATION, so both refer to the generated key column.
     */
    public static String ID_VALUE = "id_notification";
    public static String CATEGORY = "category";
    public static String CATEGORY_NAME = "category_name";
    public static String VALUE_STRING = "value_string";
    public static String VALUE_INT = "value_int";
    public static String VALUE_FLOAT = "value_float";
    public static String VALUE_DOUBLE = "value_double";
    public static String VALUE_BOOLEAN = "value_boolean";
    public static String VALUE_DATE = "value_date";

    public static String VALUE = "value";
    public static String USED = "used";

    /**
     * Only STATUS, PENDING_INSERTION and ID_REMOTE are declared final, which makes them
     * compile-time constants usable as switch case labels.
     */
    public static final String STATUS ="status";
    public static final String PENDING_INSERTION ="pendingInsertion";
    public static final String ID_REMOTE ="idRemote";
    public static String ID_SYNCHRONIZATION = "id_synchronization";

    public static String ID_USER_CREATION = "id_user_creation";

    public static String DATE_CREATION = "date_creation";

    public static String ID_USER_MODIFIED = "id_user_modified";

    public static String DATE_MODIFIED = "date_modified";

    public static String HASH = "hash";

    public static String IMG = "img";

    public static String DATE_EVENT_REMINDER = "date_event_reminder";

    public static String HOUR_EVENT_REMINDER = "hour_event_reminder";

    public static String ID_CATEGORY = "id_category";

    public static String FORMAT = "format";

    public static String URL_2_IMAGE  = "url_2_image";

    public static String URL_2 = "url_2";

    public static String URL_3_IMAGE  = "url_3_image";

    public static String URL_3 = "url_3";

    public static String ID_APP = "id_app";

    public static String ORDER_NO ="order_no";




    /**
     * Returns 0 before the row is created and the generated key afterwards.
     */
    public int getIdNotification() {
        return id_notification;
    }

    public void setIdNotification(int id_notification) {
        this.id_notification = id_notification;
    }

    public int getIdApp(){
        return id_app;
    }

    public void setIdApp(int id_app) {
        this.id_app= id_app;
    }

    public String getName() {
        return name;    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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
     * The primitive field is autoboxed into Boolean, so the result is never null.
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

    public Date getDateEventReminder() {
        return date_event_reminder;
    }

    public void setDateEventReminder(Date date_event_reminder) {
        this.date_event_reminder = date_event_reminder;
    }

    public String getHourEventReminder() {
        return hour_event_reminder;
    }

    public void setHourEventReminder(String hour_event_reminder) {
        this.hour_event_reminder = hour_event_reminder;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getUrl3() {
        return url_3;
    }

    public void setUrl3(String url_3) {
        this.url_3 = url_3;
    }

    public String getUrl3Image() {
        return url_3_image;
    }

    public void setUrl3Image(String url_3_image) {
        this.url_3_image = url_3_image;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }


    public String getCategoryName(){
        return category_name;
    }

    public void setCategoryName(String category_name){
        this.category_name  = category_name;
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

    public int getIdCategory(){
        return id_category;
    }

    public void setIdCategory(int id_category){
        this.id_category = id_category;
    }

    public int getOrderNo(){
        return order_no;
    }

    public void setOrderNo(int order_no){
        this.order_no = order_no;
    }

    /**
     * Same boxing as getAvailable: the result is never null and is false for a new object.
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

    public double getValueDouble() {
        return value_double;
    }

    public void setValueDouble(double value_double) {
        this.value_double = value_double;
    }

    /**
     * Widens the float field to double. For example, 0.1f comes back as 0.10000000149011612,
     * whereas getValue_float returns the float unchanged.
     */
    public double getValueFloat() {
        return value_float;
    }

    public void setValueFloat(float value_float) {
        this.value_float = value_float;
    }

    /**
     * Boxed form of value_boolean. isValue_boolean returns the same field as a primitive.
     */
    public Boolean getValueBoolean() {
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

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Returns the stored array itself, not a copy, and returns null if no image was set or loaded.
     */
    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }


    /**
     * This second group of value_* accessors reads and writes the same fields as getValueInt,
     * getValueFloat, getValueDouble, getValueBoolean and getValueDate. The two groups can never
     * disagree; they differ only in the float and boolean return types.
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

    /**
     * Paired with getDateSynchronization despite its underscore name. It writes
     * date_synchronization, which is stored in the second-precision text format.
     */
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

    /**
     * Writes the int with no range check. The column is NOT NULL with default 0, and a primitive
     * can never be null.
     */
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

    /**
     * Like setStatus, this stores any int given, and the same NOT NULL with default 0 applies to
     * the column.
     */
    public void setPendingInsertion(int pendingInsertion) {
        this.pendingInsertion = pendingInsertion;
    }

}
