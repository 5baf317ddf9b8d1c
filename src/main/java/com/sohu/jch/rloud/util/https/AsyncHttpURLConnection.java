/*
 * Sends one HTTP request from a new thread on each send call and reports through the events object
 * on that thread, not the caller's. The constructor only parses the URL, so a malformed one fails
 * early; the connection is opened when send runs. Optional headers are set on the request. An
 * optional message is written as the UTF-8 request body before the status is read.
 */
package com.sohu.jch.rloud.util.https;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request on its own thread; the body of a 200 reply goes to onHttpComplete, anything
 * else to onHttpError. The timeout is in ms and bounds both connecting and reading.
 */
public class AsyncHttpURLConnection {
    public enum HTTPMETHOD {GET}

    public interface AsyncHttpEvents {
        void onHttpError(String errorMessage);

        void onHttpComplete(String response);
    }

    private final HTTPMETHOD method;
    private final URL url;
    private final String message;
    private final AsyncHttpEvents events;
    private final int timeout;
    private final HashMap<String, String> headers;

    public AsyncHttpURLConnection(HTTPMETHOD method, String url, String message, AsyncHttpEvents events, int timeout) throws MalformedURLException {
        this(method, url, message, events, timeout, null);
    }

    public AsyncHttpURLConnection(HTTPMETHOD method, String url, String message, AsyncHttpEvents events, int timeout, HashMap<String, String> headers) throws MalformedURLException {
        this.method = method;
        this.url = new URL(url);
        this.message = message;
        this.events = events;
        this.timeout = timeout;
        this.headers = headers;
    }

    /**
     * Each call starts a fresh thread, so calling send twice issues the request twice.
     */
    public void send() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendHttpMessage();
            }
        }).start();
    }

    private void sendHttpMessage() {
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The body must be written before getResponseCode, which is the call that sends the
            // request and waits for the reply.
            if (message != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(message.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Only exactly 200 counts as success. Any other status, such as 201 or 204, is
            // reported as an error with the status appended.
            if (status != HttpURLConnection.HTTP_OK) {
                events.onHttpError("Non-200 response to " + method + " to URL: " + url + " : " + status);
                connection.disconnect();
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads until end of stream, then decodes the bytes as UTF-8 whatever charset the
                // server names.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            connection.disconnect();
            events.onHttpComplete(body.toString("UTF-8"));
        } catch (Exception e) {
            // Any exception is reported as an error with its message: from connecting, a timeout,
            // reading, or one thrown inside onHttpComplete itself.
            events.onHttpError("HTTP " + method + " to " + url + " error: " + e.getMessage());
        }
    }
}
