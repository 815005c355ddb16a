/*
 * Unlike the support library's class, extends the framework SearchView.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Replacement for the support SearchView: hands on to the framework's SearchView, whose search
 * button it also gives the app's id search_button, under which the app looks it up.
 */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
        findViewById(getResources().getIdentifier("search_button", "id", "android"))
                .setId(getResources().getIdentifier("search_button", "id", context.getPackageName()));
    }
}
