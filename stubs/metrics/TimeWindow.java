package metrics;

// Stand-in: the client-metrics time window, from its start to its end in milliseconds.
public final class TimeWindow {
    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
