// Stand-in for the app's backend server: the image upload (stores the file and a width x height thumbnail under uploads/).
package apiserver;

import com.google.gson.JsonObject;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

class UploadApi {
    static void register(ApiServer s, Data d) {
        System.setProperty("java.awt.headless", "true");
        s.on("a_api/Upload/upload_img", r -> {
            r.need("key");
            int w = r.num("width"), h = r.num("height");
            Req.Part f = r.files.get("file");
            if (f == null) throw new ApiError(100, "缺少参数file");
            if (w <= 0 || h <= 0) throw new ApiError(100, "参数错误width/height");
            BufferedImage src;
            try {
                src = ImageIO.read(new ByteArrayInputStream(f.bytes));
            } catch (IOException e) {
                src = null;
            }
            if (src == null) throw new ApiError(401, "不是有效的图片");
            String ext = f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase();
            String base = "img" + (d.uploads.size() / 2 + 1), name = base + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : ".jpg");
            d.uploads.put(name, f.bytes);
            d.uploads.put(base + "_t.jpg", thumb(src, w, h));
            JsonObject b = new JsonObject();
            b.addProperty("url", r.baseUrl + "uploads/" + name);
            b.addProperty("thumb", r.baseUrl + "uploads/" + base + "_t.jpg");
            r.msg = "上传成功";
            return b;
        });
    }

    /** The centre of the image cut to the w:h ratio and scaled to w x h, as JPEG. */
    private static byte[] thumb(BufferedImage src, int w, int h) {
        int sw = src.getWidth(), sh = src.getHeight();
        if ((long) sw * h > (long) sh * w) sw = sh * w / h;
        else sh = sw * h / w;
        int x = (src.getWidth() - sw) / 2, y = (src.getHeight() - sh) / 2;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, x, y, x + sw, y + sh, null);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(out, "jpg", b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }
}
