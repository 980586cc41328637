package app.location2;

public final class HighAccuracyPriority implements a6.c_2 {
    @Override
    public final void b(final a6.a_2 target) {
        // Passes 1 to target.e. The sibling priority classes pass 4 and 3.
        target.e(1);
    }
}
