/*
 * Shortens stack traces longer than 1024 frames by trying its given trimmers in turn. If none gets
 * under the limit, FrameTrimmer cuts the last result.
 */
package util.stacktrace;

public final class CompositeTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final FrameTrimmer defaultTrimmer;

    public CompositeTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.defaultTrimmer = new FrameTrimmer();
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        if (trace.length <= 1024) return trace;
        StackTraceElement[] trimmed = trace;
        // each trimmer works on the original trace until one result is short enough
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmed.length <= 1024) return trimmed;
            trimmed = trimmer.trim(trace);
        }
        // The last trimmer's result is checked here; e.g. with no trimmers, a 3000-frame trace
        // goes straight to FrameTrimmer and comes back as 1024 frames.
        return trimmed.length > 1024 ? defaultTrimmer.trim(trimmed) : trimmed;
    }
}
