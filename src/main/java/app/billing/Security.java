/*
 * Holds one mutable static string, BASE64_PUBLIC_KEY, for other code to read or set.
 */
package app.billing;

public final class Security {
    public static String BASE64_PUBLIC_KEY = "";
}
