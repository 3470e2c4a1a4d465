package cn.ralmevex.entranceguard;

import android.app.Activity;
import android.widget.CheckBox;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire runs it only when named):
 * starts the app from its launcher activity under Robolectric against the backend's stand-in, lets it settle,
 * prints the texts on screen and saves target/screen.png. With -Dstart.login=true a resident registered on the
 * stand-in logs in on the login screen first, as a user would, and the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.server();
        Activity top = Host.launch();
        if (Boolean.getBoolean("start.login")) {
            // a resident who registered earlier logs in on the login screen
            String mobile = TestBackend.newMobile();
            TestBackend.register(mobile, "123456");
            Host.type(top.findViewById(R.id.et_login_mobile), mobile);
            Host.type(top.findViewById(R.id.et_user_login_password), "123456");
            ((CheckBox) top.findViewById(R.id.checkbox)).setChecked(true);
            top.findViewById(R.id.btn_user_login).performClick();
            Host.settle(5000);
        }
        System.out.println("== " + top.getClass().getSimpleName() + " shows:");
        for (String text : Host.texts(top.getWindow().getDecorView())) {
            System.out.println(text);
        }
        new File("target").mkdirs();
        Host.png(top, "target/screen.png");
        System.out.println("== saved target/screen.png");
    }
}
