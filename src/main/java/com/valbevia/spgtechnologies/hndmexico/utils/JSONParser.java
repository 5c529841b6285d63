/*
 * Sends a request and parses the reply body as a single JSON object. Two static helpers, also used
 * by HttpRequest, do the shared work: form URL-encodes name/value pairs and readAll drains a
 * stream into a string. makeHttpRequest catches every exception, logs it with the url and returns
 * null, and it disconnects in every case.
 */
package com.valbevia.spgtechnologies.hndmexico.utils;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Calls a service and reads its JSON reply.
 */
public class JSONParser {

    /**
     * GET puts params in the query string, POST sends them as a form. Returns null on any failure.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            String query = form(params);
            boolean post = "POST".equals(method);
            // For GET the params follow "?" only when there are some: url "u" with pairs a=1 and
            // b="x y" gives "u?a=1&b=x+y", no pairs leave "u" bare, and POST always keeps the url
            // plain.
            connection = (HttpURLConnection) new URL(post || query.length() == 0 ? url : url + "?" + query).openConnection();
            // Connecting and reading each give up after 15 seconds; the timeout exception lands in
            // the catch below, so the result is null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes("UTF-8"));
                }
            }
            // Read as ISO-8859-1: the callers turn each value back into UTF-8 text.
            return new JSONObject(readAll(connection.getInputStream(), "ISO-8859-1"));
        } catch (Exception e) {
            Log.e("JSON Parser", "request failed: " + url, e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * The pairs as an url-encoded form: name=value joined by '&'.
     */
    public static String form(List<NameValuePair> params) throws java.io.UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : params) {
            // The separator goes before every pair except the first, so an empty list gives an
            // empty string.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    public static String readAll(InputStream in, String charset) throws java.io.IOException {
        // The try-with-resources closes the caller's stream whether reading ends normally or
        // fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Only the count from each read is copied, so a short final chunk adds no stale bytes
            // from the previous fill of the 4 KB buffer.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(charset);
        }
    }
}
