package g9;

import com.google.android.gms.tasks.Task;

// Stand-in: Remote Config's cache of fetched configs: the cached container task (c) and its storage (b).
public final class d_2 {
    public Task c;
    public final Storage b = new Storage();

    public static final class Storage {
        public e_2 container;

        /** Clears the stored container. */
        public synchronized void a() {
            container = null;
        }
    }
}
