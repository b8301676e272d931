/*
 * Binds the spinner and text field of the follow-up screen and routes clicks on the submit view to
 * onViewClicked. Unbind undoes all of this.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;
import agent.whkj.com.agent.myview.spinner.MaterialSpinner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFollowActivity_ViewBinding implements Unbinder {
  private AddFollowActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the target fields are cleared.
   */
  private View view2131296449;

  @UiThread
  public AddFollowActivity_ViewBinding(AddFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowActivity_ViewBinding(final AddFollowActivity target, View source) {
    this.target = target;

    View view;
    target.addfollowSpn = Utils.findRequiredViewAsType(source, R.id.addfollow_spn, "field 'addfollowSpn'", MaterialSpinner.class);
    target.addfollowEd = Utils.findRequiredViewAsType(source, R.id.addfollow_ed, "field 'addfollowEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addfollow_bg, "method 'onViewClicked'");
    view2131296449 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled. This adds to the activity's own isClickAllowed gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addfollowSpn = null;
    target.addfollowEd = null;

    // Removing the listener stops a click after unbind from calling into a target that is no
    // longer bound.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
