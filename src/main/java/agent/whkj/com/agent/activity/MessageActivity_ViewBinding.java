/*
 * Binds MessageActivity's list, refresh layout and container views under a root view, and wires
 * the reload button to onViewClicked(). That method takes no arguments, so the clicked view is
 * dropped. unbind may run only once; it nulls the three fields and detaches the reload listener.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View reloadbtView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
    View view;
    // The reload button has no field in the activity; it is looked up only to receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    reloadbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored because the target method has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.viewSmartlistLayout = null;

    reloadbtView.setOnClickListener(null);
    reloadbtView = null;
  }
}
