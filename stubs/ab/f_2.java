package ab;

// Stand-in: FastAdapter 5's expandable item: k() tells whether it is expanded.
public interface f_2 {
    boolean k();
}
