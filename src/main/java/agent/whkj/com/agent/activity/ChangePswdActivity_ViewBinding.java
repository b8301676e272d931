/*
 * Wires ChangePswdActivity's annotated fields to views found under a root view and routes taps on
 * five of them to onViewClicked. The constructor looks up each required view by id and casts it to
 * the field's type. For clickable views it also keeps the view in a field of its own, so unbind
 * can later remove the listener. unbind reverses this once: it clears the target's view fields and
 * detaches every listener it set, and a second call throws.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePswdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChangePswdActivity target;

  /**
   * Each of these holds one clicked view so unbind can remove its listener after the target's
   * fields are nulled.
   */
  private View view2131296261;

  private View view2131296272;

  private View view2131296273;

  private View view2131296274;

  private View view2131296276;

  @UiThread
  public ChangePswdActivity_ViewBinding(ChangePswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswdActivity_ViewBinding(final ChangePswdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
    // layout change that drops one of these ids fails at bind time rather than later.
    target.PhoneEd = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_PhoneEd, "field 'PhoneEd'", EditText.class);
    target.TitleTv = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_TitleTv, "field 'TitleTv'", TextView.class);
    target.VerificationCodeEd = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_VerificationCodeEd, "field 'VerificationCodeEd'", EditText.class);
    target.NewPasWordEd = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_NewPasWord, "field 'NewPasWordEd'", EditText.class);
    target.NewPasWordAgainEd = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_NewPasWordAgain, "field 'NewPasWordAgainEd'", EditText.class);
    target.EdLayout = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_EdLayout, "field 'EdLayout'", LinearLayout.class);
    target.FastLayout = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_FastLayout, "field 'FastLayout'", LinearLayout.class);
    // Views with click handling are first found as plain Views, so the same reference can be cast
    // into the field and also kept for unbind; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ChangePasWord_VerificationCodeBt, "field 'VerificationCodeBt' and method 'onViewClicked'");
    target.VerificationCodeBt = Utils.castView(view, R.id.ChangePasWord_VerificationCodeBt, "field 'VerificationCodeBt'", Button.class);
    view2131296276 = view;
    // This debounce is separate from MyUtil.isClickAllowed, so a tap has to pass both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ChangePasWord_PutVftBt, "field 'PutVftBt' and method 'onViewClicked'");
    target.PutVftBt = Utils.castView(view, R.id.ChangePasWord_PutVftBt, "field 'PutVftBt'", Button.class);
    view2131296273 = view;
    // Each listener forwards to the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ChangePasWord_Submission, "field 'SubmissionBt' and method 'onViewClicked'");
    target.SubmissionBt = Utils.castView(view, R.id.ChangePasWord_Submission, "field 'SubmissionBt'", Button.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ChangePasWord1 = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_1, "field 'ChangePasWord1'", RelativeLayout.class);
    target.ChangePasWord2 = Utils.findRequiredViewAsType(source, R.id.ChangePasWord_2, "field 'ChangePasWord2'", LinearLayout.class);
    target.ChangePasWord2OldPasWorded = Utils.findRequiredViewAsType(source, R.id.ChangePasWord2_OldPasWorded, "field 'ChangePasWord2OldPasWorded'", EditText.class);
    target.NewPasWorded2 = Utils.findRequiredViewAsType(source, R.id.ChangePasWord2_NewPasWorded, "field 'NewPasWorded2'", EditText.class);
    target.NewPasWordedAgained2 = Utils.findRequiredViewAsType(source, R.id.ChangePasWord2_NewPasWordedAgain, "field 'NewPasWordedAgained2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ChangePasWord2_Button, "field 'Button2' and method 'onViewClicked'");
    target.Button2 = Utils.castView(view, R.id.ChangePasWord2_Button, "field 'Button2'", Button.class);
    view2131296261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ChangePasWord_Phonedelete, "field 'Phonedelete' and method 'onViewClicked'");
    target.Phonedelete = Utils.castView(view, R.id.ChangePasWord_Phonedelete, "field 'Phonedelete'", ImageView.class);
    view2131296272 = view;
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
    ChangePswdActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so this binding no longer references
    // the activity.
    this.target = null;

    target.PhoneEd = null;
    target.TitleTv = null;
    target.VerificationCodeEd = null;
    target.NewPasWordEd = null;
    target.NewPasWordAgainEd = null;
    target.EdLayout = null;
    target.FastLayout = null;
    target.VerificationCodeBt = null;
    target.PutVftBt = null;
    target.SubmissionBt = null;
    target.ChangePasWord1 = null;
    target.ChangePasWord2 = null;
    target.ChangePasWord2OldPasWorded = null;
    target.NewPasWorded2 = null;
    target.NewPasWordedAgained2 = null;
    target.Button2 = null;
    target.Phonedelete = null;

    // Listeners are removed through the kept view references, since the target's own fields were
    // nulled above.
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
  }
}
