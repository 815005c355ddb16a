/*
 * Runs MarketActivity against the box and market servers that Stage starts on loopback, with the
 * upload URL pointed at the box and its code. Each test first waits through Stage.waitFor until
 * three rows are drawn. It then clicks row buttons or install-all and checks button states,
 * toasts, installedCount and how many apps the box holds. The box is shared by every test in the
 * run, so counts are measured against installedBefore rather than as fixed numbers.
 */
package com.xiaomi.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dd.CircularProgressButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {
    private MarketActivity market;
    private int installedBefore;

    @Before
    public void setUp() throws Exception {
        // Stage.box() has to run first: it starts the servers and supplies the code at the end of
        // the upload URL.
        NetConfig.uploadUrl = "http://127.0.0.7:6095/" + Stage.box().code;
        // Taken after the box starts, since earlier tests may already have installed apps on it.
        installedBefore = Stage.box.installed.size();
        market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        // The list request is asynchronous: rows exist only once its response has been handled on
        // the main looper.
        Stage.waitFor(() -> market.appListView.getChildCount() == 3);
    }

    private CircularProgressButton button(int row) {
        // Rows are read by child index, which matches the list position only while every row from
        // the top is on screen.
        return (CircularProgressButton) market.appListView.getChildAt(row).findViewById(R.id.install);
    }

    private String name(int row) {
        return ((TextView) market.appListView.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listShowsTheMarketApps() {
        assertEquals("视频播放器", name(0));
        assertEquals("天气预报", name(1));
        assertEquals("文件管理", name(2));
        assertEquals(CircularProgressButton.State.IDLE, button(0).getmState());
    }

    @Test
    public void installOneDownloadsUploadsAndMarksTheRowInstalled() throws Exception {
        button(1).performClick();
        Stage.waitFor(() -> market.installedCount == 1);
        // 100 is the installed value in progressMap's range, and the button stores whatever
        // progress it is given.
        assertEquals(100, button(1).getProgress());
        assertEquals("安装成功", ShadowToast.getTextOfLatestToast());
        assertEquals(installedBefore + 1, Stage.box.installed.size());
        // Two rows are still to install: the batch label stays.
        assertEquals(market.getString(R.string.install_all), market.installAllButton.getText().toString());
    }

    @Test
    public void installAllEndsWhenEveryRowIsDone() throws Exception {
        market.installAllButton.performClick();
        // Checked before any wait, so the click changes the label at once.
        assertEquals("安装中...", market.installAllButton.getText().toString());
        Stage.waitFor(() -> market.installedCount == 3);
        assertEquals("安装完毕", market.installAllButton.getText().toString());
        for (int row = 0; row < 3; row++) {
            assertEquals(CircularProgressButton.State.COMPLETE, button(row).getmState());
        }
        assertEquals(installedBefore + 3, Stage.box.installed.size());
    }

    @Test
    public void failedUploadOrDownloadShowsItsMessageAndMarksTheRowFailed() throws Exception {
        // Not an APK: the box refuses it with fail id 0.
        market.appList.set(0, new AppInfo("图标", "icon", "com.example.files.png", "", "",
                "http://market.example/app/market/com.example.files.png"));
        // Not on the market: the download fails.
        market.appList.set(2, new AppInfo("不存在", "gone", "com.example.gone", "", "",
                "http://market.example/app/market/com.example.gone.apk"));
        // Both clicks go out before the wait, so the two failures run at the same time.
        button(0).performClick();
        button(2).performClick();
        // Integer.valueOf(-1).equals copes with a row that has no entry yet, where get returns
        // null.
        Stage.waitFor(() -> Integer.valueOf(-1).equals(market.progressMap.get(0))
                && Integer.valueOf(-1).equals(market.progressMap.get(2)));
        assertEquals(CircularProgressButton.State.ERROR, button(0).getmState());
        assertEquals(CircularProgressButton.State.ERROR, button(2).getmState());
        assertTrue(ShadowToast.showedToast("安装包格式错误,请上传正确的APK文件!"));
        assertTrue(ShadowToast.showedToast("上传文件失败！"));
        // Neither row reaches the box, so its count is unchanged.
        assertEquals(installedBefore, Stage.box.installed.size());
    }
}
