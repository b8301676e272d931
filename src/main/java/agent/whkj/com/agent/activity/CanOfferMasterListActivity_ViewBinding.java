/*
 * Binds the list, the refresh layout and the container of the master-list screen into fields of
 * CanOfferMasterListActivity, looking each one up under a source root. unbind clears the fields
 * again and may run only once. No click handlers are attached here; the activity sets its own
 * listeners after binding.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CanOfferMasterListActivity_ViewBinding implements Unbinder {
  private CanOfferMasterListActivity target;

  @UiThread
  public CanOfferMasterListActivity_ViewBinding(CanOfferMasterListActivity target) {
    // The decor view is the root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanOfferMasterListActivity_ViewBinding(CanOfferMasterListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different type.
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanOfferMasterListActivity target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.viewSmartlistLayout = null;
  }
}
