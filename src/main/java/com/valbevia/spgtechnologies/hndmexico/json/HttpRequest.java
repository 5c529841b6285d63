/*
 * Wraps one HttpURLConnection in a builder whose calls must come in a fixed order. The constructor
 * creates the connection, prepare sets the method, withData writes the form body, and
 * sendAndReadString reads the reply and disconnects. Every step changes the same connection, so
 * one instance serves a single request.
 */
package com.valbevia.spgtechnologies.hndmexico.json;

import com.valbevia.spgtechnologies.hndmexico.utils.JSONParser;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request: new HttpRequest(url).prepare(Method.POST).withData(form).sendAndReadString().
 */
public class HttpRequest {

    public enum Method {
        POST
    }

    private final HttpURLConnection connection;

    public HttpRequest(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public HttpRequest prepare(Method method) throws IOException {
        // Method has only POST, so this always sets POST; it has to run before withData writes the
        // body, because the method cannot be changed once the request is under way.
        connection.setRequestMethod(method.name());
        return this;
    }

    /**
     * Sends the map as an url-encoded form body.
     */
    public HttpRequest withData(Map<String, String> data) throws IOException {
        List<NameValuePair> form = new ArrayList<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            form.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // JSONParser.form percent-encodes the pairs, so the form text is plain ASCII and its
            // UTF-8 bytes match its characters one for one.
            out.write(JSONParser.form(form).getBytes("UTF-8"));
        }
        return this;
    }

    public String sendAndReadString() throws IOException {
        try {
            return JSONParser.readAll(connection.getInputStream(), "UTF-8");
        } finally {
            // The connection is dropped even when reading the reply throws.
            connection.disconnect();
        }
    }
}
