// Data binding's ObservableInt (databinding-runtime is not served) under its shortened name; t is the
// value.
package androidx.databinding;

public class j_2 extends a_2 {
    public int t;

    public j_2(int value) {
        t = value;
    }

    public void set(int value) {
        if (value != t) {
            t = value;
            h();
        }
    }
}
