/*
 * Launches the app from its launcher intent on a 360x640 dp xhdpi screen with native graphics and
 * walks the start-up path. launch() builds each activity from an intent's class name and then
 * idles. show() draws the decor view into a PNG, with any dialog placed over a dimmed copy, and
 * prints the texts that collect() finds. The steps run in a fixed order: the consent dialog, the
 * intents started by accepting it, the login, then the main screen's statistics and mine tabs.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvomex.dianxiaogua.R;
import com.ixvomex.dianxiaogua.ServerTest;
import com.ixvomex.dianxiaogua.app.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README "Start"): the stand-in server (ServerTest), then the manifest's launcher
 * activity, driven through consent and login with the seeded admin to the main tabs; each screen is
 * left as target/start/N-name.png and its visible texts are printed.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Context app = App.getAppContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launcher);
        // The consent dialog is a framework DialogFragment tagged agm, so it is found in the
        // framework fragment manager, not the support one.
        Dialog consent = ((android.app.DialogFragment) splash.getFragmentManager().findFragmentByTag("agm")).getDialog();
        show("1-consent", splash, consent);

        consent.findViewById(R.id.tv_sdk_rightbtn).performClick();
        // Accepting starts two activities: the first queued intent is kept for login, and the
        // second is launched at once as the main screen, before login.
        Intent loginIntent = shadowOf(App.getInstance()).getNextStartedActivity();
        Activity main = launch(shadowOf(App.getInstance()).getNextStartedActivity());
        Activity login = launch(loginIntent);
        show("2-login", login, null);

        ((EditText) login.findViewById(R.id.et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        idle();
        // The login taps go to the login screen, but the screen captured after idle is the main
        // screen built earlier.
        show("3-home", main, null);
        main.findViewById(R.id.tv_tab_statistical).performClick();
        idle();
        show("4-statistics", main, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        idle();
        show("5-mine", main, null);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // setup() takes the activity to resumed and visible; idle() then runs the work it posted.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return a;
    }

    /** Prints the screen's visible texts and draws it (with the dialog over it) to a PNG. */
    private static void show(String name, Activity a, Dialog dialog) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap matches the decor view: 720x1280 px, from 360x640 dp at xhdpi's 2x density.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // Dims everything drawn so far with translucent black before the dialog is drawn.
            canvas.drawColor(0x99000000);
            // Centres the dialog; a 600 px wide dialog on the 720 px screen is shifted 60 px
            // right.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            collect(d, texts);
        }
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + a.getClass().getSimpleName() + " -> " + png + "\n" + texts);
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view and its whole subtree add nothing.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field contributes its hint instead, so input placeholders are listed too.
            CharSequence s = t.length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                // Newlines become spaces so each text stays on one printed line.
                out.append("  ").append(s.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
