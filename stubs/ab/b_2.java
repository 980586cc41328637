package ab;

// Stand-in: FastAdapter 5's adapter, as the type its extensions are handed; no member of it is called here.
public class b_2 {
}
