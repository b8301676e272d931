/*
 * Binds the views of a finished-order screen into fields of a FinishedOrderActivity and sends
 * clicks from ten of those views to the activity's single onViewClicked method. The constructor
 * looks up each view by resource id under a source view, casts it and assigns it to the activity.
 * Each click-wired view is also kept in a private field of its own, because unbind later has to
 * reach it to detach its listener. The required order is: construct once the layout is in place,
 * then call unbind once when the views are no longer needed.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release every
 * binding with one unbind call.
 */
public class FinishedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null as its marker that the bindings
   * have already been cleared.
   */
  private FinishedOrderActivity target;

  /**
   * Each field of this kind holds one view that got a click listener, and unbind reads it to
   * remove that listener. Three of them (action_right_tv, Reloadbt and finished_copyOrderCode)
   * have no matching activity field, so these fields are the only reference to them here.
   */
  private View view2131296624;

  private View view2131296629;

  private View view2131296620;

  private View view2131296617;

  private View view2131296630;

  private View view2131296605;

  private View view2131296599;

  private View view2131296421;

  private View view2131296357;

  private View view2131296619;

  /**
   * Searches the whole window through its decor view, so it has to run after the activity's
   * content view is set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public FinishedOrderActivity_ViewBinding(FinishedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field on the given activity and attaches listeners, all on the UI thread.
   * Any id missing from source, or a view of the wrong class, makes ButterKnife throw with the
   * quoted field description in the message.
   */
  @UiThread
  public FinishedOrderActivity_ViewBinding(final FinishedOrderActivity target, View source) {
    this.target = target;

    // Reused for each click-wired view, so one lookup result can both fill the activity field and
    // get a listener.
    View view;
    // Plain field bindings like this one use a single call that finds the view and checks its
    // type; the quoted string only serves as the error description.
    target.Titlestatus = Utils.findRequiredViewAsType(source, R.id.finished_titlestatus, "field 'Titlestatus'", TextView.class);
    target.Titlestatusremark = Utils.findRequiredViewAsType(source, R.id.finished_titlestatusremark, "field 'Titlestatusremark'", TextView.class);
    target.Titlelayout = Utils.findRequiredViewAsType(source, R.id.finished_titlelayout, "field 'Titlelayout'", RelativeLayout.class);
    target.LeftSum = Utils.findRequiredViewAsType(source, R.id.finished_LeftSum, "field 'LeftSum'", TextView.class);
    target.Title2left = Utils.findRequiredViewAsType(source, R.id.finished_title2left, "field 'Title2left'", LinearLayout.class);
    target.RightSum = Utils.findRequiredViewAsType(source, R.id.finished_RightSum, "field 'RightSum'", TextView.class);
    target.Title2right = Utils.findRequiredViewAsType(source, R.id.finished_title2right, "field 'Title2right'", LinearLayout.class);
    target.Titlelayout2 = Utils.findRequiredViewAsType(source, R.id.finished_titlelayout2, "field 'Titlelayout2'", LinearLayout.class);
    // Click-wired views are found first and cast second, unlike plain fields, because the uncast
    // View is needed again for the listener. The description names both the field and
    // onViewClicked, so a failure message points at both bindings.
    view = Utils.findRequiredView(source, R.id.finished_img, "field 'Imgview' and method 'onViewClicked'");
    target.Imgview = Utils.castView(view, R.id.finished_img, "field 'Imgview'", ImageView.class);
    // Stored so unbind can later clear this view's listener.
    view2131296624 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its shared
    // enabled flag is reset on the main thread, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method, so the activity must
        // tell the sources apart by the clicked view's id. The anonymous class captures target,
        // which ties the view to the activity until unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    target.Masternametv = Utils.findRequiredViewAsType(source, R.id.finished_mastername, "field 'Masternametv'", TextView.class);
    target.Mastertv = Utils.findRequiredViewAsType(source, R.id.finished_masterlv, "field 'Mastertv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finished_masterphone, "field 'Masterphone' and method 'onViewClicked'");
    target.Masterphone = Utils.castView(view, R.id.finished_masterphone, "field 'Masterphone'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Masterlayout = Utils.findRequiredViewAsType(source, R.id.finished_masterlayout, "field 'Masterlayout'", RelativeLayout.class);
    target.Finishptsumtv = Utils.findRequiredViewAsType(source, R.id.finished_finishptsumtv, "field 'Finishptsumtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finished_finishptlayout, "field 'Finishptlayout' and method 'onViewClicked'");
    target.Finishptlayout = Utils.castView(view, R.id.finished_finishptlayout, "field 'Finishptlayout'", RelativeLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.CommentTv = Utils.findRequiredViewAsType(source, R.id.finished_comment_tv, "field 'CommentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finished_comment, "field 'CommentLayout' and method 'onViewClicked'");
    target.CommentLayout = Utils.castView(view, R.id.finished_comment, "field 'CommentLayout'", RelativeLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund row is bound and made clickable in the same way; its behaviour depends only on
    // how onViewClicked handles the finished_refund id.
    view = Utils.findRequiredView(source, R.id.finished_refund, "field 'refundlayout' and method 'onViewClicked'");
    target.refundlayout = Utils.castView(view, R.id.finished_refund, "field 'refundlayout'", RelativeLayout.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.OrderStatus = Utils.findRequiredViewAsType(source, R.id.finished_OrderStatus, "field 'OrderStatus'", TextView.class);
    target.OfferCode = Utils.findRequiredViewAsType(source, R.id.finished_OfferCode, "field 'OfferCode'", TextView.class);
    target.OfferMoney = Utils.findRequiredViewAsType(source, R.id.finished_OfferMoney, "field 'OfferMoney'", TextView.class);
    target.ServiceCode = Utils.findRequiredViewAsType(source, R.id.finished_ServiceCode, "field 'ServiceCode'", TextView.class);
    target.Addmoneysum = Utils.findRequiredViewAsType(source, R.id.finished_Addmoneysum, "field 'Addmoneysum'", TextView.class);
    target.CommodityType = Utils.findRequiredViewAsType(source, R.id.finished_CommodityType, "field 'CommodityType'", TextView.class);
    target.finished_Arrival = Utils.findRequiredViewAsType(source, R.id.finished_Arrival, "field 'finished_Arrival'", LinearLayout.class);
    // Only the RecyclerView reference is assigned here; its adapter and layout manager are set
    // elsewhere.
    target.Listview = Utils.findRequiredViewAsType(source, R.id.finished_List, "field 'Listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finished_UserPhone, "field 'UserPhonetv' and method 'onViewClicked'");
    target.UserPhonetv = Utils.castView(view, R.id.finished_UserPhone, "field 'UserPhonetv'", TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.UserNametv = Utils.findRequiredViewAsType(source, R.id.finished_UserName, "field 'UserNametv'", TextView.class);
    target.UserAddress = Utils.findRequiredViewAsType(source, R.id.finished_UserAddress, "field 'UserAddress'", TextView.class);
    target.UserAsk = Utils.findRequiredViewAsType(source, R.id.finished_UserAsk, "field 'UserAsk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finished_TakeGoodscallPhone, "field 'TakeGoodsPhone' and method 'onViewClicked'");
    target.TakeGoodsPhone = Utils.castView(view, R.id.finished_TakeGoodscallPhone, "field 'TakeGoodsPhone'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TakeWaresType = Utils.findRequiredViewAsType(source, R.id.finished_TakeWaresType, "field 'TakeWaresType'", TextView.class);
    target.WaresType = Utils.findRequiredViewAsType(source, R.id.finished_WaresType, "field 'WaresType'", TextView.class);
    target.WaresSum = Utils.findRequiredViewAsType(source, R.id.finished_WaresSum, "field 'WaresSum'", TextView.class);
    target.WaresPay = Utils.findRequiredViewAsType(source, R.id.finished_WaresPay, "field 'WaresPay'", TextView.class);
    target.WaresAddress = Utils.findRequiredViewAsType(source, R.id.finished_WaresAddress, "field 'WaresAddress'", TextView.class);
    target.WaresLogistics = Utils.findRequiredViewAsType(source, R.id.finished_WaresLogistics, "field 'WaresLogistics'", TextView.class);
    target.WaresLogisticsCode = Utils.findRequiredViewAsType(source, R.id.finished_WaresLogisticsCode, "field 'WaresLogisticsCode'", TextView.class);
    target.Asktv = Utils.findRequiredViewAsType(source, R.id.finished_Ask, "field 'Asktv'", TextView.class);
    // The scroll view is bound like any other field; nothing here changes its visibility or scroll
    // position.
    target.FinishedLayout = Utils.findRequiredViewAsType(source, R.id.finished_layout, "field 'FinishedLayout'", ScrollView.class);
    target.finishedWaresSumlayout = Utils.findRequiredViewAsType(source, R.id.finished_WaresSumlayout, "field 'finishedWaresSumlayout'", LinearLayout.class);
    target.finishedWaresPaylayout = Utils.findRequiredViewAsType(source, R.id.finished_WaresPaylayout, "field 'finishedWaresPaylayout'", LinearLayout.class);
    target.finishedWaresLogisticslayout = Utils.findRequiredViewAsType(source, R.id.finished_WaresLogisticslayout, "field 'finishedWaresLogisticslayout'", LinearLayout.class);
    target.finishedWaresLogisticsCodelayout = Utils.findRequiredViewAsType(source, R.id.finished_WaresLogisticsCodelayout, "field 'finishedWaresLogisticsCodelayout'", LinearLayout.class);
    target.finished_TakeGoods = Utils.findRequiredViewAsType(source, R.id.finished_TakeGoods, "field 'finished_TakeGoods'", LinearLayout.class);
    target.finishedTakegoodsname = Utils.findRequiredViewAsType(source, R.id.finished_takegoodsname, "field 'finishedTakegoodsname'", TextView.class);
    target.WantServiceTime = Utils.findRequiredViewAsType(source, R.id.finished_WantServiceTime, "field 'WantServiceTime'", TextView.class);
    target.finishedTakegoodslayout2 = Utils.findRequiredViewAsType(source, R.id.finished_Takegoodslayout2, "field 'finishedTakegoodslayout2'", LinearLayout.class);
    target.finishedTakegoodsphone = Utils.findRequiredViewAsType(source, R.id.finished_takegoodsphone, "field 'finishedTakegoodsphone'", TextView.class);
    target.finishedTakegoodsphonelayout = Utils.findRequiredViewAsType(source, R.id.finished_takegoodsphonelayout, "field 'finishedTakegoodsphonelayout'", LinearLayout.class);
    target.finished_getgoodlay = Utils.findRequiredViewAsType(source, R.id.finished_getgoodlay, "field 'finished_getgoodlay'", RelativeLayout.class);
    target.finished_getgoodtv = Utils.findRequiredViewAsType(source, R.id.finished_getgoodtv, "field 'finished_getgoodtv'", TextView.class);
    // Bound for its click only: the activity gets no field for this view. The description
    // therefore names the method alone, and this class keeps the sole reference.
    view = Utils.findRequiredView(source, R.id.action_right_tv, "method 'onViewClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another listener-only binding; taps on this view also go to onViewClicked, which has to
    // recognise the Reloadbt id.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener-only binding. If a view is added before this point, its field must also be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.finished_copyOrderCode, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Because of CallSuper, any class that overrides
   * this method has to call it. It may run only once per instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinishedOrderActivity target = this.target;
    // A second call fails here, before anything is touched, because the first call already nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that if one of them throws, a repeat call still reports
    // the bindings as cleared rather than running twice.
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity stops holding the view
    // tree. Any activity code that reads these fields after unbind gets null. The three
    // listener-only views have no field and are absent from this list.
    target.Titlestatus = null;
    target.Titlestatusremark = null;
    target.Titlelayout = null;
    target.LeftSum = null;
    target.Title2left = null;
    target.RightSum = null;
    target.Title2right = null;
    target.Titlelayout2 = null;
    target.Imgview = null;
    target.Masternametv = null;
    target.Mastertv = null;
    target.Masterphone = null;
    target.Masterlayout = null;
    target.Finishptsumtv = null;
    target.Finishptlayout = null;
    target.CommentTv = null;
    target.CommentLayout = null;
    target.refundlayout = null;
    target.OrderStatus = null;
    target.OfferCode = null;
    target.OfferMoney = null;
    target.ServiceCode = null;
    target.Addmoneysum = null;
    target.CommodityType = null;
    target.finished_Arrival = null;
    target.Listview = null;
    target.UserPhonetv = null;
    target.UserNametv = null;
    target.UserAddress = null;
    target.UserAsk = null;
    target.TakeGoodsPhone = null;
    target.TakeWaresType = null;
    target.WaresType = null;
    target.WaresSum = null;
    target.WaresPay = null;
    target.WaresAddress = null;
    target.WaresLogistics = null;
    target.WaresLogisticsCode = null;
    target.Asktv = null;
    target.FinishedLayout = null;
    target.finishedWaresSumlayout = null;
    target.finishedWaresPaylayout = null;
    target.finishedWaresLogisticslayout = null;
    target.finishedWaresLogisticsCodelayout = null;
    target.finished_TakeGoods = null;
    target.finishedTakegoodsname = null;
    target.WantServiceTime = null;
    target.finishedTakegoodslayout2 = null;
    target.finishedTakegoodsphone = null;
    target.finishedTakegoodsphonelayout = null;
    target.finished_getgoodlay = null;
    target.finished_getgoodtv = null;

    // Each listener holds the activity through its captured target, so removing it breaks the
    // view-to-activity reference. Nulling the field afterwards drops this binder's own reference,
    // and every view field is reset this way.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296619.setOnClickListener(null);
    // This is the last click-wired view. The ten pairs above match the ten setOnClickListener
    // calls in the constructor one for one.
    view2131296619 = null;
  }
}
