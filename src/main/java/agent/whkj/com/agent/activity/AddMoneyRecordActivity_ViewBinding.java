/*
 * Binds the title text, list, refresh layout and content container of the price-raise screen to
 * their views, and clears those fields on unbind.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddMoneyRecordActivity_ViewBinding implements Unbinder {
  private AddMoneyRecordActivity target;

  @UiThread
  public AddMoneyRecordActivity_ViewBinding(AddMoneyRecordActivity target) {
    // The one-argument form searches the activity's decor view, so it only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoneyRecordActivity_ViewBinding(AddMoneyRecordActivity target, View source) {
    this.target = target;

    target.addmoneyTitletv = Utils.findRequiredViewAsType(source, R.id.addmoney_titletv, "field 'addmoneyTitletv'", TextView.class);
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    // The content container is the view that setReloadVisble hides and shows in
    // AddMoneyRecordActivity.
    target.Layout = Utils.findRequiredViewAsType(source, R.id.addmoney_layout, "field 'Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoneyRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addmoneyTitletv = null;
    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.Layout = null;
  }
}
