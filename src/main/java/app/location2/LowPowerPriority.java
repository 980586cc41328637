package app.location2;

public final class LowPowerPriority implements a6.c_2 {
    @Override
    public final void b(final a6.a_2 target) {
        // Passes 4 to target.e. The sibling priority classes pass 3 and 1.
        target.e(4);
    }
}
