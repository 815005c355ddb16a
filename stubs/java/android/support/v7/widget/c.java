package android.support.v7.widget;

/** Replacement for the renamed SearchView.OnQueryTextListener: a is onQueryTextSubmit, b onQueryTextChange. */
public interface c {
    boolean a(String query);

    boolean b(String newText);
}
