/*
 * Binds SelectActivity's views by id into its fields and routes clicks on the search button to
 * onViewClicked; unbind undoes this. The one-argument constructor searches from the window's decor
 * view, so it must run after setContentView.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  private View selectBtView;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup passes a description of the field it fills, naming it if the view
    // cannot be bound.
    target.SelectEd = Utils.findRequiredViewAsType(source, R.id.Select_ed, "field 'SelectEd'", EditText.class);
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.Select_bt, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    selectBtView = view;
    // Debounces rapid repeat clicks. onViewClicked then applies its own isClickAllowed check.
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
    SelectActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SelectEd = null;
    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.viewSmartlistLayout = null;

    selectBtView.setOnClickListener(null);
    selectBtView = null;
  }
}
