/*
 * Binds the activity's recycler and reason text fields to views looked up in its layout, and
 * clears them again on unbind.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AbnormalReceiptActivity_ViewBinding implements Unbinder {
  private AbnormalReceiptActivity target;

  @UiThread
  public AbnormalReceiptActivity_ViewBinding(AbnormalReceiptActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalReceiptActivity_ViewBinding(AbnormalReceiptActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, and the message names the field.
    target.avbirnakRecyclerview = Utils.findRequiredViewAsType(source, R.id.avbirnak_recyclerview, "field 'avbirnakRecyclerview'", RecyclerView.class);
    target.avbirnakTv = Utils.findRequiredViewAsType(source, R.id.avbirnak_tv, "field 'avbirnakTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalReceiptActivity target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avbirnakRecyclerview = null;
    target.avbirnakTv = null;
  }
}
