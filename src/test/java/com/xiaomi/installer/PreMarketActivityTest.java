/*
 * Runs PreMarketActivity against the same servers and upload URL as MarketActivityTest and waits
 * for three rows before each test. One test installs a single row and watches the progress dialog
 * appear and close. The other clicks install-all and waits until the box holds three more apps.
 */
package com.xiaomi.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreMarketActivityTest {
    private PreMarketActivity activity;
    private ListView list;
    private int installedBefore;

    @Before
    public void setUp() throws Exception {
        NetConfig.uploadUrl = "http://127.0.0.7:6095/" + Stage.box().code;
        installedBefore = Stage.box.installed.size();
        activity = Robolectric.buildActivity(PreMarketActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.app_list);
        Stage.waitFor(() -> list.getChildCount() == 3);
    }

    @Test
    public void listsTheAppsAndInstallsOneWithAProgressDialog() throws Exception {
        assertEquals("文件管理", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
        list.getChildAt(2).findViewById(R.id.install).performClick();
        // Kept in a local because dismissProgress nulls the field, and the dialog itself is still
        // checked afterwards.
        Dialog dialog = activity.progressDialog;
        assertTrue(dialog.isShowing());
        // The field turning null is the sign that dismissProgress ran.
        Stage.waitFor(() -> activity.progressDialog == null);
        assertFalse(dialog.isShowing());
        assertEquals("安装成功", ShadowToast.getTextOfLatestToast());
        assertEquals(installedBefore + 1, Stage.box.installed.size());
    }

    @Test
    public void installAllSendsEveryAppToTheBox() throws Exception {
        activity.findViewById(R.id.install_all).performClick();
        // The wait is the assertion: it fails on timeout if fewer than three apps arrive.
        Stage.waitFor(() -> Stage.box.installed.size() == installedBefore + 3);
    }
}
