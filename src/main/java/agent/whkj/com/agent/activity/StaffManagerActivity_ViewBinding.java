/*
 * Routes clicks on StaffManagerActivity's two menu entries to its onViewClicked, passing the
 * clicked view so the method can switch on its id. No fields are bound. unbind removes both
 * listeners and may run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffManagerActivity_ViewBinding implements Unbinder {
  private StaffManagerActivity target;

  private View view2131297155;

  private View view2131297157;

  @UiThread
  public StaffManagerActivity_ViewBinding(StaffManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManagerActivity_ViewBinding(final StaffManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.staff_List, "method 'onViewClicked'");
    // Each view is kept only so that unbind can detach its listener.
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_Statistics, "method 'onViewClicked'");
    view2131297157 = view;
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
    StaffManagerActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their references to the activity.
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
