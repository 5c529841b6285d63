/*
 * Maps one row of the catalogs table to a Java object through ORMLite. Each annotated field
 * becomes a column of the same name, and the trailing constants repeat those names so code can
 * refer to columns. A row holds a name, descriptive text, event details, up to two links with
 * images, category data, a page count, a format and a size. It also carries the same kinds of
 * generic value_*, remote id, sync and audit columns that Books does. ORMLite builds instances
 * through the implicit no-arg constructor and fills the fields from each row it reads. The
 * accessors only read or write those fields.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Table name catalogs. Column names come straight from field names, so renaming a field renames
 * its column and leaves its constant stale.
 */
@DatabaseTable(tableName = "catalogs")
public class Catalogs {
    /**
     * Database-generated key and the id field ORMLite uses to locate the row on update, delete and
     * queryForId. It stays 0 on a new object until create fills it in.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    int id_hnd_catalog;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_app;
    @DatabaseField
    String name;
    @DatabaseField
    String description;
    @DatabaseField
    String speaker;
    @DatabaseField
    boolean available;
    /**
     * Written as text in the pattern yyyy-MM-dd HH:mm:ss. A Date at 09:15:42.500 therefore reads
     * back as 09:15:42.000.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_event;
    @DatabaseField
    String hour_event;
    @DatabaseField
    String place;
    @DatabaseField
    String state;
    @DatabaseField
    String channel;
    @DatabaseField
    String autor;
    @DatabaseField
    String description_2;
    @DatabaseField
    String url;
    @DatabaseField
    String url_image;
    @DatabaseField
    String url_2;
    @DatabaseField
    String url_2_image;
    @DatabaseField
    String category_name;
    @DatabaseField
    String category;
    @DatabaseField
    String subcategory;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_category;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pages;
    @DatabaseField
    String format;
    /**
     * Double column with no default; as a primitive it is written as 0.0 when never set.
     */
    @DatabaseField
    double size;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int order_no;
    @DatabaseField
    boolean used;
    @DatabaseField
    String value_string;
    /**
     * Here value_int is NOT NULL with default 0, whereas the books table declares its value_int
     * with neither constraint. The two tables therefore apply different column rules to the same
     * name.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int value_int;
    @DatabaseField
    double value_double;
    @DatabaseField
    float value_float;
    @DatabaseField
    boolean value_boolean;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;
    @DatabaseField
    int idRemote;
    /**
     * Column default of 2, declared without NOT NULL, unlike the 0-defaulted ints.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;
    /**
     * Sync time kept in the same seconds-precision text format as date_event.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;
    /**
     * This column and status_sync are NOT NULL ints defaulting to 0, named by PENDING_INSERTION
     * and STATUS_SYNC.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status_sync;

    public int getIdHndCatalog() {
        return id_hnd_catalog;
    }

    /**
     * Since this is the id field, changing it changes which row a later update or delete reaches.
     */
    public void setIdHndCatalog(int id_hnd_catalog) {
        this.id_hnd_catalog = id_hnd_catalog;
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
     * Boxes the primitive field, so the returned Boolean is never null. getUsed and
     * getValueBoolean work the same way.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Hands out the stored Date instance rather than a copy, so mutating it changes this object.
     */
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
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
     * Widens the float field to double on return. A stored 0.1f comes back as 0.10000000149011612
     * rather than 0.1, so compare results with a tolerance or cast them back to float.
     */
    public double getValueFloat() {
        return value_float;
    }

    public void setValueFloat(float value_float) {
        this.value_float = value_float;
    }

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
        return this.id_synchronization;
    }

    // idUserCreation
    public static final String ID_USER_CREATION  = "id_user_creation";
    /**
     * Public field, so it can be set directly as well as through setIdUserCreation.
     */
    @DatabaseField
    public int id_user_creation;

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public int getIdUserCreation() {
        return this.id_user_creation;
    }

    // dateCreation
    public static final String DATE_CREATION  = "date_creation";
    /**
     * Uses ORMLite's default Date persister, not the DATE_STRING text format of date_event.
     * date_creation and date_modified may therefore be stored in a different form from the other
     * dates.
     */
    @DatabaseField
    public Date date_creation;

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public Date getDateCreation() {
        return this.date_creation;
    }

    // idUserModified
    public static final String ID_USER_MODIFIED  = "id_user_modified";
    @DatabaseField
    public int id_user_modified;

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public int getIdUserModified() {
        return this.id_user_modified;
    }

    // dateModified
    public static final String DATE_MODIFIED  = "date_modified";
    @DatabaseField
    public Date date_modified;

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    public Date getDateModified() {
        return this.date_modified;
    }

    /**
     * Names for the sync and remote-id columns. Each value must match its field name exactly,
     * including the camel case of idRemote and pendingInsertion.
     */
    public static final String STATUS_SYNC = "status_sync";
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";

    /**
     * Each value equals a field name and hence its column name, so keep them in step whenever a
     * field is renamed. Unlike the three constants above, these are not final.
     */
    public static String ID_HND_CATALOG = "id_hnd_catalog";
    public static String ID_APP = "id_app";
    public static String NAME = "name";
    public static String DESCRIPTION = "description";
    public static String SPEAKER = "speaker";
    public static String AVAILABLE = "available";
    public static String DATE_EVENT = "date_event";
    public static String HOUR_EVENT = "hour_event";
    public static String PLACE = "place";
    public static String STATE = "state";
    public static String CHANNEL = "channel";
    public static String AUTOR = "autor";
    public static String DESCRIPTION_2 = "description_2";
    public static String URL = "url";
    public static String URL_IMAGE = "url_image";
    public static String URL_2 = "url_2";
    public static String URL_2_IMAGE = "url_2_image";
    public static String CATEGORY_NAME = "category_name";
    public static String CATEGORY = "category";
    public static String SUBCATEGORY = "subcategory";
    public static String ID_CATEGORY = "id_category";
    public static String PAGES = "pages";
    public static String FORMAT = "format";
    public static String SIZE = "size";
    public static String ORDER_NO = "order_no";
    public static String USED = "used";
    public static String VALUE_STRING = "value_string";
    public static String VALUE_INT = "value_int";
    public static String VALUE_FLOAT = "value_float";
    public static String VALUE_DOUBLE = "value_double";
    public static String VALUE_BOOLEAN = "value_boolean";
    public static String VALUE_DATE = "value_date";
}
