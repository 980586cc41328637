// OkHttp's internal Util under its obfuscated name: k is immutableList.
package gc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    public static <T> List<T> k(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
