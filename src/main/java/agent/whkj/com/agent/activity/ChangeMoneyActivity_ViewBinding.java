/*
 * Binds the amount and note fields of the change-price screen into ChangeMoneyActivity and sends
 * submit-button clicks to its no-argument onViewClicked. The button is kept here only so unbind
 * can detach its listener. unbind then clears the two fields and may run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeMoneyActivity_ViewBinding implements Unbinder {
  private ChangeMoneyActivity target;

  private View changeButtonView;

  @UiThread
  public ChangeMoneyActivity_ViewBinding(ChangeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMoneyActivity_ViewBinding(final ChangeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.changemoneyMoneyed = Utils.findRequiredViewAsType(source, R.id.changemoney_moneyed, "field 'changemoneyMoneyed'", EditText.class);
    target.changemoneyAsk = Utils.findRequiredViewAsType(source, R.id.changemoney_ask, "field 'changemoneyAsk'", EditText.class);
    // This throws IllegalStateException if the button is missing from the layout. No type check is
    // made because the button has no field.
    view = Utils.findRequiredView(source, R.id.changemoney_bt, "method 'onViewClicked'");
    changeButtonView = view;
    // Debouncing drops repeat taps before they reach onViewClicked, which has its own click gate
    // as well.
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
    ChangeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changemoneyMoneyed = null;
    target.changemoneyAsk = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
  }
}
