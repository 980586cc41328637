package ab;

// Stand-in: FastAdapter 5's item interface over its view holder type; no member of it is called here.
public interface j_2<VH> {
}
