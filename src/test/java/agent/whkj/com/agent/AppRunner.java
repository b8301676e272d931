package agent.whkj.com.agent;

import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import apiserver.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens in Robolectric against the server stand-in, as the device would. */
public abstract class AppRunner {
    protected ApiServer server;

    @Before
    public void startServer() {
        // Each test's clock starts anew: let the app's click guard forget the last test's clicks.
        MyUtil.isClickAllowed();
        server = ApiServer.start(0);
        HttpUtil.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        idle();
        server.stop();
    }

    /** Sends a request through the app's own HttpUtil and gives the reply as JSON. */
    protected static JsonObject call(String path, String... keysAndValues) {
        HttpUtil h = new HttpUtil();
        for (int k = 0; k < keysAndValues.length; k += 2) h.putKeyCode(keysAndValues[k], keysAndValues[k + 1]);
        final String[] reply = new String[1];
        h.AskHead(path, new HttpUtil.OnDataListener() {
            @Override
            public void Success(String json) {
                reply[0] = json;
            }

            @Override
            public void Error(String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> reply[0] != null);
        return JsonParser.parseString(reply[0]).getAsJsonObject();
    }

    /** Logs in through the server as LoginActivity does and stores what it stores. */
    protected void loginAs(String phone, String password) {
        JsonObject body = call("a_api/Login/login", "phone", phone, "password", password, "device_id", "", "versions", "1.0").getAsJsonObject("body");
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        e.putString("access_token", body.get("access_token").getAsString()).putString("user_name", body.get("user_name").getAsString());
        for (String flag : new String[]{"role", "can_delete", "can_update_master", "can_update_quote"}) {
            e.putInt(flag, body.get(flag).getAsInt());
        }
        e.commit();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view as a person would: after a pause, so the app's double-click guards let it through. */
    protected static void click(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue("not clickable", v.performClick());
        idle();
    }

    /** Runs the main looper until the condition holds: the app's requests answer on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** The next screen the app started, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for a screen to be started and opens it as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return open((Class<Activity>) cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date field and picks the day in the picker it opens. */
    protected static void pickDate(View field, LocalDate day) {
        click(field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the screens built on view_smartlist. */
    protected static ListView list(Activity a) {
        return a.findViewById(R.id.view_smartlist_Recy);
    }

    protected static int count(AbsListView l) {
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    protected static View row(AbsListView l, int i) {
        return l.getAdapter().getView(i, null, l);
    }

    /** Taps an area row (view_selecity_item) and gives its view shown again for position i, as a scrolled list reuses it. */
    protected static View tapAreaThenReuse(AbsListView l, int tapped, int i) {
        View v = row(l, tapped);
        click(v.findViewById(R.id.view_selecity__view_layout));
        return l.getAdapter().getView(i, v, l);
    }

    protected static Intent with(Class<?> cls, String key, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> visibleTexts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    protected static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
