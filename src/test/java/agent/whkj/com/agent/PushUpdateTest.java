/*
 * Runs the app-update and push paths under Robolectric, with the inherited server field holding
 * the data that requests see. For the update, a newer version on the server raises MainActivity's
 * dialog. Its positive button only queues a start of UpdateService, which runService then drives
 * until the service stops itself. The test then checks the installer intent and the saved file.
 * The push tests send broadcasts shaped like JPush's to the app's own package, then check the
 * stored registration id, the MediaPlayer instances created, and which screens open depending on
 * the running processes.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.AppStartActivity;
import agent.whkj.com.agent.activity.LoginActivity;
import agent.whkj.com.agent.service.UpdateService;
import agent.whkj.com.agent.util.HttpUtil;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import cn.jpush.android.api.JPushInterface;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update download (MainActivity's dialog + UpdateService) and the push receiver (jpush.MyReceive). */
@RunWith(RobolectricTestRunner.class)
public class PushUpdateTest extends AppRunner {
    /**
     * Robolectric's application: service starts, broadcasts, preferences, the external files
     * directory and system services all go through this one instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the service the app started as the system would, until it has stopped itself. */
    private void runService(Intent started) {
        // buildService with the captured intent plus startCommand stands in for the system
        // delivering the start, so the progress notification must already be posted when the
        // command returns.
        UpdateService s = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1).get();
        assertEquals("正在下载新版本", shadowOf(notifications()).getAllNotifications().get(0).extras.getString("android.title"));
        // The download runs off the main thread; once the service has stopped itself, an empty
        // notification list shows the progress notification was removed, on success and on failure
        // alike.
        waitFor(() -> shadowOf(s).isStoppedBySelf());
        assertEquals(0, shadowOf(notifications()).size());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void newerVersionDownloadsAndOpensInstaller() throws Exception {
        loginAs("13800000000", "123456");
        // Snapshot of the threads alive before MainActivity opens, so the wait below can tell
        // threads it creates from ones already running.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        open(MainActivity.class);
        // Its requests run on threads of their own: wait until none is starting or in HttpUtil.
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> Arrays.toString(t.getValue()).contains("HttpUtil")
                || t.getValue().length == 0 && !before.contains(t.getKey())));
        // Drains the main looper so a dialog posted by a response would be showing before the null
        // check; at this point the server's version is not newer.
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising versionsCode on the server makes its version newer than the app's, so opening
        // MainActivity again must raise the update dialog.
        server.data.root.getAsJsonObject("version").addProperty("versionsCode", 99);
        open(MainActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您有新的1.0版本需要更新~", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());

        runService(service);
        // The installer is given a FileProvider content URI under the update_external path, not a
        // file path.
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://agent.whkj.com.agent.fileprovider/update_external/agent.apk", install.getData().toString());
        File saved = new File(app.getExternalFilesDir(null), "agent.apk");
        // The saved bytes must equal the file the local server serves, and no .part file may be
        // left once the download completes.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/agent.apk").toPath()), Files.readAllBytes(saved.toPath()));
        assertFalse(new File(saved.getPath() + ".part").exists());
    }

    @Test
    public void failedDownloadSaysSoAndKeepsNoFile() {
        // Starts the service directly for a path the server answers with 404, skipping the dialog.
        UpdateService.Builder.create(HttpUtil.BASE_URL + "download/missing.apk").build(app);
        runService(shadowOf(app).getNextStartedService());
        assertEquals("下载失败: HTTP 404", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // The external files directory must end up empty, so a failed download leaves neither the
        // APK nor a partial file.
        assertEquals(0, app.getExternalFilesDir(null).list().length);
    }

    private void push(String action, Bundle extras) {
        // The app's package name serves as both category and target package, so only the app's own
        // receiver gets the broadcast; idle then lets it run before any assertion.
        Intent i = new Intent(action).addCategory("agent.whkj.com.agent").setPackage("agent.whkj.com.agent");
        if (extras != null) i.putExtras(extras);
        app.sendBroadcast(i);
        idle();
    }

    @Test
    public void registrationIdIsStoredAndSentAtLogin() {
        // A REGISTRATION broadcast with no extras must make the receiver store JPush's
        // registration id under device_id in the config preferences.
        push("cn.jpush.android.intent.REGISTRATION", null);
        String id = JPushInterface.getRegistrationID(app);
        assertEquals(id, app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("device_id", ""));

        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_UserPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_UserPswd)).setText("123456");
        click(login.findViewById(R.id.login_login));
        // Logging in through the form must send the stored id, which the server records on account
        // 1.
        waitFor(() -> id.equals(server.data.find("accounts", "id", 1).get("device_id").getAsString()));
    }

    @Test
    public void receivedOrderNotificationPlaysItsSound() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created; the empty MediaInfo lets the player be
        // prepared and started for any source without real media.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        for (String type : new String[]{"1", "2", "3"}) {
            Bundle b = new Bundle();
            b.putString(JPushInterface.EXTRA_EXTRA, "{\"OrderType\":" + type + "}");
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, b);
        }
        // A notification without the order's JSON, or with text that is none, plays nothing.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null);
        Bundle text = new Bundle();
        text.putString(JPushInterface.EXTRA_EXTRA, "新订单");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, text);
        // Of the three OrderType values, only two create a player: the first plays R.raw.order and
        // the second R.raw.weman. The missing extra and the plain text create none.
        assertEquals(2, players.size());
        assertEquals(R.raw.order, players.get(0).getSourceResId());
        assertEquals(R.raw.weman, players.get(1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }

    @Test
    public void openedNotificationOpensMainOrLaunchScreen() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
        own.processName = "agent.whkj.com.agent";
        // With the app's own process listed as running, the receiver starts two MainActivity
        // intents. The first retrieved carries detail and the second does not.
        shadowOf(am).setProcesses(Collections.singletonList(own));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        Intent top = started(), below = started();
        assertEquals(MainActivity.class.getName(), top.getComponent().getClassName());
        assertTrue(top.hasExtra("detail"));
        assertEquals(MainActivity.class.getName(), below.getComponent().getClassName());
        assertFalse(below.hasExtra("detail"));

        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.other";
        // When only another process is running, the receiver instead starts AppStartActivity with
        // detail inside EXTRA_BUNDLE, and nothing else is started.
        shadowOf(am).setProcesses(Collections.singletonList(other));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        Intent launch = started();
        assertEquals(AppStartActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.getBundleExtra("EXTRA_BUNDLE").containsKey("detail"));
        assertNull(started());
    }
}
