package eb;

import java.util.HashMap;
import java.util.Map;

// Stand-in: FastAdapter 5's registry of extension factories (a), keyed by extension class.
public final class a_2 {
    public static final Map<Class, Object> a = new HashMap<>();
}
