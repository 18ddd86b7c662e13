package app.snackbar;

/**
 * Wraps a fixed call on host so it can be posted as a Runnable.
 */
public class DismissRunnable implements Runnable {
    public final com.google.android.material.snackbar.e_2 host;
    public DismissRunnable(com.google.android.material.snackbar.e_2 host) {
        this.host = host;
    }
    @Override
    public void run() {
        host.a.d(3);
    }
}
