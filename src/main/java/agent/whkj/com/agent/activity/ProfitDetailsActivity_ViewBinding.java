/*
 * Binds ProfitDetailsActivity to its layout. The constructor fills eleven view fields of the
 * activity by id and attaches one debounced listener to the reload button, which calls the
 * activity's no-argument onViewClicked. unbind reverses this once, clearing the fields and the
 * listener, and a second call throws.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfitDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is the guard against unbinding twice.
     */
    private ProfitDetailsActivity target;

    private View viewReloadbt;

    @UiThread
    public ProfitDetailsActivity_ViewBinding(ProfitDetailsActivity target) {
        // The decor view is the lookup root, so this constructor only works once the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitDetailsActivity_ViewBinding(final ProfitDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the id is missing or the view is not a
        // TextView, so layout edits surface at bind time.
        target.ProfitDetailsOrderType = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_OrderType, "field 'ProfitDetailsOrderType'", TextView.class);
        target.ProfitDetailsOrderMoney = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_OrderMoney, "field 'ProfitDetailsOrderMoney'", TextView.class);
        target.ProfitDetailsOrderId = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_OrderId, "field 'ProfitDetailsOrderId'", TextView.class);
        target.ProfitDetailsTotalPrice = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_total_price, "field 'ProfitDetailsTotalPrice'", TextView.class);
        target.ProfitDetailsOtherPrice = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_other_price, "field 'ProfitDetailsOtherPrice'", TextView.class);
        target.ProfitDetailsLastPrice = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_last_price, "field 'ProfitDetailsLastPrice'", TextView.class);
        target.ProfitDetailsClearingDate = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_clearing_date, "field 'ProfitDetailsClearingDate'", TextView.class);
        target.ProfitDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_customer, "field 'ProfitDetailsCustomer'", TextView.class);
        target.ProfitDetailsReferrer = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_referrer, "field 'ProfitDetailsReferrer'", TextView.class);
        target.ProfitDetailsReferrerCode = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_referrer_code, "field 'ProfitDetailsReferrerCode'", TextView.class);
        // This must be a ScrollView, the type of both the layout's view and the activity's field.
        target.ProfitDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ProfitDetails_layout, "field 'ProfitDetailsLayout'", ScrollView.class);
        // The reload button is a required view, so the layout must contain a Reloadbt view or
        // binding fails.
        view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
        viewReloadbt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because the handler takes no argument. The
                // debounce drops taps repeated before the main thread re-enables clicks.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the null check.
        this.target = null;

        target.ProfitDetailsOrderType = null;
        target.ProfitDetailsOrderMoney = null;
        target.ProfitDetailsOrderId = null;
        target.ProfitDetailsTotalPrice = null;
        target.ProfitDetailsOtherPrice = null;
        target.ProfitDetailsLastPrice = null;
        target.ProfitDetailsClearingDate = null;
        target.ProfitDetailsCustomer = null;
        target.ProfitDetailsReferrer = null;
        target.ProfitDetailsReferrerCode = null;
        target.ProfitDetailsLayout = null;

        // Removing the listener releases the anonymous class holding the activity, which the view
        // would otherwise keep reachable.
        viewReloadbt.setOnClickListener(null);
        viewReloadbt = null;
    }
}
