/*
 * Binds MasterActivity's view fields to views found by id under a root view, and sends clicks on
 * five views to the activity's onViewClicked. The constructor looks up each required view through
 * ButterKnife's Utils, which throws with the given description if an id is missing or the view has
 * the wrong type. Views that get click listeners are also kept in this object's private fields, so
 * unbind can detach those listeners. unbind reverses every assignment and may be called only once.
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

public class MasterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and later uses that null to reject a repeated call.
   */
  private MasterActivity target;

  /**
   * Each of these View fields keeps one clicked view for unbind. They are kept here because unbind
   * nulls the activity's fields, and four of the five clicked views have no activity field at all.
   */
  private View view2131296322;

  private View view2131296421;

  private View view2131296315;

  private View view2131296311;

  private View view2131296357;

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterActivity_ViewBinding(final MasterActivity target, View source) {
    this.target = target;

    View view;
    // Master_Userimg is both a field and a click source, so the raw view is fetched first and then
    // cast. The description names both uses so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.Master_Userimg, "field 'MasterUserimg' and method 'onViewClicked'");
    target.MasterUserimg = Utils.castView(view, R.id.Master_Userimg, "field 'MasterUserimg'", ImageView.class);
    view2131296322 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same method, so onViewClicked must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Each field lookup throws if the id is absent from the hierarchy or the view is not an
    // instance of the given class.
    target.Master_translateimg = Utils.findRequiredViewAsType(source, R.id.Master_translateimg, "field 'Master_translateimg'", ImageView.class);
    target.MasterUserName = Utils.findRequiredViewAsType(source, R.id.Master_UserName, "field 'MasterUserName'", TextView.class);
    target.MasterUserage = Utils.findRequiredViewAsType(source, R.id.Master_Userage, "field 'MasterUserage'", TextView.class);
    target.MasterMerchantgrade = Utils.findRequiredViewAsType(source, R.id.Master_Merchantgrade, "field 'MasterMerchantgrade'", TextView.class);
    target.MasterCar = Utils.findRequiredViewAsType(source, R.id.Master_car, "field 'MasterCar'", TextView.class);
    target.MasterTeamSumTv = Utils.findRequiredViewAsType(source, R.id.Master_TeamSumTv, "field 'MasterTeamSumTv'", TextView.class);
    target.MasterID = Utils.findRequiredViewAsType(source, R.id.Master_ID, "field 'MasterID'", TextView.class);
    target.MasterLV = Utils.findRequiredViewAsType(source, R.id.Master_LV, "field 'MasterLV'", TextView.class);
    target.MasterSerVice = Utils.findRequiredViewAsType(source, R.id.Master_SerVice, "field 'MasterSerVice'", TextView.class);
    target.MasterSerViceCity = Utils.findRequiredViewAsType(source, R.id.Master_SerViceCity, "field 'MasterSerViceCity'", TextView.class);
    target.MasterInvitationSum = Utils.findRequiredViewAsType(source, R.id.Master_InvitationSum, "field 'MasterInvitationSum'", TextView.class);
    target.MasterServicesum = Utils.findRequiredViewAsType(source, R.id.Master_servicesum, "field 'MasterServicesum'", TextView.class);
    target.MasterMakemoney = Utils.findRequiredViewAsType(source, R.id.Master_makemoney, "field 'MasterMakemoney'", TextView.class);
    target.MasterServicepoints = Utils.findRequiredViewAsType(source, R.id.Master_servicepoints, "field 'MasterServicepoints'", TextView.class);
    target.MasterReceipt = Utils.findRequiredViewAsType(source, R.id.Master_Receipt, "field 'MasterReceipt'", TextView.class);
    target.MasterEmploymentrate = Utils.findRequiredViewAsType(source, R.id.Master_Employmentrate, "field 'MasterEmploymentrate'", TextView.class);
    target.MasterOfferokrate = Utils.findRequiredViewAsType(source, R.id.Master_offerokrate, "field 'MasterOfferokrate'", TextView.class);
    target.MasterDetailsBond = Utils.findRequiredViewAsType(source, R.id.Master_details_Bond, "field 'MasterDetailsBond'", TextView.class);
    target.MasterRefundrate = Utils.findRequiredViewAsType(source, R.id.Master_refundrate, "field 'MasterRefundrate'", TextView.class);
    target.MasterComplaintsum = Utils.findRequiredViewAsType(source, R.id.Master_Complaintsum, "field 'MasterComplaintsum'", TextView.class);
    // The Master_Layout id is bound as a ScrollView, so the layout must declare a ScrollView there
    // or binding fails.
    target.Layout = Utils.findRequiredViewAsType(source, R.id.Master_Layout, "field 'Layout'", ScrollView.class);
    // This view and the three after it only get click handling; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.action_right_tv, "method 'onViewClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Master_Phone, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Master_Invitation_layout, "method 'onViewClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reloadbt goes to the same onViewClicked as the other clickable views.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    view2131296357 = view;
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
    // The local copy lets the activity's fields be cleared after this.target is already null.
    MasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call to unbind fails the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbind.
    target.MasterUserimg = null;
    target.Master_translateimg = null;
    target.MasterUserName = null;
    target.MasterUserage = null;
    target.MasterMerchantgrade = null;
    target.MasterCar = null;
    target.MasterTeamSumTv = null;
    target.MasterID = null;
    target.MasterLV = null;
    target.MasterSerVice = null;
    target.MasterSerViceCity = null;
    target.MasterInvitationSum = null;
    target.MasterServicesum = null;
    target.MasterMakemoney = null;
    target.MasterServicepoints = null;
    target.MasterReceipt = null;
    target.MasterEmploymentrate = null;
    target.MasterOfferokrate = null;
    target.MasterDetailsBond = null;
    target.MasterRefundrate = null;
    target.MasterComplaintsum = null;
    target.Layout = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
