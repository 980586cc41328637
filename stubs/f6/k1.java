// Stand-in for play-services-measurement (analytics host, not served): the registered flag list.
package f6;

import java.util.ArrayList;
import java.util.List;

public final class k1 {
    public static final List a = new ArrayList();
}
