/*
 * Supplies search suggestions to a SearchSuggestionsAdapter. performFiltering turns the constraint
 * into a query string and fetches a suggestions cursor from the adapter. publishResults then hands
 * that cursor back to the adapter. The owner must be a SearchSuggestionsAdapter and a
 * CursorAdapter, since the methods cast it to both. Filter runs performFiltering on its worker
 * thread and publishResults afterwards with the results.
 */
package app.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SearchSuggestionsAdapter;
import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorFilter extends Filter {
   public final CursorFilterOwner owner;

   public interface CursorFilterOwner {
   }

   public CursorFilter(CursorFilterOwner owner) {
      this.owner = owner;
   }

   @Override
   public final CharSequence convertResultToString(Object resultValue) {
      return ((SearchSuggestionsAdapter) this.owner).convertToString((Cursor) resultValue);
   }

   @Override
   public final Filter.FilterResults performFiltering(CharSequence constraint) {
      SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) this.owner;
      String query;
      // A null constraint becomes the empty string, so the adapter is still queried rather than
      // skipped.
      if (constraint == null) {
         query = "";
      } else {
         query = constraint.toString();
      }

      Cursor cursor;
      View view = adapter.searchView;
      // only query while the owning view is actually shown
      if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
         try {
            cursor = adapter.getSearchManagerSuggestions(adapter.searchable, query);
            if (cursor != null) {
               // getCount makes the cursor load its rows now, on the worker thread and inside the
               // try, so a RuntimeException while loading ends as no results.
               cursor.getCount();
            }
         } catch (RuntimeException e) {
            cursor = null;
         }
      } else {
         cursor = null;
      }

      Filter.FilterResults results = new Filter.FilterResults();
      if (cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
         return results;
      } else {
         // No cursor gives count 0 and null values, which publishResults reads as keeping the
         // current cursor.
         results.count = 0;
         results.values = null;
         return results;
      }
   }

   @Override
   public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
      Cursor currentCursor = ((CursorAdapter) this.owner).getCursor();
      Object values = results.values;
      // changeCursor swaps in the new cursor and closes the old one, so it is skipped when both
      // are the same object; null values leave the suggestions unchanged.
      if (values != null && values != currentCursor) {
         ((SearchSuggestionsAdapter) this.owner).changeCursor((Cursor) values);
      }
   }
}
