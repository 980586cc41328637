// Retrofit's Optional converter factory under its obfuscated name: retrofit2.Retrofit adds its own (see d0_2).
package sc;

public final class u_2 {
    public static final u_2 a = new u_2();
}
