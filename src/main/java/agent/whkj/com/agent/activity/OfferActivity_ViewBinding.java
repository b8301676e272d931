/*
 * Connects OfferActivity's bound fields and its single click handler to views found under a root
 * view, and reverses this on unbind. Each clickable id is found once, stored in a private View
 * field, and given a ButterKnife debouncing listener that passes the clicked view to
 * onViewClicked, where the view's id chooses the action. Where a clickable view is also a field,
 * castView checks its type on the same lookup. unbind clears the activity's fields and then
 * detaches every listener through the stored views.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.widget.progress.MaterialProgressBar;

public class OfferActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null on unbind, so a second unbind can be detected.
     */
    private OfferActivity target;

    /**
     * These fields hold each view that has a click listener, so unbind can remove it; six of them,
     * Reloadbt and the five row layouts, have no matching activity field.
     */
    private View activityOfferLayoutView;
    private View activityOfferBtView;
    private View activityOfferLoadhireLayoutView;
    private View activityOfferCancelView;
    private View activityOfferCloseView;
    private View activityOfferOkView;
    private View reloadbtView;
    private View activityOfferLoadorderlayoutView;
    private View activityOfferLoadtakelayoutView;
    private View activityOfferLoaddoorlayoutView;
    private View activityOfferLoadoklayoutView;
    private View activityOfferLoadacceptlayoutView;

    @UiThread
    public OfferActivity_ViewBinding(OfferActivity target) {
        // The activity's window decor view is the root that the bound ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferActivity_ViewBinding(final OfferActivity target, View source) {
        this.target = target;

        View view;
        // The content layout is both a field and a click target, so one lookup serves both, and
        // the message names the field and the method for the error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.activity_offer_layout, "field 'activity_offer_layout' and method 'onViewClicked'");
        target.activity_offer_layout = view;
        activityOfferLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onViewClicked chooses its action by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType throws when the view is missing or is not an EditText.
        target.Ed = Utils.findRequiredViewAsType(source, R.id.activity_offer_ed, "field 'Ed'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_offer_bt, "field 'Bt' and method 'onViewClicked'");
        // The untyped view from the line above is reused here, so the field and the listener share
        // one lookup.
        target.Bt = Utils.castView(view, R.id.activity_offer_bt, "field 'Bt'", Button.class);
        activityOfferBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Count text views that are not clickable are only assigned and get no listener.
        target.Loadhire = Utils.findRequiredViewAsType(source, R.id.activity_offer_loadhire, "field 'Loadhire'", TextView.class);
        // The hire row is a field and a click target; its click opens the order list with type 1.
        view = Utils.findRequiredView(source, R.id.activity_offer_loadhireLayout, "field 'LoadhireLayout' and method 'onViewClicked'");
        target.LoadhireLayout = Utils.castView(view, R.id.activity_offer_loadhireLayout, "field 'LoadhireLayout'", LinearLayout.class);
        activityOfferLoadhireLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Loadorder = Utils.findRequiredViewAsType(source, R.id.activity_offer_loadorder, "field 'Loadorder'", TextView.class);
        target.Loadtake = Utils.findRequiredViewAsType(source, R.id.activity_offer_loadtake, "field 'Loadtake'", TextView.class);
        target.Loaddoor = Utils.findRequiredViewAsType(source, R.id.activity_offer_loaddoor, "field 'Loaddoor'", TextView.class);
        target.Loadok = Utils.findRequiredViewAsType(source, R.id.activity_offer_loadok, "field 'Loadok'", TextView.class);
        target.Loadaccept = Utils.findRequiredViewAsType(source, R.id.activity_offer_loadaccept, "field 'Loadaccept'", TextView.class);
        // The Cancel, Close and OK rows follow the same pattern as the hire row, each with its own
        // stored view.
        view = Utils.findRequiredView(source, R.id.activity_offer_Cancel, "field 'rCancel' and method 'onViewClicked'");
        target.rCancel = Utils.castView(view, R.id.activity_offer_Cancel, "field 'rCancel'", LinearLayout.class);
        activityOfferCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_offer_Close, "field 'Close' and method 'onViewClicked'");
        target.Close = Utils.castView(view, R.id.activity_offer_Close, "field 'Close'", LinearLayout.class);
        activityOfferCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_offer_OK, "field 'OK' and method 'onViewClicked'");
        target.OK = Utils.castView(view, R.id.activity_offer_OK, "field 'OK'", LinearLayout.class);
        activityOfferOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar and reload layout are only assigned; the activity's setReloadVisble
        // calls decide what they show.
        target.Reloadpg = Utils.findRequiredViewAsType(source, R.id.Reloadpg, "field 'Reloadpg'", MaterialProgressBar.class);
        target.loadviewLayout = Utils.findRequiredViewAsType(source, R.id.view_Reloadview_layout, "field 'loadviewLayout'", RelativeLayout.class);
        target.actionBar1 = Utils.findRequiredViewAsType(source, R.id.action_bar1, "field 'actionBar1'", RelativeLayout.class);
        // The reload button has no field on the activity and is found only to attach the listener
        // that re-runs the counts request.
        view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
        reloadbtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining row layouts are click targets only, and their clicks open the order list
        // with types 2 to 6.
        view = Utils.findRequiredView(source, R.id.activity_offer_loadorderlayout, "method 'onViewClicked'");
        activityOfferLoadorderlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_offer_loadtakelayout, "method 'onViewClicked'");
        activityOfferLoadtakelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_offer_loaddoorlayout, "method 'onViewClicked'");
        activityOfferLoaddoorlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_offer_loadoklayout, "method 'onViewClicked'");
        activityOfferLoadoklayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_offer_loadacceptlayout, "method 'onViewClicked'");
        activityOfferLoadacceptlayoutView = view;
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
        OfferActivity target = this.target;
        // Because target is cleared on the first call, a second unbind fails here instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy, since this.target is already null.
        target.activity_offer_layout = null;
        target.Ed = null;
        target.Bt = null;
        target.Loadhire = null;
        target.LoadhireLayout = null;
        target.Loadorder = null;
        target.Loadtake = null;
        target.Loaddoor = null;
        target.Loadok = null;
        target.Loadaccept = null;
        target.rCancel = null;
        target.Close = null;
        target.OK = null;
        target.Reloadpg = null;
        target.loadviewLayout = null;
        target.actionBar1 = null;

        // Every listener captured the activity, so each one is removed before the stored view is
        // cleared.
        activityOfferLayoutView.setOnClickListener(null);
        activityOfferLayoutView = null;
        activityOfferBtView.setOnClickListener(null);
        activityOfferBtView = null;
        activityOfferLoadhireLayoutView.setOnClickListener(null);
        activityOfferLoadhireLayoutView = null;
        activityOfferCancelView.setOnClickListener(null);
        activityOfferCancelView = null;
        activityOfferCloseView.setOnClickListener(null);
        activityOfferCloseView = null;
        activityOfferOkView.setOnClickListener(null);
        activityOfferOkView = null;
        reloadbtView.setOnClickListener(null);
        reloadbtView = null;
        activityOfferLoadorderlayoutView.setOnClickListener(null);
        activityOfferLoadorderlayoutView = null;
        activityOfferLoadtakelayoutView.setOnClickListener(null);
        activityOfferLoadtakelayoutView = null;
        activityOfferLoaddoorlayoutView.setOnClickListener(null);
        activityOfferLoaddoorlayoutView = null;
        activityOfferLoadoklayoutView.setOnClickListener(null);
        activityOfferLoadoklayoutView = null;
        activityOfferLoadacceptlayoutView.setOnClickListener(null);
        activityOfferLoadacceptlayoutView = null;
    }
}
