/*
 * Links the activity's fields to views found by id under a source view, and sends clicks on the
 * count text and the reload button to onViewClicked through debouncing listeners. unbind undoes
 * this: it clears the fields, detaches both listeners and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfferMasterListActivity_ViewBinding implements Unbinder {
  private OfferMasterListActivity target;

  private View view2131297025;

  private View view2131296357;

  @UiThread
  public OfferMasterListActivity_ViewBinding(OfferMasterListActivity target) {
    // Without an explicit source view, the views are looked up under the decor view of the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferMasterListActivity_ViewBinding(final OfferMasterListActivity target, View source) {
    this.target = target;

    View view;
    target.offermasterSum = Utils.findRequiredViewAsType(source, R.id.offermaster_sum, "field 'offermasterSum'", TextView.class);
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click method, so the view is cast for the field and
    // also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.offermaster_cansum, "field 'offermasterCansum' and method 'onViewClicked'");
    target.offermasterCansum = Utils.castView(view, R.id.offermaster_cansum, "field 'offermasterCansum'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.Layout = Utils.findRequiredViewAsType(source, R.id.offermaster_layout, "field 'Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferMasterListActivity target = this.target;
    // A second call finds target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offermasterSum = null;
    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.offermasterCansum = null;
    target.Layout = null;

    // Listeners are removed from the kept views so that clicks no longer reach the released
    // activity.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
