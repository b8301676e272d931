// Stand-in for the app's backend server: a JDK HttpServer on 127.0.0.1 answering the app's a_api/... calls
// from in-memory data loaded from seed.json, plus GET download/<name> (files/) and GET uploads/<name>.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    /** Gets the request, returns the body (JsonObject/JsonArray, null = {}) or throws ApiError. */
    public interface Handler {
        JsonElement handle(Req r) throws ApiError;
    }

    public final Data data;
    private final File dir;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();

    private ApiServer(int port) throws IOException {
        dir = dir();
        data = new Data(new File(dir, "seed.json"));
        // The one registration list: add each controller's XxxApi.register(this, data) here.
        LoginApi.register(this, data);
        IndexApi.register(this, data);
        StaffApi.register(this, data);
        StaffManageApi.register(this, data);
        UploadApi.register(this, data);
        UserApi.register(this, data);
        MasterApi.register(this, data);
        EarningsApi.register(this, data);
        StatisticsApi.register(this, data);
        ComplaintApi.register(this, data);
        OrderApi.register(this, data);
        ResourceApi.register(this, data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers the handler of a path such as "a_api/Login/login". */
    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] listening on http://127.0.0.1:" + s.port() + "/ (data " + new File(s.dir, "seed.json").getAbsolutePath() + ")");
    }

    /** The stubs/server folder: system property apiserver.dir, else ./stubs/server, else the working directory. */
    static File dir() {
        String p = System.getProperty("apiserver.dir");
        if (p != null) return new File(p);
        File f = new File("stubs/server");
        return f.isDirectory() ? f : new File(".");
    }

    static JsonObject envelope(int code, String msg, JsonElement body) {
        JsonObject header = new JsonObject();
        header.addProperty("rspCode", code);
        header.addProperty("rspMsg", msg);
        JsonObject o = new JsonObject();
        o.add("header", header);
        if (body != null) o.add("body", body);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("download/")) {
                File f = new File(new File(dir, "files"), new File(path.substring(9)).getName());
                send(ex, f.isFile() ? 200 : 404, type(f.getName()), f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
                return;
            }
            if (path.startsWith("uploads/")) {
                byte[] b = data.uploads.get(path.substring(8));
                send(ex, b != null ? 200 : 404, type(path), b != null ? b : new byte[0]);
                return;
            }
            Handler h = handlers.get(path);
            if (h == null) {
                json(ex, 404, envelope(404, "接口不存在", new JsonObject()));
                return;
            }
            Req r = new Req(ex);
            JsonObject out;
            try {
                JsonElement body = h.handle(r);
                out = envelope(0, r.msg, body != null ? body : new JsonObject());
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), null);
            }
            json(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, envelope(500, "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    private static String type(String name) {
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        String t = URLConnection.guessContentTypeFromName(name);
        return t != null ? t : "application/octet-stream";
    }

    private static void json(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json;charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
