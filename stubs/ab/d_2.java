package ab;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

// Stand-in: FastAdapter 5's adapter extension interface (FastAdapter 5 is not served; 3.3.1's differs) in the form
// the expandable extension copy in quakes.adapter implements it: click (d), long click (h), touch (f), item range
// inserted (b), set items (a) and the other notifications.
public interface d_2<Item extends j_2> {
    void a(List list);

    void b(int positionStart, int itemCount);

    void c();

    void d(View view, int position, b_2 adapter, j_2 item);

    void e();

    void f(View view, MotionEvent motionEvent, b_2 adapter, j_2 item);

    void g();

    void h(View view, b_2 adapter, j_2 item);

    void i();

    void j();
}
