// Retrofit's CompletableFuture call adapter factory under its obfuscated name: retrofit2.Retrofit adds its own.
package sc;

public final class e_2 {
    public static final e_2 a = new e_2();
}
