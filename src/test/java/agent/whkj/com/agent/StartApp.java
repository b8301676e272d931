package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.AppStartActivity;
import agent.whkj.com.agent.util.HttpUtil;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -q test -Pstart): starts the server stand-in, then the launcher
 * activity in Robolectric, and shows the screen it opens: its name, its visible texts and a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRunner {

    @Test
    public void start() throws IOException {
        System.out.println("[server] stand-in at " + HttpUtil.BASE_URL + "; seeded logins: 13800000000 / 123456 (agent), 13800000001 / 123456 (staff)");
        launch();
    }

    /** Opens the launcher, follows it to the screen it starts, and prints and saves that screen. */
    static Activity launch() throws IOException {
        open(AppStartActivity.class);
        Activity screen = follow();
        System.out.println("[app] screen: " + screen.getClass().getSimpleName());
        System.out.println("[app] texts: " + visibleTexts(screen));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] picture: " + png.getAbsolutePath());
        return screen;
    }
}
