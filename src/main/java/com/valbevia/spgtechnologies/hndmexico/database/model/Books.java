/*
 * Maps one row of the books table to a Java object through ORMLite annotations. Each annotated
 * field becomes a column with the same name as the field, and the string constants at the end
 * repeat those names so code can refer to columns. A row holds book data such as name, autor, isbn
 * and pages. It also holds event details, several link and image columns, category data and
 * generic value_* columns. On top of these it carries columns for a remote id, sync state and
 * creation or modification audit data. No constructor is declared, so the implicit no-arg one is
 * what ORMLite calls to build an instance before filling its fields from a row. The accessors only
 * read or write fields and do no checking.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Binds the class to the table named books. No field sets columnName, so every column name is the
 * field name itself. Renaming a field therefore renames its column and leaves the matching
 * constant below pointing at a name that no longer exists.
 */
@DatabaseTable(tableName = "books")
public class Books {
    /**
     * Primary key assigned by the database on insert, which ORMLite writes back into this field
     * after create. A freshly built object holds 0 here until then, and this is the field ORMLite
     * matches on for update and delete.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    int id_book;
    /**
     * The canBeNull = false and defaultValue = "0" pair is repeated on year, pages, id_category,
     * order_no, pendingInsertion and status_sync. It declares each of these columns NOT NULL with
     * a default of 0 when ORMLite creates the table. As a primitive int the field already starts
     * at 0, so an object that never sets it writes 0.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_app;
    /**
     * Raw image bytes persisted as a blob through ORMLite's BYTE_ARRAY type. This column may be
     * null and is independent of the url_img, url_image and url_2_image text columns.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    byte[] img;
    @DatabaseField
    String name;
    @DatabaseField
    String autor;
    @DatabaseField
    String editorial;
    @DatabaseField
    String fiction;
    @DatabaseField
    String gender;
    @DatabaseField
    String edition;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int year;
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pages;
    @DatabaseField
    String isbn;
    @DatabaseField
    String language;
    /**
     * Primitive boolean with no declared default, so an object that never sets it is written with
     * false.
     */
    @DatabaseField
    boolean physical;
    @DatabaseField
    String url_img;
    @DatabaseField
    String description;
    @DatabaseField
    String speaker;
    @DatabaseField
    boolean available;
    /**
     * Stored as text in the pattern yyyy-MM-dd HH:mm:ss, so anything below one second is dropped.
     * A Date at 14:30:05.789 reads back as 14:30:05.000 after a write and read.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_event;
    /**
     * The event hour is kept as free text alongside the time part of date_event. Nothing in this
     * class keeps the two in step.
     */
    @DatabaseField
    String hour_event;
    @DatabaseField
    String place;
    @DatabaseField
    String state;
    @DatabaseField
    String channel;
    @DatabaseField
    String description_2;
    @DatabaseField
    String url;
    @DatabaseField
    String url_purchase;
    @DatabaseField
    String url_image;
    @DatabaseField
    String url_2;
    @DatabaseField
    String url_2_purchase;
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
    int order_no;
    @DatabaseField
    boolean used;
    @DatabaseField
    String value_string;
    /**
     * Unlike id_app and the other defaulted ints, value_int declares neither NOT NULL nor a
     * default; as a primitive it is still written as 0 when unset.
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
     * Same seconds-precision text format as date_event, so milliseconds are lost on a round trip.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;
    /**
     * The column keeps the camel-case name idRemote, unlike most columns here, and the ID_REMOTE
     * constant must spell it exactly that way.
     */
    @DatabaseField
    int idRemote;
    /**
     * Declares 2 as the column default in the table definition. Unlike the 0-defaulted ints, this
     * column is not marked NOT NULL.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;
    /**
     * Sync timestamp in the same yyyy-MM-dd HH:mm:ss text format as date_event;
     * DATE_SYNCHRONIZATION names the column.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;
    /**
     * Camel-case column name, matched by the PENDING_INSERTION constant.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;
    /**
     * NOT NULL integer defaulting to 0; STATUS_SYNC names this column.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status_sync;

    public int getIdBook() {
        return id_book;
    }

    /**
     * Because id_book is the id field, the value set here decides which row a later update or
     * delete through ORMLite reaches.
     */
    public void setIdBook(int id_book) {
        this.id_book = id_book;
    }

    public int getIdApp() {
        return id_app;
    }

    public void setIdApp(int id_app) {
        this.id_app = id_app;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its bytes also changes
     * this object's image before the next write.
     */
    public byte[] getImg() {
        return img;
    }

    /**
     * Keeps a reference to the caller's array, so later changes the caller makes to that array
     * show up here too.
     */
    public void setImg(byte[] img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getEditorial() {
        return editorial;
    }

    public void setEditorial(String editorial) {
        this.editorial = editorial;
    }

    public String getFiction() {
        return fiction;
    }

    public void setFiction(String fiction) {
        this.fiction = fiction;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Boxes the primitive field into a Boolean, so the result is never null. getAvailable and
     * getUsed behave the same way.
     */
    public Boolean getPhysical() {
        return physical;
    }

    public void setPhysical(boolean physical) {
        this.physical = physical;
    }

    public String getUrlImg() {
        return url_img;
    }

    public void setUrlImg(String url_img) {
        this.url_img = url_img;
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

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Returns the held Date instance, so calling setTime on the result changes this object's event
     * date.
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

    public String getUrlPurchase() {
        return url_purchase;
    }

    public void setUrlPurchase(String url_purchase) {
        this.url_purchase = url_purchase;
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

    public String getUrl2Purchase() {
        return url_2_purchase;
    }

    public void setUrl2Purchase(String url_2_purchase) {
        this.url_2_purchase = url_2_purchase;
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
     * This field is public, unlike the package-private columns above, so code can read or set it
     * directly as well as through the accessors.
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
     * Uses ORMLite's default persister for Date rather than the DATE_STRING text format declared
     * on date_event. The audit dates here and in date_modified may therefore be stored in a
     * different form from the other date columns.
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
     * Names for the sync and remote-id columns. Each value must stay equal to the field name it
     * refers to, because ORMLite takes column names from field names.
     */
    public static final String STATUS_SYNC = "status_sync";
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";

    /**
     * Each constant repeats one field name and so one column name, for code that needs to name a
     * column, such as a where clause on NAME. Unlike the three constants above, these are not
     * final.
     */
    public static String ID_BOOK = "id_book";
    public static String ID_APP = "id_app";
    public static String IMG = "img";
    public static String NAME = "name";
    public static String AUTOR = "autor";
    public static String EDITORIAL = "editorial";
    public static String FICTION = "fiction";
    public static String GENDER = "gender";
    public static String EDITION = "edition";
    public static String YEAR = "year";
    public static String PAGES = "pages";
    public static String ISBN = "isbn";
    public static String LANGUAGE = "language";
    public static String PHYSICAL = "physical";
    public static String URL_IMG = "url_img";
    public static String DESCRIPTION = "description";
    public static String SPEAKER = "speaker";
    public static String AVAILABLE = "available";
    public static String DATE_EVENT = "date_event";
    public static String HOUR_EVENT = "hour_event";
    public static String PLACE = "place";
    public static String STATE = "state";
    public static String CHANNEL = "channel";
    public static String DESCRIPTION_2 = "description_2";
    public static String URL = "url";
    public static String URL_PURCHASE = "url_purchase";
    public static String URL_IMAGE = "url_image";
    public static String URL_2 = "url_2";
    public static String URL_2_PURCHASE = "url_2_purchase";
    public static String URL_2_IMAGE = "url_2_image";
    public static String CATEGORY_NAME = "category_name";
    public static String CATEGORY = "category";
    public static String SUBCATEGORY = "subcategory";
    public static String ID_CATEGORY = "id_category";
    public static String ORDER_NO = "order_no";
    public static String USED = "used";
    public static String VALUE_STRING = "value_string";
    public static String VALUE_INT = "value_int";
    public static String VALUE_FLOAT = "value_float";
    public static String VALUE_DOUBLE = "value_double";
    public static String VALUE_BOOLEAN = "value_boolean";
    public static String VALUE_DATE = "value_date";
    public static String DATE_SYNCHRONIZATION = "date_synchronization";
    public static String ID_SYNCHRONIZATION = "id_synchronization";
    public static String VALUE = "value";
}
