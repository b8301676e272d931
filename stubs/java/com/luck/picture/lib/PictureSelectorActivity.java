// Stand-in for PictureSelector 2.x's picker screen (com.luck.picture.lib.PictureSelectorActivity). It has no UI
// of its own: it opens the system gallery or camera, then saves the image as a scaled, cropped JPEG and
// returns its local path. Declare it with a translucent theme (e.g. @android:style/Theme.Translucent.NoTitleBar).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class PictureSelectorActivity extends Activity {
    static final String CAMERA = "camera", CROP = "crop", ASPECT_X = "aspectX", ASPECT_Y = "aspectY",
            QUALITY = "quality", MIN_KB = "minKB", SAVE_PATH = "savePath", RESULT = "paths";
    private static final int MAX_SIDE = 1600;
    private Uri output;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        if (state != null) {
            output = state.getParcelable("output");
            return;
        }
        Intent pick;
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                output = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                output = null; // then the camera returns only a thumbnail in "data"
            }
            if (output != null) {
                pick.putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(pick, 1);
        } catch (RuntimeException e) {
            done(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putParcelable("output", output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (resultCode == RESULT_OK) {
            try {
                Uri uri = output != null ? output : data != null ? data.getData() : null;
                if (uri != null) {
                    byte[] raw = read(uri);
                    path = save(decode(raw), raw.length);
                } else if (data != null && data.getExtras() != null) {
                    path = save((Bitmap) data.getExtras().get("data"), Long.MAX_VALUE);
                }
            } catch (Exception e) {
                path = null;
            }
        }
        if (output != null) {
            try {
                getContentResolver().delete(output, null, null);
            } catch (RuntimeException ignored) {
            }
        }
        done(path);
    }

    private void done(String path) {
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            // At most one path is returned, and obtainMultipleResult turns it into the LocalMedia
            // cut path even when no crop was asked; in the library the cut path is set only for
            // cropped images.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT, new ArrayList<>(Collections.singletonList(path))));
        }
        finish();
    }

    private byte[] read(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return bytes.toByteArray();
        }
    }

    private static Bitmap decode(byte[] raw) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(raw, 0, raw.length, o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(raw, 0, raw.length, o);
    }

    /** Crops to the asked ratio (centred), scales down, and writes a JPEG; returns its path. */
    private String save(Bitmap src, long srcSize) throws IOException {
        Intent in = getIntent();
        int w = src.getWidth(), h = src.getHeight();
        int ax = in.getIntExtra(ASPECT_X, 0), ay = in.getIntExtra(ASPECT_Y, 0);
        // The crop is a fixed centred cut with no crop screen, unlike the library, where the user
        // moves the crop frame in UCrop.
        if (in.getBooleanExtra(CROP, false) && ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) w = h * ax / ay;
            else h = w * ay / ax;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h, m, true);
        int quality = srcSize < in.getIntExtra(MIN_KB, 0) * 1024L ? 100 : in.getIntExtra(QUALITY, 90);
        String dir = in.getStringExtra(SAVE_PATH);
        try {
            return write(dir != null ? new File(dir) : PictureFileUtils.cacheDir(this), out, quality);
        } catch (IOException e) {
            return write(PictureFileUtils.cacheDir(this), out, quality);
        }
    }

    private static String write(File dir, Bitmap bitmap, int quality) throws IOException {
        dir.mkdirs();
        File f = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(f)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)) throw new IOException("encode failed");
        }
        return f.getAbsolutePath();
    }
}
