/*
 * Assigns MasterInvitationActivity's three annotated fields from views found by id, and clears
 * them again in unbind. No click listeners are attached, so unbind only nulls fields.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MasterInvitationActivity_ViewBinding implements Unbinder {
  private MasterInvitationActivity target;

  @UiThread
  public MasterInvitationActivity_ViewBinding(MasterInvitationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterInvitationActivity_ViewBinding(MasterInvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws naming the field if its id is missing or the view is not the expected
    // class, e.g. a non-ListView under view_smartlist_Recy.
    target.masteritTv = Utils.findRequiredViewAsType(source, R.id.masterit_tv, "field 'masteritTv'", TextView.class);
    target.Listview = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'Listview'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterInvitationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masteritTv = null;
    target.Listview = null;
    target.viewSmartlistSmart = null;
  }
}
