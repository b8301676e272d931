/*
 * Connects EditMasterActivity to its layout: the two text fields are looked up and cast by id
 * under a root view. The two row layouts are wired to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners, and it may run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditMasterActivity_ViewBinding implements Unbinder {
  private EditMasterActivity target;

  /**
   * The two rows are kept only so unbind can remove their listeners, because the activity has no
   * fields for them.
   */
  private View cityLayoutView;

  private View serviceLayoutView;

  @UiThread
  public EditMasterActivity_ViewBinding(EditMasterActivity target) {
    // The decor view is the root, so all four ids must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMasterActivity_ViewBinding(final EditMasterActivity target, View source) {
    this.target = target;

    // Throws if either text id is missing or is not a TextView.
    target.CityTv = Utils.findRequiredViewAsType(source, R.id.MasterChange_CityTv, "field 'CityTv'", TextView.class);
    target.ServiceTv = Utils.findRequiredViewAsType(source, R.id.MasterChange_ServiceTv, "field 'ServiceTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.MasterChange_CityLayout, "method 'onViewClicked'");
    cityLayoutView = view;
    // Extra clicks in quick succession are dropped before the tap reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MasterChange_ServiceLayout, "method 'onViewClicked'");
    serviceLayoutView = view;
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
    EditMasterActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CityTv = null;
    target.ServiceTv = null;

    // The listeners are removed so the rows no longer point back at the activity.
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
  }
}
