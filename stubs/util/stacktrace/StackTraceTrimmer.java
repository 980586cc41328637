// Stand-in: the crash reporter's stack-trace trimming interface, which the trimmer copies in
// src/main/java/util/stacktrace implement; the crash-reporting library is not served here.
package util.stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] trace);
}
