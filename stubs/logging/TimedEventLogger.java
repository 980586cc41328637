package logging;

import com.google.android.gms.internal.ads.ma_2;

import java.util.concurrent.TimeUnit;

// Stand-in: firebase-crashlytics' blocking analytics event logger over the origin logger it hands events to.
public final class TimedEventLogger {
    public final ma_2 logger;
    public final TimeUnit unit;

    public TimedEventLogger(ma_2 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
