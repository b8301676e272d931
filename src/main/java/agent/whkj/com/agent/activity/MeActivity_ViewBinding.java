/*
 * Binds MeActivity's five profile views and two click sources under a root view, and unbind undoes
 * it once. The five views are cast straight into the activity's fields. The password row and the
 * reload button are kept here only so their listeners can be removed later. Both listeners call
 * target.onViewClicked(View) with the clicked view.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  private View changepswLayView;
  private View reloadbtView;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target) {
    // The decor view is the search root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.mePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mePhone'", TextView.class);
    target.meCity = Utils.findRequiredViewAsType(source, R.id.me_city, "field 'meCity'", TextView.class);
    target.meControlcity = Utils.findRequiredViewAsType(source, R.id.me_controlcity, "field 'meControlcity'", TextView.class);
    target.me_layout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'me_layout'", LinearLayout.class);
    View view;
    // This id has no field in the activity; the view is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.me_changepsw_lay, "method 'onViewClicked'");
    changepswLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    reloadbtView = view;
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
    MeActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meName = null;
    target.mePhone = null;
    target.meCity = null;
    target.meControlcity = null;
    target.me_layout = null;

    // Removing the listeners drops their reference to the captured activity before the copies are
    // nulled.
    changepswLayView.setOnClickListener(null);
    changepswLayView = null;
    reloadbtView.setOnClickListener(null);
    reloadbtView = null;
  }
}
