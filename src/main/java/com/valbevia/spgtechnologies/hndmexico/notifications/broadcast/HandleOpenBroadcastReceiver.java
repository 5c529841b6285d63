package com.valbevia.spgtechnologies.hndmexico.notifications.broadcast;

/**
 * Join action of the reminder: opens the event's "filePath" link.
 */
public class HandleOpenBroadcastReceiver extends HandleBroadcastReceiver {
}
