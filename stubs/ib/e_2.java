// Stand-in for the rate prompt library (Android-Rate, not served): the dialog options, holding the
// listener of the dialog's buttons.
package ib;

import java.lang.ref.Reference;

public final class e_2 {
    public Reference<f_2> a;
}
