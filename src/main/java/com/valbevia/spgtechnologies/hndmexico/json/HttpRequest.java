package com.valbevia.spgtechnologies.hndmexico.json;

import com.valbevia.spgtechnologies.hndmexico.utils.JSONParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
        connection.setRequestMethod(method.name());
        return this;
    }

    /**
     * Sends the map as an url-encoded form body.
     */
    public HttpRequest withData(Map<String, String> data) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        return this;
    }

    public String sendAndReadString() throws IOException {
        try {
            return JSONParser.readAll(connection.getInputStream(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
