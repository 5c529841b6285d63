/*
 * Maps a location record to a table through ORMLite: address parts, coordinates, and creating,
 * modifying and synchronization columns. It also exposes a collection of SettingsLocation rows
 * that refer back to this location, which ORMLite fills lazily. There is no @DatabaseTable
 * annotation, so the table name is taken from the class name lowercased, "locations". The class
 * also declares Android's Parcelable interface.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Date;

/**
 * @class: Locations
 */
public class Locations implements Parcelable {

    /**
     * Collection of Setting Locations.
     */
    @ForeignCollectionField
    private ForeignCollection<SettingsLocation> items;

    /**
     * Column-name constants, each equal to its field name, which ORMLite uses as the column name
     * because no field sets columnName.
     */
    public static final String ID_LOCATION = "id_location";

    public static final String NO = "no";

    public static final String STREET = "street";

    public static final String DELEGATION = "delegation";

    public static final String CITY = "city";

    public static final String STATE = "state";

    public static final String COUNTRY = "country";

    public static final String CP = "cp";

    public static final String LATITUDE = "latitude";

    public static final String LONGITUDE = "longitude";

    public static final String DATE_CREATION = "date_creation";

    public static final String DATE_MODIFIED = "date_modified";

    public static final String ID_SYNCHRONIZATION = "id_synchronization";

    public static final String ID_USER_CREATION = "id_user_creation";

    public static final String ID_USER_MODIFIED = "id_user_modified";

    /**
     * Generated primary key; EventLocation stores this value in its id_location column to refer to
     * a location.
     */
    @DatabaseField(generatedId =  true)
    int id_location;

    @DatabaseField
    int no;

    @DatabaseField
    String street;

    @DatabaseField
    String delegation;

    @DatabaseField
    String city;

    @DatabaseField
    String state;

    @DatabaseField
    String country;

    @DatabaseField
    int cp;

    /**
     * Latitude and longitude are stored exactly as given, with no range check in this class.
     */
    @DatabaseField
    double latitude;

    @DatabaseField
    double longitude;

    @DatabaseField
    int id_user_creation;

    /**
     * Uses ORMLite's default Date mapping, not the fixed text pattern that the Event dates use.
     */
    @DatabaseField
    Date date_creation;

    @DatabaseField
    int id_user_modified;

    @DatabaseField
    Date date_modified;

    /**
     * Column default 2, but a newly constructed object holds 0 here until setIdSynchronization is
     * called.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;

    /**
     * Required No args constructor for OrmLite
     */
    public Locations() {
    }

    /**
     * Getters and setters.
     */

    public void setIdLocation(int id_location) {
        // Overwrites the generated key, so a later DAO update on this object targets the row with
        // the new id.
        this.id_location = id_location;
    }

    public int getIdLocation() {
        return id_location;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getNo() {
        return no;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setDelegation(String delegation) {
        this.delegation = delegation;
    }

    public String getDelegation() {
        return delegation;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setCp(int cp) {
        this.cp = cp;
    }

    public int getCp() {
        return cp;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setIdSynchronization(int id_synchronization) {
        this.id_synchronization = id_synchronization;
    }

    public int getIdSynchronization() {
        return id_synchronization;
    }

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public int getIdUserCreation() {
        return id_user_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public Date getDateCreation() {
        return date_creation;
    }

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public int getIdUserModified() {
        return id_user_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    public Date getDateModified() {
        return date_modified;
    }

    /**
     * Null on an object made with the no-arg constructor until ORMLite assigns a collection. A
     * lazy foreign collection runs a query each time it is iterated rather than holding the rows
     * in memory.
     */
    public ForeignCollection<SettingsLocation> getItems() {
        return items;
    }

    public void setItems(ForeignCollection<SettingsLocation> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
