/*
 * Looks up every view StatisticsActivity uses under a root view, assigns each to its field, and
 * attaches click listeners to the close icon, the header's right button and the reload button, all
 * forwarding to onViewClicked. The three views that get listeners are kept in fields so unbind can
 * detach them later. unbind may run once, after which the activity's view fields are null.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects StatisticsActivity's fields and click handlers to its layout.
 * unbind reverses all of it.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private StatisticsActivity target;

  /**
   * Holds the statistics_nav_close view so unbind can remove its listener; the two fields below do
   * the same for action_right_tv and Reloadbt.
   */
  private View view2131297190;

  private View view2131296421;

  private View view2131296357;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.statisUserall = Utils.findRequiredViewAsType(source, R.id.statis_userall, "field 'statisUserall'", TextView.class);
    target.statisUseryear = Utils.findRequiredViewAsType(source, R.id.statis_useryear, "field 'statisUseryear'", TextView.class);
    target.statisUsermonth = Utils.findRequiredViewAsType(source, R.id.statis_usermonth, "field 'statisUsermonth'", TextView.class);
    target.statisUserday = Utils.findRequiredViewAsType(source, R.id.statis_userday, "field 'statisUserday'", TextView.class);
    target.statisMasterall = Utils.findRequiredViewAsType(source, R.id.statis_masterall, "field 'statisMasterall'", TextView.class);
    target.statisMasteryear = Utils.findRequiredViewAsType(source, R.id.statis_masteryear, "field 'statisMasteryear'", TextView.class);
    target.statisMastermonth = Utils.findRequiredViewAsType(source, R.id.statis_mastermonth, "field 'statisMastermonth'", TextView.class);
    target.statisMasterday = Utils.findRequiredViewAsType(source, R.id.statis_masterday, "field 'statisMasterday'", TextView.class);
    target.statisMastername = Utils.findRequiredViewAsType(source, R.id.statis_mastername, "field 'statisMastername'", TextView.class);
    target.statisMastermoney = Utils.findRequiredViewAsType(source, R.id.statis_mastermoney, "field 'statisMastermoney'", TextView.class);
    target.statisOrderall = Utils.findRequiredViewAsType(source, R.id.statis_orderall, "field 'statisOrderall'", TextView.class);
    target.statisOrderyear = Utils.findRequiredViewAsType(source, R.id.statis_orderyear, "field 'statisOrderyear'", TextView.class);
    target.statisOrdermonth = Utils.findRequiredViewAsType(source, R.id.statis_ordermonth, "field 'statisOrdermonth'", TextView.class);
    target.statisOrderday = Utils.findRequiredViewAsType(source, R.id.statis_orderday, "field 'statisOrderday'", TextView.class);
    target.statisOrderhire = Utils.findRequiredViewAsType(source, R.id.statis_orderhire, "field 'statisOrderhire'", TextView.class);
    target.statisOrderok = Utils.findRequiredViewAsType(source, R.id.statis_orderok, "field 'statisOrderok'", TextView.class);
    target.statisOrdercomplaint = Utils.findRequiredViewAsType(source, R.id.statis_ordercomplaint, "field 'statisOrdercomplaint'", TextView.class);
    // The close icon is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.statistics_nav_close, "field 'statisticsNavClose' and method 'onViewClicked'");
    target.statisticsNavClose = Utils.castView(view, R.id.statistics_nav_close, "field 'statisticsNavClose'", ImageView.class);
    view2131297190 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statisticsNavList = Utils.findRequiredViewAsType(source, R.id.statistics_nav_list, "field 'statisticsNavList'", ListView.class);
    target.statisDrawerLayout = Utils.findRequiredViewAsType(source, R.id.statis_drawer_layout, "field 'statisDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.action_right_tv, "field 'actionRightTv' and method 'onViewClicked'");
    target.actionRightTv = Utils.castView(view, R.id.action_right_tv, "field 'actionRightTv'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reloadbt is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target and clears it first, so a second call fails with IllegalStateException instead of
   * touching nulled fields; then it nulls each view field and detaches the three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisUserall = null;
    target.statisUseryear = null;
    target.statisUsermonth = null;
    target.statisUserday = null;
    target.statisMasterall = null;
    target.statisMasteryear = null;
    target.statisMastermonth = null;
    target.statisMasterday = null;
    target.statisMastername = null;
    target.statisMastermoney = null;
    target.statisOrderall = null;
    target.statisOrderyear = null;
    target.statisOrdermonth = null;
    target.statisOrderday = null;
    target.statisOrderhire = null;
    target.statisOrderok = null;
    target.statisOrdercomplaint = null;
    target.statisticsNavClose = null;
    target.statisticsNavList = null;
    target.statisDrawerLayout = null;
    target.actionRightTv = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the activity as
    // target.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
