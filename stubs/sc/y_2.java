// Retrofit's Platform under its obfuscated name (c the current one, a whether Java 8 types are there, a() the
// callback executor): on the JVM, as retrofit2 itself decides, Java 8 types and no callback executor.
package sc;

import java.util.concurrent.Executor;

public final class y_2 {
    public static final y_2 c = new y_2();
    public final boolean a = true;

    public Executor a() {
        return null;
    }
}
