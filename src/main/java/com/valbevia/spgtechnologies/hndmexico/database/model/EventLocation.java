/*
 * Maps rows of the ORMLite table "event_location", where each row links an Event to a Locations
 * row through two foreign-key columns. When a row is read, ORMLite fills each link from the stored
 * id and, because auto-refresh is on, runs a further query to load that object's fields. The other
 * columns hold a free text value, synchronization data, creating and modifying users and dates,
 * and pending-insertion and remote-id counters.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * @class: EventLocation
 * @description: Representation of the EventLocation table.
 */
@DatabaseTable(tableName = "event_location")
public class EventLocation {

    /**
     * Mutable column-name constants that match their field names; ID_EVENT and ID_LOCATION below
     * also serve as the explicit column names of the two foreign fields.
     */
    static public String
            ID_SYNCHRONIZATION = "id_synchronization",
            DATE_SYNCHRONIZATION = "date_synchronization",
            VALUE = "value";

    public static final String ID_REMOTE = "idRemote";

    public static final String PENDING_INSERTION = "pendingInsertion";

    public static final String ID_EVENT = "id_event";

    public static final String ID_LOCATION = "id_location";

    public static final String ID_USER_LOCATION = "id_user_location";

    public static final String ID_USER_CREATION = "id_user_creation";

    public static final String DATE_CREATION = "date_creation";

    public static final String ID_USER_MODIFIED = "id_user_modified";

    public static final String DATE_MODIFIED = "date_modified";

    public static final String STATUS_SYNC = "status_sync";

    @DatabaseField(generatedId = true)
    int id_event_location;

    /**
     * Foreign key: only the referenced Event's generated id is written to the id_event column, so
     * an Event that was never stored contributes id 0. With foreignAutoRefresh, each load of this
     * row runs an extra query to fill the Event.
     */
    @DatabaseField(columnName = ID_EVENT, foreign = true, foreignAutoRefresh = true)
    public Event id_event;

    /**
     * Same mapping for the location, storing the referenced object's generated id_location as the
     * key.
     */
    @DatabaseField(columnName = ID_LOCATION, foreign = true, foreignAutoRefresh = true)
    public Locations id_location;

    @DatabaseField
    String value;

    /**
     * Column default 2, though a new object holds 0 here until setIdSynchronization is called.
     */
    @DatabaseField(defaultValue = "2")
    int id_synchronization;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
    Date date_synchronization;

    @DatabaseField
    public int id_user_creation;

    /**
     * Uses ORMLite's default Date mapping rather than the fixed text pattern of
     * date_synchronization, so the two dates may be stored in different forms.
     */
    @DatabaseField
    public Date date_creation;

    @DatabaseField
    public int id_user_modified;

    @DatabaseField
    public Date date_modified;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int pendingInsertion;

    @DatabaseField
    int idRemote;

    @DatabaseField(canBeNull = false, defaultValue = "0")
    int status_sync;

    public EventLocation(){

    }

    /**
     * Only the ids held by the two objects are saved when this link is stored, so both should
     * already have been inserted for the link to point at real rows.
     */
    public EventLocation(Event id_event, Locations id_location) {
        this.id_event = id_event;
        this.id_location = id_location;
    }

    /**
     * Leaves id_event null, and the id_event column, declared without NOT NULL, then stores null.
     */
    public EventLocation(Locations id_location) {
        this.id_location = id_location;
    }

    public void setIdEventLocation(int id_event_location) {
        this.id_event_location = id_event_location;
    }

    public int getIdEventLocation() {
        return id_event_location;
    }

    public void setIdEvent(Event id_event) {
        this.id_event = id_event;
    }

    public Event getIdEvent() {
        return id_event;
    }

    public void setIdLocation(Locations id_location) {
        this.id_location = id_location;
    }

    public Locations getIdLocation() {
        return id_location;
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

}
