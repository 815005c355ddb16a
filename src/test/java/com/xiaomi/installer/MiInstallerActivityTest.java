/*
 * Tests the launcher from scan to code entry. Robolectric's shadows give the phone a Wi-Fi
 * address, which picks the loopback /24 that the scan covers. One network holds the box, one holds
 * nothing, and on a third a listening socket with a full backlog checks that the scan retries. The
 * static NetConfig fields outlive each activity, so setUp resets them before building the
 * launcher.
 */
package com.xiaomi.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class MiInstallerActivityTest {
    private MiInstallerActivity launcher;

    @Before
    public void setUp() throws Exception {
        // Starts the servers the first time it runs; the returned box is not needed here.
        Stage.box();
        // These statics keep values from earlier tests and must be cleared before the launcher is
        // built.
        NetConfig.hostAddress = null;
        NetConfig.uploadUrl = null;
        wifiAddress("127.0.0.1");
        launcher = Robolectric.buildActivity(MiInstallerActivity.class).setup().get();
    }

    private static void wifiAddress(String address) throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The launcher reads this address through getConnectionInfo().getIpAddress() only when the
        // button is clicked, so a test can change it after setUp.
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        shadowOf(wifi).setConnectionInfo(info);
    }

    private UrlInputDialog scanAndConfirm() throws Exception {
        launcher.installButton.performClick();
        // The scan, the confirm request and showing the dialog all finish asynchronously; the tag
        // can be found once the show transaction is committed.
        Stage.waitFor(() -> launcher.getFragmentManager().findFragmentByTag("url_input") != null);
        // Runs the pending fragment transaction so that the dialog and its views exist.
        launcher.getFragmentManager().executePendingTransactions();
        // One more pass of the looper, so work posted while the dialog was created has run.
        Stage.waitFor(() -> true);
        return (UrlInputDialog) launcher.getFragmentManager().findFragmentByTag("url_input");
    }

    @Test
    public void appStartsCrashHandlerImageLoaderAndLauncher() {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(launcher.getString(R.string.mi_button_install), launcher.installButton.getText().toString());
    }

    @Test
    public void scanFindsTheBoxAndAsksForItsCode() throws Exception {
        UrlInputDialog dialog = scanAndConfirm();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("http://127.0.0.7:6095/", ((TextView) dialog.getDialog().findViewById(R.id.url_head)).getText().toString());
        assertFalse(launcher.installButton.isEnabled());
    }

    @Test
    public void wrongCodeShowsRedHintAndRightCodeOpensMarket() throws Exception {
        UrlInputDialog dialog = scanAndConfirm();
        // Picks a code that differs from the box's, whatever code the box has.
        dialog.codeInput.setText("000".equals(Stage.box.code) ? "001" : "000");
        // Right after typing, the input is hidden while the code is checked; it comes back with
        // the red hint once the box has answered.
        assertEquals(View.INVISIBLE, dialog.codeInput.getVisibility());
        Stage.waitFor(() -> dialog.codeInput.getVisibility() == View.VISIBLE);
        // 0xFFFF0000 is opaque red.
        assertEquals(0xFFFF0000, dialog.codeInput.getCurrentHintTextColor());
        assertEquals("输入数字有误，请重新输入", dialog.codeInput.getHint().toString());

        dialog.codeInput.setText(Stage.box.code);
        // The launcher finishes itself once the box accepts the code.
        Stage.waitFor(launcher::isFinishing);
        // The accepted code is appended to the box URL and kept in NetConfig.uploadUrl, the URL
        // the market screens upload to.
        assertEquals("http://127.0.0.7:6095/" + Stage.box.code, NetConfig.uploadUrl);
        assertEquals(MarketActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelEnablesInstallAgain() throws Exception {
        UrlInputDialog dialog = scanAndConfirm();
        dialog.getDialog().findViewById(R.id.cancel).performClick();
        assertTrue(launcher.installButton.isEnabled());
        assertEquals(launcher.getString(R.string.mi_button_install), launcher.installButton.getText().toString());
    }

    @Test
    public void noBoxOnTheNetworkToastsAndEnablesInstallAgain() throws Exception {
        wifiAddress("127.0.1.1");
        launcher.installButton.performClick();
        assertFalse(launcher.installButton.isEnabled());
        // The button is enabled again only when the scan ends without finding a host.
        Stage.waitFor(launcher.installButton::isEnabled);
        assertEquals("在当前局域网中找不到小米设备", ShadowToast.getTextOfLatestToast());
        assertNull(NetConfig.hostAddress);
    }

    @Test
    public void boxThatAnswersAfterTheFirstSelectRoundIsStillFound() throws Exception {
        // Two waiting connections fill the box's accept queue: the scan's first SYN is dropped and
        // its retry, a second later, connects once the queue is drained.
        wifiAddress("127.0.3.1");
        InetAddress slowAddress = InetAddress.getByName("127.0.3.9");
        try (ServerSocket slowBox = new ServerSocket(MiInstallerActivity.BOX_PORT, 1, slowAddress);
             Socket first = new Socket(slowAddress, MiInstallerActivity.BOX_PORT);
             Socket second = new Socket(slowAddress, MiInstallerActivity.BOX_PORT)) {
            launcher.installButton.performClick();
            // 700 ms lets the scan's first connect attempt meet the full queue before the two
            // accepts free it.
            Thread.sleep(700);
            slowBox.accept().close();
            slowBox.accept().close();
            // Stops on either outcome, so a missed box fails the assertion below instead of timing
            // out.
            Stage.waitFor(() -> NetConfig.hostAddress != null || launcher.installButton.isEnabled());
            assertEquals(slowAddress, NetConfig.hostAddress);
        }
    }

    @Test
    public void boxThatRefusesTheConfirmToastsAndEnablesInstallAgain() throws Exception {
        // Skips the scan and calls onDeviceFound with a host that is not the box, so the confirm
        // request fails.
        NetConfig.hostAddress = InetAddress.getByName("127.0.0.9");
        // Disabled as a scan would leave it, so finding it enabled again shows that the failure
        // path ran.
        launcher.installButton.setEnabled(false);
        launcher.onDeviceFound();
        Stage.waitFor(launcher.installButton::isEnabled);
        assertEquals("无法连接设备", ShadowToast.getTextOfLatestToast());
    }
}
