/*
 * Tests both search screens against the market server. In MySearchActivity, typing a keyword fills
 * items and the result list, and installing a result goes through its detail page to the box; a
 * detail page that names no download ends in a failure toast. In SearchActivity, the action bar's
 * SearchView is found by walking the window's view tree and is given a query.
 */
package com.xiaomi.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MySearchActivity search;

    @Before
    public void setUp() throws Exception {
        NetConfig.uploadUrl = "http://127.0.0.7:6095/" + Stage.box().code;
        search = Robolectric.buildActivity(MySearchActivity.class).setup().get();
    }

    @Test
    public void typingAKeywordListsOnlyTheMatchingApps() throws Exception {
        // Setting the text fires the watcher, which sends the search.
        search.searchInput.setText("weather");
        ListView list = (ListView) search.findViewById(R.id.result_list);
        Stage.waitFor(() -> list.getChildCount() > 0);
        // Exactly one result, so the search filters the market instead of listing everything.
        assertEquals(1, search.items.size());
        assertEquals("天气预报", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void installingAResultReachesTheBox() throws Exception {
        int installedBefore = Stage.box.installed.size();
        search.searchInput.setText("files");
        ListView list = (ListView) search.findViewById(R.id.result_list);
        Stage.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.install).performClick();
        // requestInstall shows the dialog before it sends the request, so the dialog is up at
        // once.
        assertTrue(search.progressDialog.isShowing());
        Stage.waitFor(() -> search.progressDialog == null);
        assertEquals("安装成功", ShadowToast.getTextOfLatestToast());
        assertEquals(installedBefore + 1, Stage.box.installed.size());
    }

    @Test
    public void detailWithoutDownloadUrlFails() throws Exception {
        MySearchActivity.requestInstall(search, "http://down.znds.com/openapi/view.php?pkg=none", "none");
        Stage.waitFor(() -> search.progressDialog == null);
        assertEquals("安装失败", ShadowToast.getTextOfLatestToast());
    }

    // The action bar's search view.
    private static SearchView searchViewIn(View view) {
        // Depth-first: it returns the first SearchView it meets, or null if the tree has none.
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        // The instanceof test in the condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void queryInTheActionBarListsResults() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The action bar's menu is built after setup, so the view appears only after some passes
        // of the looper.
        Stage.waitFor(() -> searchViewIn(activity.getWindow().getDecorView()) != null);
        SearchView searchView = searchViewIn(activity.getWindow().getDecorView());
        // The app's search_button id is found because the SearchView class in use gives the
        // framework's search button that id; GONE means the view starts expanded.
        assertEquals(View.GONE, searchView.findViewById(R.id.search_button).getVisibility());
        // false sets the text without submitting it, so the results come from the text change
        // alone.
        searchView.setQuery("video", false);
        Stage.waitFor(() -> activity.results.size() == 1);
        assertEquals("视频播放器", activity.results.get(0).title);
    }
}
