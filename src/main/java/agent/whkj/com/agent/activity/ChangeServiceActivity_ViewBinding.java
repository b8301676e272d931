/*
 * Wires a ChangeServiceActivity to its layout: the constructor finds the list, the refresh layout
 * and the button by id, stores them in the activity's fields and sends button clicks to
 * onViewClicked. unbind clears those fields and the listener. The one-argument constructor
 * searches the whole window decor view, so the activity's content view must be set before it runs.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChangeServiceActivity_ViewBinding implements Unbinder {
  private ChangeServiceActivity target;

  private View view7f090018;

  @UiThread
  public ChangeServiceActivity_ViewBinding(ChangeServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeServiceActivity_ViewBinding(final ChangeServiceActivity target, View source) {
    this.target = target;

    View view;
    target.Listview = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'Listview'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, and the view is kept in view7f090018
    // so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ChangeService_bt, "field 'ChangeService_bt' and method 'onViewClicked'");
    target.ChangeService_bt = Utils.castView(view, R.id.ChangeService_bt, "field 'ChangeService_bt'", Button.class);
    view7f090018 = view;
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
    ChangeServiceActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Listview = null;
    target.viewSmartlistSmart = null;
    target.ChangeService_bt = null;

    view7f090018.setOnClickListener(null);
    view7f090018 = null;
  }
}
