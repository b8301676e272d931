/*
 * Connects a MasterListActivity to its layout: the constructor looks up each view by id under a
 * source view, stores it in the activity's fields and attaches click listeners, and unbind
 * reverses all of it. Both constructors are marked for the UI thread. Every click listener calls
 * the same target.onViewClicked(View), so that method has to tell the sources apart by view id.
 * The nine clicked views are also kept in private fields here, because unbind needs them to detach
 * their listeners. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MasterListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private MasterListActivity target;

  /**
   * Each of these nine fields holds a view that got a click listener, kept so unbind can remove
   * that listener; three of them (select, right text and reload) have no matching field in the
   * activity.
   */
  private View okbtView;
  private View resetbtView;
  private View startTvView;
  private View endTvView;
  private View servicejobView;
  private View cityView;
  private View selecttvView;
  private View rightTvView;
  private View reloadbtView;

  @UiThread
  public MasterListActivity_ViewBinding(MasterListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterListActivity_ViewBinding(final MasterListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // DrawerLayout; the quoted string only feeds that error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.MasterList_drawer, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    // For views that are both a field and a click source, lookup and cast are split so the same
    // View object can also get the listener; castView then checks it against Button.
    view = Utils.findRequiredView(source, R.id.MasterList_okbt, "field 'MasterList_okbt' and method 'onViewClicked'");
    target.MasterList_okbt = Utils.castView(view, R.id.MasterList_okbt, "field 'MasterList_okbt'", Button.class);
    okbtView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; the activity
    // receives the clicked view as p0 and can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MasterList_resetbt, "field 'MasterList_resetbt' and method 'onViewClicked'");
    target.MasterList_resetbt = Utils.castView(view, R.id.MasterList_resetbt, "field 'MasterList_resetbt'", Button.class);
    resetbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener, so no private copy of them is kept here.
    target.Layout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'Layout'", ConstraintLayout.class);
    target.JobGv = Utils.findRequiredViewAsType(source, R.id.MasterList_JobGv, "field 'JobGv'", MultiLineChooseLayout.class);
    target.JobGv2 = Utils.findRequiredViewAsType(source, R.id.MasterList_JobGv2, "field 'JobGv2'", MultiLineChooseLayout.class);
    target.CityGv = Utils.findRequiredViewAsType(source, R.id.MasterList_CityGv, "field 'CityGv'", MultiLineChooseLayout.class);
    target.CityGv2 = Utils.findRequiredViewAsType(source, R.id.MasterList_CityGv2, "field 'CityGv2'", MultiLineChooseLayout.class);
    view = Utils.findRequiredView(source, R.id.MasterList_StartTv, "field 'StartTv' and method 'onViewClicked'");
    target.StartTv = Utils.castView(view, R.id.MasterList_StartTv, "field 'StartTv'", TextView.class);
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MasterList_EndTv, "field 'EndTv' and method 'onViewClicked'");
    target.EndTv = Utils.castView(view, R.id.MasterList_EndTv, "field 'EndTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MasterList_servicejob, "field 'MasterList_servicejob' and method 'onViewClicked'");
    target.MasterList_servicejob = Utils.castView(view, R.id.MasterList_servicejob, "field 'MasterList_servicejob'", TextView.class);
    servicejobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MasterList_City, "field 'MasterList_City' and method 'onViewClicked'");
    target.MasterList_City = Utils.castView(view, R.id.MasterList_City, "field 'MasterList_City'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.InvitationCodeEd = Utils.findRequiredViewAsType(source, R.id.MasterList_Invitationcodeed, "field 'InvitationCodeEd'", EditText.class);
    target.MasterListRg = Utils.findRequiredViewAsType(source, R.id.MasterList_Rg, "field 'MasterListRg'", RadioGroup.class);
    target.Rb1 = Utils.findRequiredViewAsType(source, R.id.MasterList_Rb1, "field 'Rb1'", RadioButton.class);
    target.Rb2 = Utils.findRequiredViewAsType(source, R.id.MasterList_Rb2, "field 'Rb2'", RadioButton.class);
    target.MasterList_Scv = Utils.findRequiredViewAsType(source, R.id.MasterList_Scv, "field 'MasterList_Scv'", ScrollView.class);
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    // These three ids are click sources only: the activity has no field for them, so the private
    // copy is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.action_selecttv, "method 'onViewClicked'");
    selecttvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_right_tv, "method 'onViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    reloadbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity can still be cleared after this.target is
    // nulled.
    MasterListActivity target = this.target;
    // A second call finds target null and throws here, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any later call hits the check above.
    this.target = null;

    // Nulls each of the 19 fields the constructor set, so the activity no longer holds these views
    // once unbound.
    target.drawerLayout = null;
    target.MasterList_okbt = null;
    target.MasterList_resetbt = null;
    target.Layout = null;
    target.JobGv = null;
    target.JobGv2 = null;
    target.CityGv = null;
    target.CityGv2 = null;
    target.StartTv = null;
    target.EndTv = null;
    target.MasterList_servicejob = null;
    target.MasterList_City = null;
    target.InvitationCodeEd = null;
    target.MasterListRg = null;
    target.Rb1 = null;
    target.Rb2 = null;
    target.MasterList_Scv = null;
    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;

    // Detaching each listener drops the inner class's reference to the captured target; the view
    // copy is nulled only afterwards because the call needs it.
    okbtView.setOnClickListener(null);
    okbtView = null;
    resetbtView.setOnClickListener(null);
    resetbtView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    servicejobView.setOnClickListener(null);
    servicejobView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    selecttvView.setOnClickListener(null);
    selecttvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    reloadbtView.setOnClickListener(null);
    reloadbtView = null;
  }
}
