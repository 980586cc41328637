package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import app.cursor.CursorFilter;

import java.util.WeakHashMap;

// Stand-in: appcompat's SearchView suggestions adapter (package-private there) as the CursorFilter copy casts its
// owner to: its search view and searchable, and the suggestions query with the adapter's limit of 50 rows.
public class SearchSuggestionsAdapter extends SuggestionsAdapter implements CursorFilter.CursorFilterOwner {
    public final SearchView searchView;
    public final SearchableInfo searchable;

    public SearchSuggestionsAdapter(Context context, SearchView searchView, SearchableInfo searchable,
            WeakHashMap<String, Drawable.ConstantState> outsideDrawablesCache) {
        super(context, searchView, searchable, outsideDrawablesCache);
        this.searchView = searchView;
        this.searchable = searchable;
    }

    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        return getSearchManagerSuggestions(searchable, query, 50);
    }
}
