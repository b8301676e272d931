/*
 * Uploads the given image files one by one as multipart POSTs to the server's upload_img path,
 * parses each reply with Gson, and reports the whole batch to the caller's Handler as one Message.
 * The first failure of any kind stops the loop and reports that error instead of partial results:
 * network, HTTP status, parsing or a non-zero rspCode.
 */
package agent.whkj.com.agent.thread;

import agent.whkj.com.agent.util.HttpUtil;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.pelbevia.agentapp.bean.PhotoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the images in order. arg1 = 1 with obj = List&lt;PhotoBean.Body&gt; on success; arg1 = 0 with an error text otherwise.
 */
public class PostPhotoThread extends Thread {
    /**
     * Separates the multipart parts; every part and the closing line use this same value.
     */
    private static final String BOUNDARY = "----PostPhotoBoundary7d4a6d158c9";
    private final List<String> paths;
    private final Handler handler;
    private final String key;
    private final String width;
    private final String height;

    public PostPhotoThread(List<String> paths, Handler handler, String key, String width, String height) {
        this.paths = paths;
        this.handler = handler;
        this.key = key;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Obtained from the caller's Handler, so sendMessage delivers it on that Handler's thread.
        Message msg = handler.obtainMessage();
        try {
            List<PhotoBean.Body> result = new ArrayList<>();
            for (String path : paths) {
                // An empty reply parses to null, whose getHeader call throws; that is reported as
                // an error like any other.
                PhotoBean bean = new Gson().fromJson(upload(new File(path)), PhotoBean.class);
                if (bean.getHeader().getRspCode() != 0) throw new IOException(bean.getHeader().getRspMsg());
                result.add(bean.getBody());
            }
            // An empty paths list also ends up here, sending arg1 = 1 with an empty list.
            msg.arg1 = 1;
            msg.obj = result;
        } catch (Exception e) {
            msg.arg1 = 0;
            // Some exceptions, such as NullPointerException, can carry no message; the class name
            // from toString is sent then.
            msg.obj = e.getMessage() == null ? e.toString() : e.getMessage();
        }
        handler.sendMessage(msg);
    }

    private String upload(File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtil.BASE_URL + "a_api/Upload/upload_img").openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // When the file name's extension is not recognised, the file part falls back to
            // application/octet-stream below.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
                // The three text fields come first, then the file part, then the closing boundary
                // with its trailing "--".
                writeField(out, "key", key);
                writeField(out, "width", width);
                writeField(out, "height", height);
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                        + "\r\n\r\n").getBytes("UTF-8"));
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            }
            // Reading the reply completes the request; a status other than 200 becomes an
            // IOException.
            return HttpUtil.readBody(conn);
        } finally {
            conn.disconnect();
        }
    }

    private void writeField(OutputStream out, String name, String value) throws IOException {
        out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n").getBytes("UTF-8"));
    }
}
