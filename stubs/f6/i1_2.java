// Stand-in for play-services-measurement (analytics host, not served): a supplier of one flag value.
package f6;

public interface i1_2 {
    Object zza_5();
}
