/*
 * Static window helpers that make the status bar transparent, tint it, switch its icons between
 * dark and light, and set fitsSystemWindows on the layout root so content is padded clear of the
 * bar.
 */
package agent.whkj.com.agent.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for BaseActivity.Steep().
 */
public class MyStatusBarUtil {

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The first child of android.R.id.content is the root of the layout set with
        // setContentView; before that call there is no child and nothing happens.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5.0 the app draws the bar itself in fully transparent color; the older
            // translucent flag would add a shaded overlay.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status-bar icons; false where the platform cannot do it (below API 23).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the LIGHT_STATUS_BAR bit changes; all other UI flags are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Android 5.0 this does nothing.
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
