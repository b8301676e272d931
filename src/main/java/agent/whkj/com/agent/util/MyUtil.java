/*
 * Unrelated static helpers used across screens: a click throttle, phone-number and network checks,
 * app version lookup, a 60-second button countdown, dialing, clipboard copy, a full-screen image
 * viewer and a date picker. Only the click throttle keeps state, in one static timestamp shared by
 * every caller.
 */
package agent.whkj.com.agent.util;

import agent.whkj.com.agent.R;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

/**
 * Small static helpers shared by the screens.
 */
public class MyUtil {
    /**
     * -1 means no click has been accepted yet, so the first call always passes.
     */
    private static long lastClickTime = -1;

    /**
     * True means "handle this click": at least 500 ms have passed since the last accepted one.
     */
    public static boolean isClickAllowed() {
        // elapsedRealtime is monotonic, so changing the device clock cannot block or release
        // clicks; the d >= 0 test lets a click through if the time ever reads earlier.
        long now = SystemClock.elapsedRealtime();
        long d = now - lastClickTime;
        // Rejected clicks leave the timestamp alone. With a click accepted at 1000 ms, one at 1300
        // is refused (300 < 500) and one at 1600 passes (600 since 1000).
        if (lastClickTime >= 0 && d >= 0 && d < 500) return false;
        lastClickTime = now;
        return true;
    }

    public static boolean isPhoneNumber(String phone) {
        // Requires eleven digits, first 1 and second 3 to 9: "13812345678" passes, "12812345678"
        // fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 here and "" in getVersionName stand for a failed package lookup.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Disables the button for 60 s showing the seconds left, then restores its look and enables it.
     */
    public static CountDownTimer SetButtonCountdown(final Activity activity, final Button button, final int bgRes,
                                                    final String finishText, final int textColorRes) {
        button.setEnabled(false);
        // While counting, the button is gray with white text; onFinish restores the caller's
        // background, label and text color.
        button.setBackgroundResource(R.color.case_gray);
        button.setTextColor(ContextCompat.getColor(activity, R.color.white));
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label starts at 60s and shows 1s rather than 0s in the last
                // second: 59,990 ms left gives (59,990 + 999) / 1000 = 60.
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setBackgroundResource(bgRes);
                button.setText(finishText);
                button.setTextColor(ContextCompat.getColor(activity, textColorRes));
                button.setEnabled(true);
            }
        };
        timer.start();
        // Returned so the caller can cancel it, for example when the screen closes.
        return timer;
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean ok = info != null && info.isConnected();
        // A failed check also tells the user through a toast.
        if (!ok) Toast.makeText(context, "网络连接不可用，请检查您的网络~", Toast.LENGTH_SHORT).show();
        return ok;
    }

    public static void callPhone(Context context, String phone) {
        if (phone == null || "".equals(phone)) {
            Toast.makeText(context, "暂无电话~", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
        // throws SecurityException.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Full-screen dialog showing the image at url; a tap closes it.
     */
    public static void showImageDialog(Context context, String url) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(iv);
        // Glide loads asynchronously, so the dialog appears first and the image fills in when it
        // is ready.
        Glide.with(context).load(url).into(iv);
        dialog.show();
    }

    /**
     * Date picker that writes the chosen day into textView as yyyy-MM-dd.
     */
    public static void initDatePicker(final TextView textView, Context context) {
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1: month 0 with day 5 prints as
                // "-01-05" after the four-digit year.
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
