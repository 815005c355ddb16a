package android.support.v7.widget;

/** Replacement for the renamed SearchView.OnCloseListener: a is onClose. */
public interface b {
    boolean a();
}
