/*
 * Static helpers for the app: copying the SQLite file out to external storage and optionally
 * sharing it, checking for an active network, and showing a spinner dialog that is kept in a
 * static field.
 */
package com.valbevia.spgtechnologies.hndmexico.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.valbevia.spgtechnologies.hndmexico.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    private static ProgressDialog progressDialog;

    /**
     * Copies the database file name + extension to the app's external files folder and, when
     * share is true, offers the copy through the FileProvider of authority.
     */
    public static void exportDB(Context context, String authority, String name, String extension, boolean share) {
        // Source and target use the same file name, for example "spg_hnd_mexico.db", so the copy
        // in the external files folder keeps the database's name.
        File source = context.getDatabasePath(name + extension);
        File target = new File(context.getExternalFilesDir(null), name + extension);
        // Bytes are copied 1 KB at a time, and both streams are closed before any share starts; a
        // missing source or an unwritable target is logged and the method returns without sharing.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("Utils", "export failed", e);
            return;
        }
        if (share) {
            // The authority must belong to a FileProvider that the app declares with the external
            // files folder among its paths, otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, authority, target);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/octet-stream");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app that receives the content URI read it; without this flag the chosen app
            // could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.lbl_share));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showSimpleProgressDialog(Context context) {
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.label_progress_connecting), true);
    }
}
