/*
 * Connects ProfitDetailedActivity to its layout through ButterKnife. The constructor looks up nine
 * views by id and stores them in the activity's fields. It then attaches debounced click listeners
 * to five more views, and all five call the activity's single onViewClicked(View). The five
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * Binding must happen after the activity's content view is set, and unbind may run once, clearing
 * the activity's fields and then the listeners.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProfitDetailedActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private ProfitDetailedActivity target;

    private View viewActionRightTv;
    private View viewNavReset;
    private View viewNavOk;
    private View viewNavStartLayout;
    private View viewNavEndLayout;

    @UiThread
    public ProfitDetailedActivity_ViewBinding(ProfitDetailedActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // inflated window, which needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitDetailedActivity_ViewBinding(final ProfitDetailedActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception carrying the quoted description if the id
        // is absent or the view is of another class. A layout change that drops or retypes one of
        // these views therefore breaks the activity at bind time rather than later.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_layout, "field 'layout'", LinearLayout.class);
        target.SumTv = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_SumTv, "field 'SumTv'", TextView.class);
        target.StartTv = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_nav_StartTv, "field 'StartTv'", TextView.class);
        target.EndTv = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_nav_EndTv, "field 'EndTv'", TextView.class);
        target.MoneyTv = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_MoneyTv, "field 'MoneyTv'", TextView.class);
        // The refresh layout and list come from ids prefixed view_smartlist, not ProfitDetailed,
        // yet they are required, so they must still be present in the layout the activity
        // inflates.
        target.Smart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'Smart'", SmartRefreshLayout.class);
        target.Listview = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'Listview'", ListView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.ProfitDetailed_GridView, "field 'gridView'", GridView.class);
        // The debounced listener drops repeat taps that arrive before the main thread re-enables
        // clicks. The clicked view is forwarded so the one handler can tell the five sources
        // apart.
        view = Utils.findRequiredView(source, R.id.action_right_tv, "method 'onViewClicked'");
        viewActionRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ProfitDetailed__nav_Reset, "method 'onViewClicked'");
        viewNavReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ProfitDetailed__nav_ok, "method 'onViewClicked'");
        viewNavOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ProfitDetailed_nav_StartLayout, "method 'onViewClicked'");
        viewNavStartLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ProfitDetailed_nav_EndLayout, "method 'onViewClicked'");
        viewNavEndLayout = view;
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
        ProfitDetailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind sees null and throws instead of touching
        // the fields twice.
        this.target = null;

        target.drawerLayout = null;
        target.layout = null;
        target.SumTv = null;
        target.StartTv = null;
        target.EndTv = null;
        target.MoneyTv = null;
        target.Smart = null;
        target.Listview = null;
        target.gridView = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views no longer reference it.
        viewActionRightTv.setOnClickListener(null);
        viewActionRightTv = null;
        viewNavReset.setOnClickListener(null);
        viewNavReset = null;
        viewNavOk.setOnClickListener(null);
        viewNavOk = null;
        viewNavStartLayout.setOnClickListener(null);
        viewNavStartLayout = null;
        viewNavEndLayout.setOnClickListener(null);
        viewNavEndLayout = null;
    }
}
