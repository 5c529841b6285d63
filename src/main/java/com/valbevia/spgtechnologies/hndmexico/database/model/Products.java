/*
 * Maps one row of the products table to a Java object through ORMLite annotations, so ORMLite DAOs
 * can create, query and update product records without hand-written SQL. ORMLite builds each
 * object with the implicit no-arg constructor and fills the package-private fields by reflection.
 * No annotation gives a columnName, so each field's own name is its column name. The static string
 * constants hold column-name strings for use in queries, and the getters and setters read and
 * write the same fields the database layer persists. Several fields hold bookkeeping for a remote
 * copy: a remote id, a pending-insertion value, a status, and synchronization, creation and
 * modification stamps.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * tableName fixes the table as products; without it ORMLite would take the name from the class
 * name. ORMLite does not alter an existing table by itself when annotated fields are added or
 * removed here.
 */
@DatabaseTable (tableName = "products")
public class Products {
    // Column-name strings for queries, such as queryBuilder().where().eq(Products.PRICE, value). A
    // string only matches a column when it equals the name of one of the annotated fields below.
    // Unlike the block that follows, these are not final, so the compiler does not inline them
    // into the classes that read them.
    public static String    ID_HND_PRODUCT  = "id_hnd_product",
                            ID_APP          = "id_app",
                            NAME            = "name",
                            PERFUME_NAME    = "perfume_name",
                            BRAND           = "brand",
                            GENDER          = "gender",
                            TYPE            = "type",
                            UNIT_VOLUME     = "unit_volume",
                            LINE            = "line",
                            OLFACTORY_FAMILIES  = "olfactory_families",
                            FEATURES        = "features",
                            SET_PIECES      = "set_pieces",
                            UNIT            = "unit",
                            AGE             = "age",
                            UNITS_PER_PACKAGE   = "units_per_package",
                            PRICE           = "price",
                            SALE_PRICE      = "sale_price",
                            SHIPPING_PRICE  = "shipping_price",
                            WARRANTY        = "warranty",
                            STOCK           = "stock",
                            RELEASE_DATE    = "release_date",
                            YEAR            = "year",
                            WARRANTY_AVAILABLE  = "warranty_available",
                            NOVELTY         = "novelty",
                            CHANNEL         = "channel",
                            AUTOR           = "autor",
                            DESCRIPTION     = "description",
                            DESCRIPTION_2   = "description_2",
                            URL             = "url",
                            URL_IMAGE       = "url_image",
                            URL_2           = "url_2",
                            URL_2_IMAGE     = "url_2_image",
                            URL_VIDEO       = "url_video",
                            URL_PURCHASE    = "url_purchase",
                            URL_PURCHASE_IMAGE  = "url_purchase_image",
                            ID_CATEGORY     = "id_category",
                            CATEGORY_NAME   = "category_name",
                            CATEGORY        = "category",
                            ID_SUBCATEGORY  = "id_subcategory",
                            SUBCATEGORY_NAME= "subcategory_name",
                            SUBCATEGORY     = "subcategory",
                            ORDER_NO        = "order_no",
                            AVAILABLE       = "available",
                            AVAILABLE_DATE  = "available_date",
                            EXPIRATION_DATE = "expiration_date",
                            USED            = "used",
                            VALUE           = "value",
                            VALUE_STRING    = "value_string",
                            VALUE_INT       = "value_int",
                            VALUE_BOOLEAN   = "value_boolean",
                            ID_SYNCHRONIZATION  = "id_synchronization",
                            DATE_CREATION   = "date_creation",
                            ID_USER_CREATION= "id_user_creation",
                            DATE_MODIFIED   = "date_modified",
                            ID_USER_MODIFIED= "id_user_modified",
                            IMG             = "img",
                            HASH            = "hash";

    // Column names for the camelCase fields idRemote, pendingInsertion and status; as final
    // constants they are inlined into any class that uses them at compile time.
    public static final String ID_REMOTE           = "idRemote",
                               PENDING_INSERTION   = "pendingInsertion",
                               STATUS              = "status";

    // generatedId makes the database assign this key on insert, and ORMLite writes the new value
    // back into the object, so it reads 0 until the row is created.
    @DatabaseField(canBeNull = false, generatedId = true)
    int id_hnd_product;

    // canBeNull false plus defaultValue 0 gives the created column NOT NULL DEFAULT 0. The same
    // pair is used for year, id_category, id_subcategory, order_no, value_int, status and
    // pendingInsertion.
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int id_app;

    // String fields map to nullable text columns, so a null here is stored as NULL.
    @DatabaseField
    String name;

    @DatabaseField
    String perfume_name;

    @DatabaseField
    String brand;

    @DatabaseField
    String gender;

    @DatabaseField
    String type;

    @DatabaseField
    String unit_volume;

    @DatabaseField
    String line;

    @DatabaseField
    String olfactory_families;

    @DatabaseField
    String features;

    @DatabaseField
    String set_pieces;

    @DatabaseField
    String unit;

    @DatabaseField
    String age;

    // Quantities and amounts are stored as double, so a sum such as 0.1 + 0.2 comes back as
    // 0.30000000000000004 rather than exactly 0.3.
    @DatabaseField
    double units_per_package;

    @DatabaseField
    double price;

    @DatabaseField
    double sale_price;

    @DatabaseField
    double shipping_price;

    @DatabaseField
    String warranty;

    @DatabaseField
    double stock;

    // DATE_STRING stores the date as text in this pattern, so precision stops at seconds: a Date
    // at 10:15:30.750 reads back as 10:15:30.000. The text has no zone offset, so it is written
    // and parsed in the formatter's default zone. The other Date fields use the same mapping.
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date release_date;

    // year is a separate int column; nothing in this class ties it to release_date.
    @DatabaseField (canBeNull = false, defaultValue = "0")
    int year;

    // A primitive boolean cannot be null, so a new object stores false here unless its setter is
    // called.
    @DatabaseField
    boolean warranty_available;

    @DatabaseField
    boolean novelty;

    @DatabaseField
    String channel;

    @DatabaseField
    String autor;

    @DatabaseField
    String description;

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
    String url_video;

    @DatabaseField
    String url_purchase;

    @DatabaseField
    String url_purchase_image;

    // The category id and the category_name and category strings are stored side by side, not as
    // an ORMLite foreign field, so the database does not keep the copies in step.
    @DatabaseField (canBeNull = false, defaultValue = "0")
    int id_category;

    @DatabaseField
    String category_name;

    @DatabaseField
    String category;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int id_subcategory;

    @DatabaseField
    String subcategory_name;

    @DatabaseField
    String subcategory;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int order_no;

    @DatabaseField
    boolean available;

    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date available_date;

    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date expiration_date;

    @DatabaseField
    boolean used;

    @DatabaseField
    String value_string;

    @DatabaseField (canBeNull = false, defaultValue = "0")
    int value_int;

    @DatabaseField
    boolean value_boolean;

    // The column default is 2, but a Java int starts at 0, so a newly constructed object holds 0
    // in memory until setIdSynchronization is called.
    @DatabaseField (defaultValue = "2")
    int id_synchronization;

    // No column-name constant above names this field, so a query on it has to spell out
    // date_synchronization.
    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;

    @DatabaseField (defaultValue = "0")
    int id_user_creation;

    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_creation;

    // Unlike id_user_creation, no default is declared here, so the column has neither a NOT NULL
    // constraint nor a schema default.
    @DatabaseField
    int id_user_modified;

    @DatabaseField (dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_modified;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status;

    /**
     * ID de Registro Remote
     */

    @DatabaseField
    int idRemote;

    // Held as an int, not a boolean, so it can carry more than two states; the schema fills in 0
    // when no value is given.
    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    // The accessors below map directly onto the fields with no checks or conversion; most names
    // turn the snake_case field name into camelCase.
    public int getIdHndProduct() { return id_hnd_product; }
    public void setIdHndProduct(int value) {  id_hnd_product = value;  }
    public int getIdApp() { return id_app; }
    public void setIdApp(int value) {  id_app = value;  }
    public String getName() { return name; }
    public void setName(String value) {  name = value;  }
    public String getPerfumeName() { return perfume_name; }
    public void setPerfumeName(String value) {  perfume_name = value;  }
    public String getBrand() { return brand; }
    public void setBrand(String value) {  brand = value;  }
    public String getGender() { return gender; }
    public void setGender(String value) {  gender = value;  }
    public String getType() { return type; }
    public void setType(String value) {  type = value;  }
    public String getUnitVolume() { return unit_volume; }
    public void setUnitVolume(String value) {  unit_volume = value;  }
    public String getLine() { return line; }
    public void setLine(String value) {  line = value;  }
    public String getOlfactoryFamilies() { return olfactory_families; }
    public void setOlfactoryFamilies(String value) {  olfactory_families = value;  }
    public String getFeatures() { return features; }
    public void setFeatures(String value) {  features = value;  }
    public String getSetPieces() { return set_pieces; }
    public void setSetPieces(String value) {  set_pieces = value;  }
    public String getUnit() { return unit; }
    public void setUnit(String value) {  unit = value;  }
    public String getAge() { return age; }
    public void setAge(String value) {  age = value;  }
    public double getUnitsPerPackage() { return units_per_package; }
    public void setUnitsPerPackage(double value) {  units_per_package = value;  }
    public double getPrice() { return price; }
    public void setPrice(double value) {  price = value;  }
    public double getSalePrice() { return sale_price; }
    public void setSalePrice(double value) {  sale_price = value;  }
    public double getShippingPrice() { return shipping_price; }
    public void setShippingPrice(double value) {  shipping_price = value;  }
    public String getWarranty() { return warranty; }
    public void setWarranty(String value) {  warranty = value;  }
    public double getStock() { return stock; }
    public void setStock(double value) {  stock = value;  }
    // Returns the stored Date reference, not a copy, so changing the returned object changes this
    // entity's value too.
    public Date getReleaseDate() { return release_date; }
    public void setReleaseDate(Date value) {  release_date = value;  }
    public int getYear() { return year; }
    public void setYear(int value) {  year = value;  }
    // The primitive field is autoboxed to Boolean, so this never returns null; the same holds for
    // every other Boolean getter here.
    public Boolean getWarrantyAvailable() { return warranty_available; }
    public void setWarrantyAvailable(boolean value) {  warranty_available = value;  }
    public Boolean getNovelty() { return novelty; }
    public void setNovelty(boolean value) {  novelty = value;  }
    public String getChannel() { return channel; }
    public void setChannel(String value) {  channel = value;  }
    public String getAutor() { return autor; }
    public void setAutor(String value) {  autor = value;  }
    public String getDescription() { return description; }
    public void setDescription(String value) {  description = value;  }
    public String getDescription2() { return description_2; }
    public void setDescription2(String value) {  description_2 = value;  }
    public String getUrl() { return url; }
    public void setUrl(String value) {  url = value;  }
    public String getUrlImage() { return url_image; }
    public void setUrlImage(String value) {  url_image = value;  }
    public String getUrl2() { return url_2; }
    public void setUrl2(String value) {  url_2 = value;  }
    public String getUrl2Image() { return url_2_image; }
    public void setUrl2Image(String value) {  url_2_image = value;  }
    public String getUrlVideo() { return url_video; }
    public void setUrlVideo(String value) {  url_video = value;  }
    public String getUrlPurchase() { return url_purchase; }
    public void setUrlPurchase(String value) {  url_purchase = value;  }
    public String getUrlPurchaseImage() { return url_purchase_image; }
    public void setUrlPurchaseImage(String value) {  url_purchase_image = value;  }
    public int getIdCategory() { return id_category; }
    public void setIdCategory(int value) {  id_category = value;  }
    public String getCategoryName() { return category_name; }
    public void setCategoryName(String value) {  category_name = value;  }
    public String getCategory() { return category; }
    public void setCategory(String value) {  category = value;  }
    public int getIdSubcategory() { return id_subcategory; }
    public void setIdSubcategory(int value) {  id_subcategory = value;  }
    public String getSubcategoryName() { return subcategory_name; }
    public void setSubcategoryName(String value) {  subcategory_name = value;  }
    public String getSubcategory() { return subcategory; }
    public void setSubcategory(String value) {  subcategory = value;  }
    public int getOrderNo() { return order_no; }
    public void setOrderNo(int value) {  order_no = value;  }
    // Available is kept apart from stock and available_date; this getter only returns the stored
    // flag and computes nothing from them.
    public Boolean getAvailable() { return available; }
    public void setAvailable(boolean value) {  available = value;  }
    public Date getAvailableDate() { return available_date; }
    public void setAvailableDate(Date value) {  available_date = value;  }
    public Date getExpirationDate() { return expiration_date; }
    public void setExpirationDate(Date value) {  expiration_date = value;  }
    public Boolean getUsed() { return used; }
    public void setUsed(boolean value) {  used = value;  }
    public String getValueString() { return value_string; }
    public void setValueString(String value) {  value_string = value;  }
    public int getValueInt() { return value_int; }
    public void setValueInt(int value) {  value_int = value;  }
    public Boolean getValueBoolean() { return value_boolean; }
    public void setValueBoolean(boolean value) {  value_boolean = value;  }
    public int getIdSynchronization() { return id_synchronization; }
    public void setIdSynchronization(int value) {  id_synchronization = value;  }
    public Date getDateSynchronization() { return date_synchronization; }
    // Unlike the other setters, this name keeps the field's underscore.
    public void setDate_synchronization(Date value) {  date_synchronization = value;  }
    public int getIdUserCreation() { return id_user_creation; }
    public void setIdUserCreation(int value) {  id_user_creation = value;  }
    public Date getDateCreation() { return date_creation; }
    public void setDateCreation(Date value) {  date_creation = value;  }
    public int getIdUserModified() { return id_user_modified; }
    public void setIdUserModified(int value) {  id_user_modified = value;  }
    public Date getDateModified() { return date_modified; }
    public void setDateModified(Date value) {  date_modified = value;  }
    // Status is NOT NULL with default 0, so a stored row always has an integer here.
    public int getStatus() { return status; }
    public void setStatus(int value) {  status = value;  }

    // Remote record id; 0 in a new object, and the column has no declared default or NOT NULL
    // constraint.
    public int getIdRemote() {
        return idRemote;
    }

    // Writes only the in-memory field; the column changes once the object is saved through a DAO.
    public void setIdRemote(int idRemote) {
        this.idRemote = idRemote;
    }

    // Returns the raw int with no interpretation; 0 is the value the schema fills in when none was
    // written.
    public int getPendingInsertion() {
        return pendingInsertion;
    }

    // Any int is accepted, with no range check; the value reaches the table only when the object
    // is saved.
    public void setPendingInsertion(int pendingInsertion) {
        this.pendingInsertion = pendingInsertion;
    }



}
