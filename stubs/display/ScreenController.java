package display;

// Stand-in: an object whose entry filter TransactionStarter serves; none of its members is used.
public final class ScreenController {
}
