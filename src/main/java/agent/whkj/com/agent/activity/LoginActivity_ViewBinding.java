/*
 * Connects LoginActivity's annotated fields and click handler to views found under a given root
 * view, and undoes that link in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. Five views get a listener that forwards the click to
 * target.onViewClicked, and each of these is kept in a field so unbind can remove its listener.
 * unbind clears the six view fields and the five listeners, and it works only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296936;

  private View view2131296941;

  private View view2131296939;

  private View view2131296942;

  private View view2131296940;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Phoneed and Pswded are bound as fields only; they get no click listener here.
    target.Phoneed = Utils.findRequiredViewAsType(source, R.id.login_UserPhone, "field 'Phoneed'", EditText.class);
    target.Pswded = Utils.findRequiredViewAsType(source, R.id.login_UserPswd, "field 'Pswded'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_pasworded_look, "field 'lookcb' and method 'onViewClicked'");
    target.lookcb = Utils.castView(view, R.id.login_pasworded_look, "field 'lookcb'", CheckBox.class);
    view2131296941 = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "field 'loginbt' and method 'onViewClicked'");
    target.loginbt = Utils.castView(view, R.id.login_login, "field 'loginbt'", Button.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phoneed_de, "field 'login_phoneed_de' and method 'onViewClicked'");
    target.login_phoneed_de = Utils.castView(view, R.id.login_phoneed_de, "field 'login_phoneed_de'", ImageView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pasworded_de, "field 'login_pasworded_de' and method 'onViewClicked'");
    target.login_pasworded_de = Utils.castView(view, R.id.login_pasworded_de, "field 'login_pasworded_de'", ImageView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_ChangePswd has a listener but no field in LoginActivity, so this local reference is
    // the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.login_ChangePswd, "method 'onViewClicked'");
    view2131296936 = view;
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
    LoginActivity target = this.target;
    // The first call sets target to null, so a second call fails here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Phoneed = null;
    target.Pswded = null;
    target.lookcb = null;
    target.loginbt = null;
    target.login_phoneed_de = null;
    target.login_pasworded_de = null;

    // Removing each listener drops the captured target, so the views no longer call back into the
    // activity.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
