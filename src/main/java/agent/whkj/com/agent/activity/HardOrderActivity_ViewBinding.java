/*
 * Connects HardOrderActivity's annotated fields and its click handler to the views of the
 * activity's layout. The constructor finds each id in the source view, casts it to the field's
 * type and assigns it. For the eight clickable ids it also installs a debouncing listener that
 * forwards to onViewClicked. Three of the clickable views are also activity fields; the other five
 * are referenced only here. unbind undoes all of this and works once per binding.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HardOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HardOrderActivity target;

  /**
   * Each clickable view is held so unbind can detach its listener. For the phone, left, right,
   * copy and reload views, these are the only references kept.
   */
  private View viewRefund;

  private View viewComment;

  private View viewCopyOrderCode;

  private View viewFinishptlayout;

  private View viewRightLayout;

  private View viewMasterphone;

  private View viewLeftLayout;

  private View viewReloadbt;

  @UiThread
  public HardOrderActivity_ViewBinding(HardOrderActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardOrderActivity_ViewBinding(final HardOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.Typetv = Utils.findRequiredViewAsType(source, R.id.hardorder_OrderType, "field 'Typetv'", TextView.class);
    target.LoadTimetv = Utils.findRequiredViewAsType(source, R.id.hardorder_OrderLoadTime, "field 'LoadTimetv'", TextView.class);
    target.offermasterlayout = Utils.findRequiredViewAsType(source, R.id.hardorder_offermasterlayout, "field 'offermasterlayout'", LinearLayout.class);
    // One local is reused for each clickable view, and its value is copied into the matching view
    // field before the next lookup.
    View view;
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.hardorder_refund, "field 'hardorder_refund' and method 'onViewClicked'");
    target.hardorder_refund = Utils.castView(view, R.id.hardorder_refund, "field 'hardorder_refund'", RelativeLayout.class);
    viewRefund = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it.
    // onViewClicked then applies its own isClickAllowed check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atherimglayout = Utils.findRequiredViewAsType(source, R.id.hardorder_atherimglayout, "field 'atherimglayout'", LinearLayout.class);
    target.TitleLayout = Utils.findRequiredViewAsType(source, R.id.hardorder_TitleLayout, "field 'TitleLayout'", RelativeLayout.class);
    target.masterlayout = Utils.findRequiredViewAsType(source, R.id.hardorder_masterlayout, "field 'masterlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hardorder_finishptlayout, "field 'finishptlayout' and method 'onViewClicked'");
    target.finishptlayout = Utils.castView(view, R.id.hardorder_finishptlayout, "field 'finishptlayout'", RelativeLayout.class);
    viewFinishptlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hardorder_comment, "field 'commentlayout' and method 'onViewClicked'");
    target.commentlayout = Utils.castView(view, R.id.hardorder_comment, "field 'commentlayout'", RelativeLayout.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LeftSumtv = Utils.findRequiredViewAsType(source, R.id.activity_hardorder_LeftSum, "field 'LeftSumtv'", TextView.class);
    target.Addmoneysum = Utils.findRequiredViewAsType(source, R.id.hardorder_Addmoneysum, "field 'Addmoneysum'", TextView.class);
    target.RightSumtv = Utils.findRequiredViewAsType(source, R.id.hardorder_RightSum, "field 'RightSumtv'", TextView.class);
    target.finishptsumtv = Utils.findRequiredViewAsType(source, R.id.hardorder_finishptsumtv, "field 'finishptsumtv'", TextView.class);
    target.comment_tv = Utils.findRequiredViewAsType(source, R.id.hardorder_comment_tv, "field 'comment_tv'", TextView.class);
    target.ServiceCodetv = Utils.findRequiredViewAsType(source, R.id.hardorder_ServiceCode, "field 'ServiceCodetv'", TextView.class);
    target.OrderStatustv = Utils.findRequiredViewAsType(source, R.id.hardorder_OrderStatus, "field 'OrderStatustv'", TextView.class);
    target.mastername = Utils.findRequiredViewAsType(source, R.id.hardorder_mastername, "field 'mastername'", TextView.class);
    target.masterlv = Utils.findRequiredViewAsType(source, R.id.hardorder_masterlv, "field 'masterlv'", TextView.class);
    target.OrderCodetv = Utils.findRequiredViewAsType(source, R.id.hardorder_OrderCode, "field 'OrderCodetv'", TextView.class);
    target.OrderMoneytv = Utils.findRequiredViewAsType(source, R.id.hardorder_OrderMoney, "field 'OrderMoneytv'", TextView.class);
    target.WantServiceTimetv = Utils.findRequiredViewAsType(source, R.id.hardorder_WantServiceTime, "field 'WantServiceTimetv'", TextView.class);
    target.BudgetMoneytv = Utils.findRequiredViewAsType(source, R.id.hardorder_BudgetMoney, "field 'BudgetMoneytv'", TextView.class);
    target.ServiceAddresstv = Utils.findRequiredViewAsType(source, R.id.hardorder_ServiceAddress, "field 'ServiceAddresstv'", TextView.class);
    target.Asktv = Utils.findRequiredViewAsType(source, R.id.hardorder_Ask, "field 'Asktv'", TextView.class);
    target.Masterimage = Utils.findRequiredViewAsType(source, R.id.hardorder_img, "field 'Masterimage'", ImageView.class);
    target.AtherImg = Utils.findRequiredViewAsType(source, R.id.hardorder_AtherImg, "field 'AtherImg'", RecyclerView.class);
    target.Layout = Utils.findRequiredViewAsType(source, R.id.activity_hardorder_layout, "field 'Layout'", ScrollView.class);
    // The call button has no activity field, so it is only looked up, wired to the handler and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.hardorder_masterphone, "method 'onViewClicked'");
    viewMasterphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hardorder_LeftLayout, "method 'onViewClicked'");
    viewLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hardorder_RightLayout, "method 'onViewClicked'");
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hardorder_copyOrderCode, "method 'onViewClicked'");
    viewCopyOrderCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reload button. Its tap reaches the Reloadbt case, which calls getdate again.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    viewReloadbt = view;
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
    HardOrderActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call fails at once instead of
    // clearing again.
    this.target = null;

    // Nulls each bound field so the activity stops referring to views of its layout after
    // unbinding.
    target.Typetv = null;
    target.LoadTimetv = null;
    target.offermasterlayout = null;
    target.hardorder_refund = null;
    target.atherimglayout = null;
    target.TitleLayout = null;
    target.masterlayout = null;
    target.finishptlayout = null;
    target.commentlayout = null;
    target.LeftSumtv = null;
    target.Addmoneysum = null;
    target.RightSumtv = null;
    target.finishptsumtv = null;
    target.comment_tv = null;
    target.ServiceCodetv = null;
    target.OrderStatustv = null;
    target.mastername = null;
    target.masterlv = null;
    target.OrderCodetv = null;
    target.OrderMoneytv = null;
    target.WantServiceTimetv = null;
    target.BudgetMoneytv = null;
    target.ServiceAddresstv = null;
    target.Asktv = null;
    target.Masterimage = null;
    target.AtherImg = null;
    target.Layout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity. The field is then nulled so the binding no longer refers to the view.
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewCopyOrderCode.setOnClickListener(null);
    viewCopyOrderCode = null;
    viewFinishptlayout.setOnClickListener(null);
    viewFinishptlayout = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewMasterphone.setOnClickListener(null);
    viewMasterphone = null;
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
    viewReloadbt.setOnClickListener(null);
    viewReloadbt = null;
  }
}
