/*
 * Checks the app's first screens under Robolectric with native graphics: the start screen hands
 * over to the login screen and finishes itself, the login form rejects a bad account or password
 * before anything is sent and can show, hide and clear its fields, and StartApp.launch brings up
 * the login screen and writes its screenshot under target.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.AppStartActivity;
import agent.whkj.com.agent.activity.LoginActivity;
import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, the login form's own checks, and the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest extends AppRunner {

    @Test
    public void startWithoutTokenOpensLogin() {
        Activity start = open(AppStartActivity.class);
        // follow() opens whatever screen the start screen launched, so the check is on the real
        // next screen rather than only on the Intent.
        assertTrue(follow() instanceof LoginActivity);
        assertTrue(start.isFinishing());
    }

    @Test
    public void loginFormChecksBeforeSending() {
        LoginActivity login = open(LoginActivity.class);
        EditText phone = login.findViewById(R.id.login_UserPhone);
        EditText password = login.findViewById(R.id.login_UserPswd);

        // "12345678901" is eleven digits yet is refused while "13800000000" passes, so the account
        // check looks beyond the length alone.
        phone.setText("12345678901");
        password.setText("123456");
        click(login.findViewById(R.id.login_login));
        assertEquals("请输入正确的账号~", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000000");
        // Five characters is one short of the 6 to 20 the toast asks for.
        password.setText("12345");
        click(login.findViewById(R.id.login_login));
        assertEquals("请输入6-20位密码~", ShadowToast.getTextOfLatestToast());
        // A refused form leaves the button enabled and starts no screen, so nothing reached the
        // network.
        assertTrue(login.findViewById(R.id.login_login).isEnabled());
        assertNull(started());

        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye button toggles, so two taps bring back the masked form.
        click(login.findViewById(R.id.login_pasworded_look));
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
        click(login.findViewById(R.id.login_pasworded_look));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login.findViewById(R.id.login_phoneed_de));
        click(login.findViewById(R.id.login_pasworded_de));
        assertEquals("", phone.getText().toString());
        assertEquals("", password.getText().toString());
    }

    @Test
    public void startCommandShowsLoginScreen() throws Exception {
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof LoginActivity);
        assertTrue(visibleTexts(screen).contains("登录"));
        // More than 1000 bytes means an actual image was written, not an empty file.
        assertTrue(new File("target/LoginActivity.png").length() > 1000);
    }
}
