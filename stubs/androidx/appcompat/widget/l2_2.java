package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import app.cursor.CursorFilter;

import java.util.WeakHashMap;

// Stand-in: appcompat's SearchView suggestions adapter under the name the CursorFilter copy casts its owner to:
// C is the search view, D the searchable; q, k and l hand on to the served SuggestionsAdapter.
public class l2_2 extends SuggestionsAdapter implements CursorFilter.CursorFilterOwner {
    public final SearchView C;
    public final SearchableInfo D;

    public l2_2(Context context, SearchView searchView, SearchableInfo searchable,
            WeakHashMap<String, Drawable.ConstantState> outsideDrawablesCache) {
        super(context, searchView, searchable, outsideDrawablesCache);
        C = searchView;
        D = searchable;
    }

    public Cursor q(SearchableInfo searchable, String query) {
        return getSearchManagerSuggestions(searchable, query, 50);
    }

    public void k(Cursor cursor) {
        changeCursor(cursor);
    }

    public CharSequence l(Cursor cursor) {
        return convertToString(cursor);
    }
}
