package f6;

// Stand-in: the measurement SDK's flag-value source, read through zza_5().
public interface i1_2 {
    Object zza_5();
}
