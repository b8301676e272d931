/*
 * Fields are collected with chained putKeyCode calls and sent by AskHead, which posts on a new
 * thread and hands the reply body or the error text to the listener. readBody is also used by
 * PostPhotoThread for its uploads.
 */
package agent.whkj.com.agent.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts the collected fields form-urlencoded (UTF-8) to BASE_URL + path on a background thread and
 * reports the reply body or the error on the main thread.
 */
public class HttpUtil {
    /**
     * Read once, when the class loads, from the system property agent.server.url, falling back to
     * the built-in default. It is public and not final, so it can be replaced at run time; paths
     * are appended directly, so it must end with a slash.
     */
    public static String BASE_URL = System.getProperty("agent.server.url", "http://127.0.0.1:8080/");

    /**
     * Keeps insertion order, so the form lists fields in the order they were added. Putting the
     * same key again replaces its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpUtil() {
    }

    public HttpUtil putKeyCode(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void AskHead(final String path, final OnDataListener listener) {
        // Bound to the main looper, so both callbacks run on the main thread whichever thread
        // called AskHead.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = post(path);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.Success(body);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // An exception with no message reaches the listener as the text
                            // "null".
                            listener.Error(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private String post(String path) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            // For example, access_token "a b" and page "2" encode to "access_token=a+b&page=2"; a
            // null value is sent as an empty field.
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        byte[] data = form.toString().getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The body length is known up front, so it is sent with a fixed Content-Length instead
            // of in chunks.
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            return readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    /** The reply body as UTF-8 text; a status other than 200 is an IOException "HTTP code". */
    public static String readBody(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) buf.write(b, 0, n);
        }
        // The whole body is buffered before decoding, so a multi-byte character split across two
        // reads is not broken.
        return buf.toString("UTF-8");
    }

    public interface OnDataListener {
        void Success(String json);

        void Error(String message);
    }
}
