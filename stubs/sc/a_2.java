// Retrofit's built-in converters under their obfuscated name: retrofit2.Retrofit adds its own (see d0_2).
package sc;

public final class a_2 {
}
