// Retrofit's default call adapter factory under its obfuscated name: retrofit2.Retrofit adds its own.
package sc;

import java.util.concurrent.Executor;

public final class i_2 {
    public i_2(Executor callbackExecutor) {
    }
}
