// Stand-in: Timber under the obfuscated names the code calls (vc.a_2 = Timber, b_2 = its Tree, a = the Forest);
// every call hands on to timber.log.Timber.
package vc;

import timber.log.Timber;

public final class a_2 {

    public static final b_2 a = new b_2();

    public static class b_2 {

        public final void b(String message, Object... args) {
            Timber.d(message, args);
        }

        public final void c(Throwable t) {
            Timber.e(t);
        }

        public final void d(String message, Object... args) {
            Timber.w(message, args);
        }

        public final void h(String message, Object... args) {
            Timber.i(message, args);
        }

        public final void k(String message, Object... args) {
            Timber.w(message, args);
        }
    }
}
