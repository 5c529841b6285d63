/*
 * Defines an ORMLite-mapped record for one set of application settings: user and contact details,
 * lock and sales-limit settings, location text fields, an image blob and a group of typed value
 * columns. No annotation renames a column, so ORMLite takes each column name from its field name,
 * and the public string constants repeat those names so queries need no literals. Callers work
 * with the getters and setters. Some columns have two accessor pairs that read and write the same
 * field.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class SettingsApp implements Parcelable {

    /**
     * Column-name constants, each equal to the name of the field it maps. A query using one of
     * these must match the field name exactly, so renaming a field means changing its constant as
     * well.
     */
    public static String ID_SETTINGS_APP="id_settings_app";
    public static String ID_SYNCHRONIZATION="id_synchronization";
    public static String NAME="name";
    public static String LAST_NAME="last_name";
    public static String ID_PERMISSION="id_permission";
    public static String PHONE="phone";
    public static String RFC="rfc";
    public static String USE_DESCRIPTION="use_description";
    public static String ID_APP="id_app";
    public static String ID_USER="id_user";
    public static String DATE_CREATION="date_creation";
    public static String DATE_MODIFIED="date_modified";
    public static String HASH="hash";
    public static String ID_USER_CREATION="id_user_creation";
    public static String ID_USER_MODIFIED="id_user_modified";
    public static String ID_ANDROID_POS_PRO="id_android_pos_pro";
    public static String NEW_VERSION_AVAILABLE="new_version_available";
    public static String ID_STATUS="id_status";
    public static String VALUE="value";
    public static String VALUE_STRING="value_string";
    public static String VALUE_INT="value_int";
    public static String VALUE_FLOAT="value_float";
    public static String VALUE_DOUBLE="value_double";
    public static String VALUE_BOOLEAN="value_boolean";
    public static String VALUE_DATE="value_date";
    public static String DATE_SYNCHRONIZATION="date_synchronization";
    public static String LANGUAGE="language";
    public static String PRFX_LANGUAGE="prfx_language";
    public static String COUNTRY="country";
    public static String PRFX_COUNTRY="prfx_country";
    public static String COMPANY="company";
    public static String DESCRIPTION="description";
    public static String LOCKED="locked";
    public static String LOCKED_STATUS="locked_status";
    public static String LOCKED_OBS="locked_obs";
    public static String MAX_CONNECTIONS="max_connections";
    public static String LIMITED="limited";
    public static String LIMIT_SALES="limit_sales";
    public static String STATE="state";
    public static String MUNICIPALITY="municipality";
    public static String SETTLEMENT="settlement";
    public static String VILLAGE="village";
    public static String DETAIL="detail";
    public static String EMAIL="e_mail";
    public static String IMG="img";

    /**
     * These three are final and name the status, pendingInsertion and idRemote columns. They use
     * the camel-case field names as written, e.g. ID_REMOTE is idRemote with no underscore.
     */
    public static final String STATUS="status";
    public static final String PENDING_INSERTION="pendingInsertion";
    public static final String ID_REMOTE="idRemote";

    /**
     * The database generates the primary key, and ORMLite writes the new key back into this field
     * after a create call. That is why only a getter exists.
     */
    @DatabaseField(
            generatedId = true)
    int id_settings_app;

    /**
     * The defaultValue settings here go into the column definition only. A freshly constructed
     * Java object still holds 0 or false in these fields until a value is set or the row is read
     * back.
     */
    @DatabaseField(defaultValue = "1")
    int id_user;
    @DatabaseField(defaultValue = "1")
    int id_permission;
    @DatabaseField(defaultValue = "1")
    int id_status;
    @DatabaseField(defaultValue = "2")
    int id_synchronization;
    @DatabaseField
    int id_app;
    @DatabaseField(defaultValue = "0")
    int id_user_creation;
    @DatabaseField
    int id_user_modified;
    @DatabaseField(defaultValue = "5")
    int limit_sales;
    @DatabaseField(defaultValue = "5")
    int max_connections;
    @DatabaseField(defaultValue = "1")
    int locked_status;
    /**
     * Both columns reject null and default to 0 in the schema. As primitives they can never hold
     * null on the Java side either.
     */
    @DatabaseField(canBeNull = false,defaultValue = "0")
    int pendingInsertion;
    @DatabaseField(canBeNull = false,defaultValue = "0")
    int status;
    /**
     * The typed value slots are int, float, double, boolean and date, plus the value and
     * value_string strings below. Each is stored in its own column, and nothing in this class
     * keeps them consistent with one another.
     */
    @DatabaseField
    int value_int;

    @DatabaseField
    float value_float;

    @DatabaseField
    double value_double;
    @DatabaseField(defaultValue = "true")
    boolean locked;
    @DatabaseField(defaultValue = "true")
    boolean limited;
    @DatabaseField(defaultValue = "false")
    boolean new_version_available;
    @DatabaseField
    boolean value_boolean;

    /**
     * Stored as text in this pattern rather than as a numeric timestamp, so sub-second precision
     * is lost: a time of 14:05:09.750 is saved and read back as 14:05:09. The same applies to the
     * three date fields below.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date value_date;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_creation;
    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_modified;

    /**
     * These free-text columns declare no length or null constraint, so ORMLite uses its default
     * string column type for each.
     */
    @DatabaseField
    String description;
    @DatabaseField
    String use_description;
    @DatabaseField
    String hash;
    @DatabaseField
    String company;
    @DatabaseField
    String country;
    @DatabaseField
    String prfx_country;
    @DatabaseField
    String language;
    @DatabaseField
    String prfx_language;
    @DatabaseField
    String municipality;
    @DatabaseField
    String village;
    @DatabaseField
    String locked_obs;
    @DatabaseField
    String name;
    @DatabaseField
    String last_name;
    @DatabaseField
    String e_mail;
    @DatabaseField
    String phone;
    @DatabaseField
    String rfc;
    @DatabaseField
    String detail;
    @DatabaseField
    String state;
    @DatabaseField
    String settlement;
    @DatabaseField
    String value;
    @DatabaseField
    String value_string;

    /**
     * Image bytes are kept in a binary column. getImg and setImg pass the array reference itself,
     * so changing the array through either side alters this object's field before it is saved.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    byte[] img;
	
	@DatabaseField
    int idRemote;
	
    /**
     * Read-only access to the generated key. It returns 0 for an object that has not yet been
     * created or loaded.
     */
    public int getIdSettingsApp(){
        return id_settings_app;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return e_mail;
    }

    public void setEmail(String e_mail) {
        this.e_mail = e_mail;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRFC(String rfc) {
        this.rfc = rfc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Same field as getIdStatus. Both names return id_status.
     */
    public int getId_status() {
        return id_status;
    }

    /**
     * Alias pair with isNewVersionAvailable and setNewVersionAvailable. All four methods touch
     * new_version_available.
     */
    public boolean isNew_version_available() {
        return new_version_available;
    }

    public void setNew_version_available(boolean new_version_available) {
        this.new_version_available = new_version_available;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * This integer is kept apart from the boolean locked flag. Setting one never changes the
     * other.
     */
    public int getLocked_status() {
        return locked_status;
    }

    public void setLocked_status(int locked_status) {
        this.locked_status = locked_status;
    }

    public String getLocked_obs() {
        return locked_obs;
    }

    public void setLocked_obs(String locked_obs) {
        this.locked_obs = locked_obs;
    }

    /**
     * Shares max_connections with getMaxConnections and setMaxConnections, so a write through
     * either setter is seen by both getters.
     */
    public int getMax_connections() {
        return max_connections;
    }

    public void setMax_connections(int max_connections) {
        this.max_connections = max_connections;
    }

    /**
     * limited and limit_sales are independent columns. Setting limited to false leaves limit_sales
     * at whatever it held, which is 5 by schema default.
     */
    public boolean isLimited() {
        return limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public int getLimit_sales() {
        return limit_sales;
    }

    public void setLimit_sales(int limit_sales) {
        this.limit_sales = limit_sales;
    }

    public int getIdStatus() {
        return id_status;
    }

    public void setId_status(int id_status) {
        this.id_status = id_status;
    }

    public boolean isNewVersionAvailable() {
        return new_version_available;
    }

    public void setNewVersionAvailable(boolean new_version_available) {
        this.new_version_available = new_version_available;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMaxConnections() {
        return max_connections;
    }

    public void setMaxConnections(int max_connections) {
        this.max_connections = max_connections;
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

    /**
     * idRemote has no declared default and is a primitive, so a new object reports 0 here until it
     * is set or loaded.
     */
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIdUser() {
        return id_user;
    }

    public void setIdUser(int id_user) {
        this.id_user = id_user;
    }

    /**
     * Returns 0, the Parcelable value meaning the contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
