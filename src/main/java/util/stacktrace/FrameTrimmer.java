/*
 * Caps a stack trace at 1024 frames by keeping its first and last halves.
 */
package util.stacktrace;

public final class FrameTrimmer implements StackTraceTrimmer {

    public final int maxFrames;

    public FrameTrimmer() {
        this.maxFrames = 1024;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        if (trace.length <= maxFrames) return trace;

        // With 1024 frames, head and tail are 512 each, so a 3000-frame trace keeps elements 0–511
        // and 2488–2999.
        int tailSize = maxFrames / 2;
        int headSize = maxFrames - tailSize;

        StackTraceElement[] trimmed = new StackTraceElement[maxFrames];
        System.arraycopy(trace, 0, trimmed, 0, headSize);
        System.arraycopy(trace, trace.length - tailSize, trimmed, headSize, tailSize);

        return trimmed;
    }
}
