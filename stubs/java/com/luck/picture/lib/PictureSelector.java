// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): entry point of the image picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mimeType argument is ignored and only images are picked, unlike the library, which can
     * also open video or audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        List<String> paths = data == null ? null : data.getStringArrayListExtra(PictureSelectorActivity.RESULT);
        if (paths != null) {
            for (String p : paths) list.add(new LocalMedia(p));
        }
        return list;
    }
}
