package app.billing;

public final class PendingMessage {
    /**
     * Process-wide mutable text. It starts empty and is shared by every reader.
     */
    public static String message = "";
}
