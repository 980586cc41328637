/*
 * Checks two trimmers. FrameTrimmer cuts an over-long trace down to 1024 frames, and
 * CompositeTrimmer tries its trimmers in order, stopping at the first result that fits.
 */
package util.stacktrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TrimmerTest {

    private static StackTraceElement[] frames(int count) {
        StackTraceElement[] trace = new StackTraceElement[count];
        for (int i = 0; i < count; i++) {
            trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return trace;
    }

    @Test
    public void frameTrimmerKeepsHeadAndTailOfTheLimit() {
        StackTraceElement[] trace = frames(1500);
        StackTraceElement[] trimmed = new FrameTrimmer().trim(trace);
        // 1500 frames keep the first 512 (indexes 0..511) and the last 512 (indexes 988..1499,
        // since 1500 − 512 = 988). Output index 512 therefore holds trace[988].
        assertEquals(1024, trimmed.length);
        assertSame(trace[511], trimmed[511]);
        assertSame(trace[988], trimmed[512]);
        assertSame(trace[1499], trimmed[1023]);
    }

    @Test
    public void shortTraceIsReturnedUntouched() {
        StackTraceElement[] trace = frames(1024);
        // A trace of exactly 1024 frames is already within the limit, so the same array comes back
        // and the one-frame result of the given trimmer is not used.
        assertSame(trace, new CompositeTrimmer(t -> frames(1)).trim(trace));
    }

    @Test
    public void compositeStopsAtTheFirstShortEnoughResult() {
        StackTraceElement[] shortResult = frames(10);
        StackTraceElement[] trace = frames(2000);
        StackTraceTrimmer tooLong = t -> frames(1800);
        StackTraceTrimmer enough = t -> shortResult;
        StackTraceTrimmer never = t -> { throw new AssertionError("not reached"); };
        // 1800 frames are still over 1024, so the composite moves on. The third trimmer throws if
        // it is ever called, which proves the loop stops at the second.
        assertSame(shortResult, new CompositeTrimmer(tooLong, enough, never).trim(trace));
        // no trimmer gets it short enough: the frame cutter takes over
        assertEquals(1024, new CompositeTrimmer(tooLong).trim(trace).length);
    }
}
