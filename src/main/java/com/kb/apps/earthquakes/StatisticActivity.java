/*
 * Shows two bar charts of earthquake counts, one for six months and one for one month, fed by
 * LiveData from a lazily created view model. setContentView(-1) inflates the layout through data
 * binding and stores the binding. onCreate reads that binding right after super.onCreate, so it
 * relies on that call having run by then. onCreate styles both charts, attaches the view model to
 * the binding, then observes each LiveData with an observer that redraws its own chart.
 */
package com.kb.apps.earthquakes;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseNavigationActivity;
import app.databinding.ActivityStatisticBinding;
import app.flatbuffer.AppUtils;
import app.functional.ResultSupplier;
import app.functional.UnaryFunction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.location.StatisticObserver;

import com.github.mikephil.charting.charts.BarChart;
import com.kb.apps.earthquakes.model.EarthquakeStatViewModel;

import java.util.List;

public final class StatisticActivity extends BaseNavigationActivity {

  public static final int INITIAL_VALUE = 0;

  /**
   * The view model is created on the first getValue and then cached, so each call in onCreate gets
   * the same instance.
   */
  public final Lazy viewModelLazy;

  /**
   * Set only by setContentView(-1). Read it through getBinding, which throws while it is unset.
   */
  public ActivityStatisticBinding binding;

  private final class ViewModelInitializer extends Lambda implements ResultSupplier {

    @Override
    public final EarthquakeStatViewModel invoke() {
      // ViewModelProvider keyed to this activity returns the instance it already holds for this
      // owner, so chart data survives configuration changes.
      return new ViewModelProvider(StatisticActivity.this).get(EarthquakeStatViewModel.class);
    }

    ViewModelInitializer() {
      super(0);
    }
  }

  /**
   * Internal observer used to populate the 6-month earthquake statistics bar chart.
   */
  private final class Chart6MObserver extends Lambda implements UnaryFunction {

    Chart6MObserver() {
      super(1);
    }

    @Override
    public final Object invoke(final Object obj) {

      // A null list is skipped, so the chart keeps whatever it last drew.
      final List list = (List)obj;
      if (list != null) {
        final BarChart barChart = StatisticActivity.this.getBinding().chart6M;
        Intrinsics.checkNotNullExpressionValue(barChart, "binding.chart6M");
        // "6M" is the label passed along with the chart data.
        AppUtils.populateBarChart(barChart, list, "6M");
      }

      return Unit.INSTANCE;
    }
  }

  /**
   * Internal observer used to populate the 1-month earthquake statistics bar chart.
   */
  private final class Chart1MObserver extends Lambda implements UnaryFunction {

    Chart1MObserver() {
      super(1);
    }

    @Override
    public final Object invoke(final Object obj) {

      final List list = (List)obj;
      if (list != null) {
        final BarChart barChart = StatisticActivity.this.getBinding().chart1M;
        Intrinsics.checkNotNullExpressionValue(barChart, "binding.chart1M");
        // Same flow as the six-month observer, with the one-month chart and the "1M" label.
        AppUtils.populateBarChart(barChart, list, "1M");
      }

      return Unit.INSTANCE;

    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setTitle(getString(R.string.text_statistic));

    final BarChart barChart6M = getBinding().chart6M;
    Intrinsics.checkNotNullExpressionValue(barChart6M, "binding.chart6M");
    // Both charts are styled before any data can arrive through the observers below.
    AppUtils.styleBarChart(barChart6M);

    final BarChart barChart1M = getBinding().chart1M;
    Intrinsics.checkNotNullExpressionValue(barChart1M, "binding.chart1M");
    AppUtils.styleBarChart(barChart1M);

    // The view model is attached before observing so that layout expressions can read it.
    this.getBinding().setViewModel((EarthquakeStatViewModel)this.viewModelLazy.getValue());

    final LiveData chart6MData = ((EarthquakeStatViewModel)this.viewModelLazy.getValue()).getEarthquakesStat6M();
    final Chart6MObserver observer6M = new Chart6MObserver();
    // Observing with this activity as lifecycle owner stops updates once it is destroyed.
    chart6MData.observe(this, new StatisticObserver(0, observer6M));

    final LiveData chart1MData = ((EarthquakeStatViewModel)this.viewModelLazy.getValue()).getEarthquakesStat1M();
    final Chart1MObserver observer1M = new Chart1MObserver();
    chart1MData.observe(this, new StatisticObserver(0, observer1M));
  }

  @Override
  public final boolean onCreateOptionsMenu(final Menu menu) {
    Intrinsics.checkNotNullParameter(menu, "menu");

    // Returning true shows the options menu, and this method adds no items of its own.
    return true;
  }

  @Override
  public final void setContentView(final int layoutResID) {
    if (layoutResID == -1) {
      // The call passes the real layout id, so it takes the else branch below and super inflates
      // the layout. The binding is then built from the inflated views.
      setContentView(R.layout.activity_statistic);
      final ViewGroup content = getWindow().getDecorView().findViewById(android.R.id.content);
      final int childCount = content.getChildCount();
      final MergedDataBinderMapper mergedMapper = DataBindingUtil.sMapper;
      final ViewDataBinding binding;
      // One root view uses the single-view mapper call, and several roots use the array call.
      // Whichever result comes back must be non-null, or the check below throws
      // NullPointerException.
      if (childCount == 1) {
        binding = mergedMapper.getDataBinder(null, content.getChildAt(childCount - 1), R.layout.activity_statistic);
      } else {
        final View[] views = new View[childCount];
        for (int i = 0; i < childCount; i++) {
          views[i] = content.getChildAt(i);
        }
        binding = mergedMapper.getDataBinder(null, views, R.layout.activity_statistic);
      }
      Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.layout.activity_statistic)");
      this.binding = (ActivityStatisticBinding) binding;
      // Lets LiveData used in binding expressions update the views while this activity is active.
      this.getBinding().setLifecycleOwner(this);
    }
    else {
      super.setContentView(layoutResID);
    }
  }

  /**
   * Returns the name of this screen.
   */
  @Override
  public final String getScreenName() {
    return "statistic";
  }

  /**
   * Returns the layout resource id of the content; -1 is handled by setContentView through data
   * binding.
   */
  @Override
  public final int getLayoutResId() {
    return -1;
  }

  /**
   * Determines whether this activity has navigation drawer
   */
  @Override
  public final boolean hasNavigationDrawer() {
    return false;
  }

  /**
   * If binding is unset, throwUninitializedPropertyAccessException is called and, if it returns, throw null raises
   * NullPointerException. A null binding is never returned.
   */
  public final ActivityStatisticBinding getBinding() {
    final ActivityStatisticBinding value = binding;
    if (value != null) {
      return value;
    }

    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  public StatisticActivity() {
    super();
    // Only the initializer is built here. The view model itself is created on the first getValue
    // in onCreate, once the activity exists.
    final ResultSupplier initializer = new ViewModelInitializer();
    viewModelLazy = LazyKt.lazy(initializer);
  }
}
