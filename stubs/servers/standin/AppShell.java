package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.xiaomi.installer.MiInstallerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host of the start command, with Robolectric standing in for Android: it starts the stand-in
 * box and market, gives the phone a Wi-Fi address on the loopback and opens the launcher. Then it
 * does the user's and the system's part only: it shows each screen's texts, numbered, clicks and
 * types on command, opens the activities that the app starts and drops those that it finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShell {
    private final Deque<Activity> screens = new ArrayDeque<Activity>();
    private final List<View> numbered = new ArrayList<View>();
    private int toastsSeen;

    @Test
    public void run() throws Exception {
        TvBox.start();
        MarketServer.start();
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        open(new Intent(app, MiInstallerActivity.class));
        System.out.println("Commands: click N | type N TEXT | start PreMarketActivity | start SearchActivity | wait | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = ""; line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] words = line.trim().split(" ", 3);
            try {
                if (words[0].equals("click")) {
                    numbered.get(Integer.parseInt(words[1]) - 1).performClick();
                } else if (words[0].equals("type")) {
                    ((TextView) numbered.get(Integer.parseInt(words[1]) - 1)).setText(words[2]);
                } else if (words[0].equals("start")) {
                    open(new Intent().setClassName(app, "com.xiaomi.installer." + words[1]));
                }
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
            settle(app);
            if (screens.isEmpty()) {
                return;
            }
            show(app);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume on the new screen but leaves the one below it
        // resumed, where Android would pause it.
        screens.push(Robolectric.buildActivity(activity, intent).setup().get());
    }

    // Lets three seconds of the app's work pass, then opens and drops activities as the system would.
    private void settle(Application app) throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            open(next);
        }
        // Finishing activities are only taken off the stack, never destroyed as Android would
        // destroy them.
        screens.removeIf(Activity::isFinishing);
    }

    private void show(Application app) {
        numbered.clear();
        System.out.println("== " + screens.peek().getClass().getSimpleName());
        list(screens.peek().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            list(dialog.getWindow().getDecorView());
        }
        if (shadowOf(app).getShownToasts().size() > toastsSeen) {
            toastsSeen = shadowOf(app).getShownToasts().size();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.print("> ");
        System.out.flush();
    }

    private void list(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            numbered.add(view);
            String kind = view instanceof Button ? " (button)" : view instanceof EditText ? " (input: " + text.getHint() + ")" : "";
            System.out.println(String.format("%3d %s%s", numbered.size(), text.getText(), kind));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list(((ViewGroup) view).getChildAt(i));
        }
    }
}
