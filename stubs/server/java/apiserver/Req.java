// Stand-in for the app's backend server: one request's parameters (query, urlencoded or multipart body) and file parts.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    public static class Part {
        public final String filename, contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Part> files = new HashMap<>();
    /** "http://host:port/" as the client addressed this server. */
    public final String baseUrl;
    /** rspMsg of a successful answer; handlers may change it. */
    public String msg = "请求成功";

    Req(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** URL at which this server serves a file held in files/ ("" stays ""). */
    public String fileUrl(String file) {
        return file.isEmpty() ? "" : baseUrl + "download/" + file;
    }

    /** Value of a parameter, "" when missing. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** A required parameter: missing or blank -> rspCode 100. */
    public String need(String key) throws ApiError {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(100, "缺少参数" + key);
        return v;
    }

    /** A required integer parameter. */
    public int num(String key) throws ApiError {
        try {
            return Integer.parseInt(need(key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(100, "参数错误" + key);
        }
    }

    /** The 1-based page asked for; missing, bad or <= 0 means 1. */
    public int page() {
        try {
            return Math.max(1, Integer.parseInt(str("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (!k.isEmpty()) params.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(b, delim, start);
            int head = indexOf(b, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
            String name = find(headers, "(?:^|[;\\s])name=\"([^\"]*)\"");
            String filename = find(headers, "filename=\"([^\"]*)\"");
            if (name != null && filename != null) files.put(name, new Part(filename, find(headers, "(?i)content-type:\\s*([^\\r\\n]+)"), data));
            else if (name != null) params.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
