/*
 * Connects MonthsettleActivity's bound fields and its reload-button handler to views found under a
 * root view, and reverses this on unbind. Each field is filled before the activity's onCreate goes
 * on to init and getDate.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MonthsettleActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null on unbind and is used to detect a second call.
     */
    private MonthsettleActivity target;

    /**
     * The reload button is kept here only so that unbind can remove its listener.
     */
    private View reloadbtView;

    @UiThread
    public MonthsettleActivity_ViewBinding(MonthsettleActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthsettleActivity_ViewBinding(final MonthsettleActivity target, View source) {
        this.target = target;

        // This throws if the id is missing or the view has another type, and the message string
        // names the field.
        target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
        target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
        target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
        reloadbtView = view;
        // ButterKnife's debouncing listener forwards the click to onViewClicked, which re-runs
        // getDate.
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
        MonthsettleActivity target = this.target;
        // Because target is cleared on the first call, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewSmartlistRecy = null;
        target.viewSmartlistSmart = null;
        target.viewSmartlistLayout = null;

        // Removing the listener drops the captured activity reference held by the button.
        reloadbtView.setOnClickListener(null);
        reloadbtView = null;
    }
}
