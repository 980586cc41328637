package f6;

import java.util.Collections;
import java.util.List;

// Stand-in: the measurement SDK's list of registered flags (a); no flag is registered here.
public final class k1 {
    public static final List a = Collections.emptyList();
}
