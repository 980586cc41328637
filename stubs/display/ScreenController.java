package display;

// Stand-in: an object whose entry filter TransactionStarter serves; its STATES table is read, nothing more.
public final class ScreenController {
    public static final int[] STATES = new int[0];
}
