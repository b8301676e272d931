/*
 * Binds UsersActivity's avatar, text views and scroll layout by id into its fields, and routes
 * clicks on the avatar and the phone view to its onViewClicked. unbind clears those fields,
 * detaches both listeners and then refuses to run a second time.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UsersActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as released.
   */
  private UsersActivity target;

  /**
   * The avatar and phone views are kept so unbind can remove the listeners it set on them.
   */
  private View view2131296396;

  private View view2131296393;

  @UiThread
  public UsersActivity_ViewBinding(UsersActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersActivity_ViewBinding(final UsersActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click source. The activity may later call
    // setClickable(false) on it when the reply has no image.
    view = Utils.findRequiredView(source, R.id.Users_Userimg, "field 'Users_Userimg' and method 'onViewClicked'");
    target.Users_Userimg = Utils.castView(view, R.id.Users_Userimg, "field 'Users_Userimg'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // type; the string appears only in that message.
    target.UsersOkOffer = Utils.findRequiredViewAsType(source, R.id.Users_OkOffer, "field 'UsersOkOffer'", TextView.class);
    target.UsersEmploymentRate = Utils.findRequiredViewAsType(source, R.id.Users_EmploymentRate, "field 'UsersEmploymentRate'", TextView.class);
    target.UsersWallet = Utils.findRequiredViewAsType(source, R.id.Users_Wallet, "field 'UsersWallet'", TextView.class);
    target.UsersComplaint = Utils.findRequiredViewAsType(source, R.id.Users_Complaint, "field 'UsersComplaint'", TextView.class);
    target.UsersConsumptionamount = Utils.findRequiredViewAsType(source, R.id.Users_Consumptionamount, "field 'UsersConsumptionamount'", TextView.class);
    target.UsersUserLocation = Utils.findRequiredViewAsType(source, R.id.Users_UserLocation, "field 'UsersUserLocation'", TextView.class);
    target.UsersRealnameauthentication = Utils.findRequiredViewAsType(source, R.id.Users_Realnameauthentication, "field 'UsersRealnameauthentication'", TextView.class);
    target.UsersSettlingtime = Utils.findRequiredViewAsType(source, R.id.Users_Settlingtime, "field 'UsersSettlingtime'", TextView.class);
    target.UsersInviterName = Utils.findRequiredViewAsType(source, R.id.Users_InviterName, "field 'UsersInviterName'", TextView.class);
    target.UsersUserName = Utils.findRequiredViewAsType(source, R.id.Users_UserName, "field 'UsersUserName'", TextView.class);
    target.UsersMerchantgrade = Utils.findRequiredViewAsType(source, R.id.Users_Merchantgrade, "field 'UsersMerchantgrade'", TextView.class);
    target.UsersLayout = Utils.findRequiredViewAsType(source, R.id.Users_layout, "field 'UsersLayout'", ScrollView.class);
    // The phone view is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.Users_TelPhone, "method 'onViewClicked'");
    view2131296393 = view;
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
    UsersActivity target = this.target;
    // Stops a second unbind before it reaches the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.Users_Userimg = null;
    target.UsersOkOffer = null;
    target.UsersEmploymentRate = null;
    target.UsersWallet = null;
    target.UsersComplaint = null;
    target.UsersConsumptionamount = null;
    target.UsersUserLocation = null;
    target.UsersRealnameauthentication = null;
    target.UsersSettlingtime = null;
    target.UsersInviterName = null;
    target.UsersUserName = null;
    target.UsersMerchantgrade = null;
    target.UsersLayout = null;

    // The listeners capture the final target, so detaching them keeps the views from holding on to
    // the activity.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
