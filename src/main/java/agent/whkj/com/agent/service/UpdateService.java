/*
 * Runs as a started service. Builder.create(url).build(context) starts it with the URL,
 * onStartCommand posts a progress notification and starts a worker thread, and download streams
 * the file to disk while updating the bar. On success the main thread opens the installer and
 * finish tears everything down; on failure the partial file is removed and a toast shows the
 * reason. The downloading flag allows one download at a time.
 */
package agent.whkj.com.agent.service;

import agent.whkj.com.agent.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK with a progress notification, then opens the package installer.
 */
public class UpdateService extends Service {
    private static final String CHANNEL_ID = "update";
    private static final int NOTIFY_ID = 1001;
    /**
     * The worker thread posts its results here, so install, finish and the toasts run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NotificationManager manager;
    private NotificationCompat.Builder notification;
    /**
     * Read and written only on the main thread: in onStartCommand, and in finish, which runs
     * through mainHandler.
     */
    private boolean downloading = false;

    public static class Builder {
        private final String url;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public void build(Context context) {
            context.startService(new Intent(context, UpdateService.class).putExtra("url", url));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // A restart with a null intent, or a second start while a download is busy, is ignored.
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        if (downloading || url == null) return START_NOT_STICKY;
        downloading = true;
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8.0; there, posting to a channel that was never
        // created shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, true);
        manager.notify(NOTIFY_ID, notification.build());
        new Thread() {
            @Override
            public void run() {
                download(url);
            }
        }.start();
        return START_NOT_STICKY;
    }

    private void download(String url) {
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // storage is used instead.
        if (dir == null) dir = getFilesDir();
        // The last path segment excludes the query, so ".../app-release.apk?v=2" is saved as
        // "app-release.apk".
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "update.apk";
        final File file = new File(dir, name);
        // Bytes go to a ".part" file first, so a broken download never leaves a truncated file
        // under the final name.
        File part = new File(dir, name + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no Content-Length; the bar then stays indeterminate
            // and the completeness check below is skipped.
            long total = conn.getContentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    // Notifies only when the whole percent changes. With a total of 2,000,000
                    // bytes, 8192-byte reads give 0% twice and 1% on the third read (24576 bytes),
                    // so at most 101 updates are posted.
                    if (percent != shown && percent >= 0) {
                        shown = percent;
                        notification.setProgress(100, percent, false).setContentText(percent + "%");
                        manager.notify(NOTIFY_ID, notification.build());
                    }
                }
            }
            if (total > 0 && done != total) throw new IOException("下载不完整");
            // The old file is deleted first because renameTo can fail when the target already
            // exists.
            if (file.exists()) file.delete();
            if (!part.renameTo(file)) throw new IOException("无法保存文件");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    install(file);
                    finish();
                }
            });
        } catch (final IOException e) {
            part.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                    Toast.makeText(UpdateService.this, "下载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void install(File file) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "agent.whkj.com.agent.fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context; the read grant lets
        // the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Clears the flag so the next start can download again, removes the progress notification and
     * stops the service.
     */
    private void finish() {
        downloading = false;
        manager.cancel(NOTIFY_ID);
        stopSelf();
    }
}
