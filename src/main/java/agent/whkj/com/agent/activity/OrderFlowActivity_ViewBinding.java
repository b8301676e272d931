/*
 * Binds three views of an OrderFlowActivity to its fields and releases them: a ListView, a
 * SmartRefreshLayout and a ConstraintLayout. Lookup happens once in the constructor, and unbind
 * clears the fields and the held activity.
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

public class OrderFlowActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private OrderFlowActivity target;

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target) {
    // Without an explicit root, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a ListView, naming the field from the quoted text.
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlowActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.viewSmartlistLayout = null;
  }
}
