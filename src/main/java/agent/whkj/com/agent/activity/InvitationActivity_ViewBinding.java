/*
 * Connects InvitationActivity's two count labels and two clickable rows to their views, and undoes
 * that on unbind. The constructor looks up each view in the given root and installs debouncing
 * listeners that forward to onViewClicked. unbind clears the target's fields and the listeners,
 * and can run only once per binding.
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

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View servicecityLayoutView;
  private View serviceLayoutView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.MastersumTv = Utils.findRequiredViewAsType(source, R.id.invitition_mastersum, "field 'MastersumTv'", TextView.class);
    target.UsersumTv = Utils.findRequiredViewAsType(source, R.id.invitition_usersum, "field 'UsersumTv'", TextView.class);
    // findRequiredView fails at bind time if the layout lacks the id, so both rows must exist. The
    // debouncing listener forwards the clicked view itself, which lets onViewClicked switch on its
    // id.
    view = Utils.findRequiredView(source, R.id.editmaster_servicecity_layout, "method 'onViewClicked'");
    servicecityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editmaster_service_layout, "method 'onViewClicked'");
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
    InvitationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MastersumTv = null;
    target.UsersumTv = null;

    servicecityLayoutView.setOnClickListener(null);
    servicecityLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
  }
}
