package com.kb.apps.earthquakes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityStatisticBindingImpl;
import app.databinding.DialogFilterBindingImpl;
import app.databinding.EarthquakesCollectionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a case number from 1 to 4. SparseIntArray.get returns 0 for
   * unknown ids, which is why getDataBinder tests id > 0.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  /**
   * Provides a list of DataBinderMappers that are dependencies of this one that should be searched
   * for bindings/layouts.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {

    // Sized 1 because the base adapters mapper is the only dependency.
    final ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  /**
   * Returns the binding for the given layoutId that is associated to the View.
   *
   * MUST BE the inflated view for the given layout!
   *
   * @return The binding or <code>null</code> if the provided view does not belong to the provided
   *         layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(
      final DataBindingComponent bindingComponent, final View view, final int layoutId
  ) {
    final int id = LAYOUT_IDS.get(layoutId);
    // Layouts not registered here return null without reading the view's tag.
    if (id > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // The tag must name this layout with the _0 suffix. A mismatch throws instead of returning
        // null, because the view was then not inflated from this layout.
        switch (id) {
          case LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(view, bindingComponent);
            }

            throw new IllegalArgumentException(
                "The tag for activity_main is invalid. Received: " + tag
            );
          }
          case LAYOUT_ACTIVITYSTATISTIC: {
            if ("layout/activity_statistic_0".equals(tag)) {
              return new ActivityStatisticBindingImpl(view, bindingComponent);
            }

            throw new IllegalArgumentException(
                "The tag for activity_statistic is invalid. Received: " + tag
            );
          }
          case LAYOUT_DIALOGFILTER: {
            if ("layout/dialog_filter_0".equals(tag)) {
              return new DialogFilterBindingImpl(view, bindingComponent);
            }

            throw new IllegalArgumentException(
                "The tag for dialog_filter is invalid. Received: " + tag
            );
          }
          case LAYOUT_EARTHQUAKESCOLLECTIONITEM: {
            if ("layout/earthquakes_collection_item_0".equals(tag)) {
              return new EarthquakesCollectionItemBindingImpl(view, bindingComponent);
            }

            throw new IllegalArgumentException(
                    "The tag for earthquakes_collection_item is invalid. Received: " + tag
            );
          }
        }
      }
    }
    return null;
  }

  /**
   * No layout here binds several root views: this only checks that the first view of a known
   * layout has a tag and always returns <code>null</code>.
   */
  @Override
  public final ViewDataBinding getDataBinder(
    final DataBindingComponent bindingComponent, final View[] view, final int layoutId
  ) {
    // An empty array skips the tag check.
    if (view.length != 0) {
      final int id = LAYOUT_IDS.get(layoutId);
      if (id > 0) {
        final Object tag = view[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  /**
   * Converts a tag to layout id.
   *
   * MUST CHECK TAG!
   *
   * @param tag The tag that was set to the root of a layout.
   *
   * @return Resource id of the layout file or <code>0</code> if tag didn't match any layout.
   */
  @Override
  public final int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag; it becomes 0, the documented no-match value.
    final Integer layoutId = LayoutTags.tagToLayoutId.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  /**
   * Case numbers start at 1 so none collides with the 0 that SparseIntArray returns for a missing
   * key.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSTATISTIC = 2;

  private static final int LAYOUT_DIALOGFILTER = 3;

  private static final int LAYOUT_EARTHQUAKESCOLLECTIONITEM = 4;

  static {
    // Adding a layout needs an entry here, a case constant, a case in getDataBinder and a tag in
    // LayoutTags.
    LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    LAYOUT_IDS.put(R.layout.activity_statistic, LAYOUT_ACTIVITYSTATISTIC);
    LAYOUT_IDS.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    LAYOUT_IDS.put(R.layout.earthquakes_collection_item, LAYOUT_EARTHQUAKESCOLLECTIONITEM);
  }

  /**
   * Reverse of LAYOUT_IDS, from root tag to layout resource id. The keys must equal the tags
   * checked in getDataBinder.
   */
  public static final class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(4);

    static {
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_statistic_0", R.layout.activity_statistic);
      tagToLayoutId.put("layout/dialog_filter_0", R.layout.dialog_filter);
      tagToLayoutId.put("layout/earthquakes_collection_item_0", R.layout.earthquakes_collection_item);
    }
  }
}
