/*
 * Connects InvitationListActivity's list, refresh layout, header text and reload container to
 * their views, and routes taps on the reload button to the activity. Each field is looked up in
 * the given root, and the button gets a debouncing listener. unbind releases the fields and the
 * listener, and can run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  private View reloadButtonView;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.invitationTv = Utils.findRequiredViewAsType(source, R.id.invitation_tv, "field 'invitationTv'", TextView.class);
    target.invitationlistLayout = Utils.findRequiredViewAsType(source, R.id.invitationlist_layout, "field 'invitationlistLayout'", LinearLayout.class);
    // The reload button's handler takes no arguments, so the clicked view passed to doClick is not
    // forwarded. Repeated fast taps are filtered by the debouncing listener before they reach the
    // activity.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    reloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListActivity target = this.target;
    // Clearing the target first makes a second unbind throw rather than null out the
    // already-released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.invitationTv = null;
    target.invitationlistLayout = null;

    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
