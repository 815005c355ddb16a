package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

/** Replacement for the renamed MenuItemCompat: a is getActionView. */
public class u {
    public static View a(MenuItem item) {
        return item.getActionView();
    }
}
