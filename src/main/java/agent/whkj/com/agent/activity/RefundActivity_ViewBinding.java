/*
 * Binds each of RefundActivity's annotated view fields by looking up its id in a source view and
 * casting it to the field's type. It clears those fields again on unbind, and
 * ButterKnife.bind(this) in RefundActivity resolves to this class.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // With only the activity given, it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is absent or has the wrong type. The quoted
    // field name appears in that error message.
    target.refundFinishedStatus = Utils.findRequiredViewAsType(source, R.id.refund_finished_status, "field 'refundFinishedStatus'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    target.refundOrderNo = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundOrderNo'", TextView.class);
    target.refundOrderPrice = Utils.findRequiredViewAsType(source, R.id.refund_work, "field 'refundOrderPrice'", TextView.class);
    target.refundList = Utils.findRequiredViewAsType(source, R.id.refund_list, "field 'refundList'", RecyclerView.class);
    target.refundTitle1 = Utils.findRequiredViewAsType(source, R.id.refund_title1, "field 'refundTitle1'", TextView.class);
    target.refundTitle2 = Utils.findRequiredViewAsType(source, R.id.refund_title2, "field 'refundTitle2'", TextView.class);
    target.Layout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'Layout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundFinishedStatus = null;
    target.refundType = null;
    target.refundOrderNo = null;
    target.refundOrderPrice = null;
    target.refundList = null;
    target.refundTitle1 = null;
    target.refundTitle2 = null;
    target.Layout = null;
  }
}
