/*
 * Butter Knife binding for ServiceLogActivity. It assigns the ListView, SmartRefreshLayout and
 * ConstraintLayout fields and sends clicks on the back view and the right action view to
 * onViewClicked through debouncing listeners. The two clickable views are kept in private fields
 * only so that unbind can remove their listeners. unbind may run once; a second call throws
 * IllegalStateException.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ServiceLogActivity's list views and its two click targets.
 */
public class ServiceLogActivity_ViewBinding implements Unbinder {
  private ServiceLogActivity target;

  /**
   * Kept only for unbind; the activity has no field for this view.
   */
  private View viewGoBack;

  private View viewActionRightTv;

  @UiThread
  public ServiceLogActivity_ViewBinding(ServiceLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLogActivity_ViewBinding(final ServiceLogActivity target, View source) {
    this.target = target;

    View view;
    // Whatever its name suggests, the view behind viewSmartlistRecy must be a ListView; any other
    // type makes findRequiredViewAsType throw.
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
    // Both click targets call the same onViewClicked, which receives the clicked view and must
    // tell the two apart from it.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_right_tv, "method 'onViewClicked'");
    viewActionRightTv = view;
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
    ServiceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.viewSmartlistLayout = null;

    // Removing the listeners drops the target reference they captured, so the views no longer
    // reach the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewActionRightTv.setOnClickListener(null);
    viewActionRightTv = null;
  }
}
