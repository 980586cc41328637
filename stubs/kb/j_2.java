// Kotlin's Unit under its shortened name: a is kotlin.Unit.INSTANCE.
package kb;

import kotlin.Unit;

public final class j_2 {
    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}
