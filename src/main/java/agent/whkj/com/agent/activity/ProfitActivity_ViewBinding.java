/*
 * Binds the two earnings text views and the layout of a ProfitActivity, and gives each of three
 * buttons a debouncing click listener. Each listener passes the clicked view to the single
 * onViewClicked method, which uses the view's id to choose the action. Each button with a listener
 * is kept in its own field so unbind can detach exactly those listeners. unbind sets the bound
 * fields to null and throws if it is called a second time.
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

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  private View view2131297068;

  private View view2131297071;

  private View view2131296357;

  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    // Searches the activity window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    View view;
    target.profitMonthtv = Utils.findRequiredViewAsType(source, R.id.profit_monthtv, "field 'profitMonthtv'", TextView.class);
    target.profitAlltv = Utils.findRequiredViewAsType(source, R.id.profit_alltv, "field 'profitAlltv'", TextView.class);
    target.profitLayout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'profitLayout'", LinearLayout.class);
    // The required lookup fails when the id is absent, and the quoted method name appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.profit_detailed, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view p0 is passed on because the activity switches on its id; the profit_query and
        // reload listeners below do the same.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_query, "method 'onViewClicked'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ProfitActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitMonthtv = null;
    target.profitAlltv = null;
    target.profitLayout = null;

    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
