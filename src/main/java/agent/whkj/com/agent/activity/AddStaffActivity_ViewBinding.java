/*
 * Binds the views of the add-staff screen into fields of an AddStaffActivity. Clicks on five of
 * those views go to the activity's single onViewClicked(View), which must tell them apart by the
 * view it receives. The constructor looks every view up under a source root, and unbind() reverses
 * all of it, so unbind must come after binding and may run only once. The five clickable views are
 * also kept here, because their listeners have to be detached again at unbind time.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;
import agent.whkj.com.agent.myview.ForbidEmojiEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddStaffActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AddStaffActivity target;

  /**
   * These five fields each hold a view that has a click listener, so unbind can remove it. The
   * service-city layout has no field on the activity, so this field is the only way to reach it.
   */
  private View useridsideView;
  private View useridpositiveView;
  private View verificationCodeButtonView;
  private View addstaffButtonView;
  private View setServiceCityLayoutView;

  @UiThread
  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    // The window's decor view is used as the root, so the content view must be set before binding,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    View view;
    target.Usernameed = Utils.findRequiredViewAsType(source, R.id.addstaff_username, "field 'Usernameed'", ForbidEmojiEditText.class);
    target.Userided = Utils.findRequiredViewAsType(source, R.id.addstaff_userid, "field 'Userided'", EditText.class);
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks the id. castView throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.addstaff_useridside, "field 'Useridsideimg' and method 'onViewClicked'");
    target.Useridsideimg = Utils.castView(view, R.id.addstaff_useridside, "field 'Useridsideimg'", ImageView.class);
    useridsideView = view;
    // The debouncing listener lets one click through and ignores further clicks until it resets on
    // the main thread, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addstaff_useridpositive, "field 'Useridpositiveimg' and method 'onViewClicked'");
    target.Useridpositiveimg = Utils.castView(view, R.id.addstaff_useridpositive, "field 'Useridpositiveimg'", ImageView.class);
    useridpositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Invitationcodeed = Utils.findRequiredViewAsType(source, R.id.addstaff_Invitationcode, "field 'Invitationcodeed'", EditText.class);
    target.Userphoneed = Utils.findRequiredViewAsType(source, R.id.addstaff_userphone, "field 'Userphoneed'", EditText.class);
    target.VerificationCodeed = Utils.findRequiredViewAsType(source, R.id.addstaff_VerificationCode, "field 'VerificationCodeed'", EditText.class);
    target.SettingPswded = Utils.findRequiredViewAsType(source, R.id.addstaff_SettingPswd, "field 'SettingPswded'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addstaff_VerificationCode_Button, "field 'VerificationCode_Button' and method 'onViewClicked'");
    target.VerificationCode_Button = Utils.castView(view, R.id.addstaff_VerificationCode_Button, "field 'VerificationCode_Button'", Button.class);
    verificationCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addstaff_Button, "field 'addstaff_Button' and method 'onViewClicked'");
    target.addstaff_Button = Utils.castView(view, R.id.addstaff_Button, "field 'addstaff_Button'", Button.class);
    addstaffButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SetServiceCityTv = Utils.findRequiredViewAsType(source, R.id.addstaff_SetServiceCityTv, "field 'SetServiceCityTv'", TextView.class);
    // This layout only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.addstaff_SetServiceCityLayout, "method 'onViewClicked'");
    setServiceCityLayoutView = view;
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
    AddStaffActivity target = this.target;
    // A second unbind call fails here instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Usernameed = null;
    target.Userided = null;
    target.Useridsideimg = null;
    target.Useridpositiveimg = null;
    target.Invitationcodeed = null;
    target.Userphoneed = null;
    target.VerificationCodeed = null;
    target.SettingPswded = null;
    target.VerificationCode_Button = null;
    target.addstaff_Button = null;
    target.SetServiceCityTv = null;

    // Each anonymous listener captures the activity, so it is detached before the view reference
    // is dropped.
    useridsideView.setOnClickListener(null);
    useridsideView = null;
    useridpositiveView.setOnClickListener(null);
    useridpositiveView = null;
    verificationCodeButtonView.setOnClickListener(null);
    verificationCodeButtonView = null;
    addstaffButtonView.setOnClickListener(null);
    addstaffButtonView = null;
    setServiceCityLayoutView.setOnClickListener(null);
    setServiceCityLayoutView = null;
  }
}
