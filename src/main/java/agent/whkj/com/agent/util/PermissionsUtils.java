/*
 * Checks Android runtime permissions and asks the system for the ones not yet granted, then
 * reports the outcome to a caller's callback. chekPermissions stores the callback and answers at
 * once when nothing is missing; otherwise it requests only the missing permissions under
 * REQUEST_CODE. The Activity must forward its onRequestPermissionsResult here so the stored
 * callback is answered and released. The callback lives in the shared singleton, so a newer check
 * replaces one still pending.
 */
package agent.whkj.com.agent.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests; keeps the pending callback until the result arrives.
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils instance;
    private IPermissionsResult result;

    public static PermissionsUtils getInstance() {
        if (instance == null) instance = new PermissionsUtils();
        return instance;
    }

    /**
     * Returns true as soon as one permission is not granted; an empty array gives false.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult permissionsResult) {
        result = permissionsResult;
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results under another request code, or with no callback pending, are ignored.
        if (requestCode != REQUEST_CODE || result == null) return;
        // An empty result array, as when the request is interrupted, counts as denied; otherwise a
        // single refusal denies the whole request.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        IPermissionsResult cb = result;
        // Cleared before the callback runs, so a second delivery of the same result is ignored.
        result = null;
        if (granted) cb.passPermissons();
        else cb.forbitPermissons();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
