package com.valbevia.spgtechnologies.hndmexico.notifications.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Open action of a notification: views the "filePath" link it was given, if any.
 */
public class HandleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String link = intent.getStringExtra("filePath");
        if (link == null) return;
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
    }
}
