package components;

import android.content.Context;

// Stand-in: Firebase's library-version components; a Mapper extracts a version string from the context (the
// target SDK extractor in app/data/MiscHelper).
public final class RowMapper {
    public interface Mapper {
        String getTargetSdkVersion(Context context);
    }
}
