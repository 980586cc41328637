package app.location2;

public final class BalancedPriority implements a6.c_2 {
    @Override
    public final void b(final a6.a_2 target) {
        // Passes 3 to target.e. The sibling priority classes pass 4 and 1.
        target.e(3);
    }
}
