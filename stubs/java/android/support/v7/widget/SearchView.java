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

    public void setOnQueryTextListener(final c listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }

    public void setOnCloseListener(b listener) {
        super.setOnCloseListener(listener::a);
    }
}
