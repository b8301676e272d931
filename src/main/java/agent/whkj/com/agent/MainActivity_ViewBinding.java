/*
 * Butter Knife view binding for MainActivity. The constructor looks up each required view under
 * the given root, stores it on the activity's fields and attaches debouncing click listeners that
 * forward to target.onViewClicked. The private view fields keep every view that received a
 * listener, so that unbind can detach it. unbind clears the activity's view fields and the
 * listeners, and it works only once: a second call throws IllegalStateException. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 */
package agent.whkj.com.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's views and sends the home and drawer clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * Each view that gets a click listener is kept in one of these fields, from here to
   * viewNavLogout, so unbind can remove its listener; the activity itself may not hold these
   * views.
   */
  private View viewReloadbt;

  private View viewActionLeftLay;

  private View viewActionRightImg;

  private View viewMainWaitinghireLayout;

  private View viewMainComplaintLayout;

  private View viewMainTedayUser;

  private View viewMainTedayMaster;

  private View viewMainTedayOfferSum;

  private View viewMainAllUserSumSumlayout;

  private View viewMainAllMasterSumlayout;

  private View viewMainAllOfferSumSumlayout;

  private View viewNavMe;

  private View viewNavOrder;

  private View viewNavSlideshow;

  private View viewNavUser;

  private View viewNavMaster;

  private View viewNavStaff;

  private View viewNavProfit;

  private View viewNavStatistics;

  private View viewNavInvitation;

  private View viewNavData;

  private View viewNavLogout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so every required id must exist somewhere in the window's
    // hierarchy once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets a listener, and that may also be cast into
    // an activity field.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text is used only in that message.
    target.mainWaitingOrderSumtv = Utils.findRequiredViewAsType(source, R.id.main_WaitingOrder_sumtv, "field 'mainWaitingOrderSumtv'", TextView.class);
    target.mainComplaintSumtv = Utils.findRequiredViewAsType(source, R.id.main_Complaint_sumtv, "field 'mainComplaintSumtv'", TextView.class);
    target.mainTedayUserSumtv = Utils.findRequiredViewAsType(source, R.id.main_TedayUser_sumtv, "field 'mainTedayUserSumtv'", TextView.class);
    target.mainTedayMasterSumtv = Utils.findRequiredViewAsType(source, R.id.main_TedayMaster_sumtv, "field 'mainTedayMasterSumtv'", TextView.class);
    // Only the id decides which view is bound: the field named for orders receives the view with
    // the OfferSum id.
    target.mainTedayOrderSumSumtv = Utils.findRequiredViewAsType(source, R.id.main_TedayOfferSum_sumtv, "field 'mainTedayOrderSumSumtv'", TextView.class);
    target.mainAllUserSumSumtv = Utils.findRequiredViewAsType(source, R.id.main_AllUserSum_sumtv, "field 'mainAllUserSumSumtv'", TextView.class);
    target.mainAllMasterSumtv = Utils.findRequiredViewAsType(source, R.id.main_AllMaster_sumtv, "field 'mainAllMasterSumtv'", TextView.class);
    target.mainAllOrderSumSumtv = Utils.findRequiredViewAsType(source, R.id.main_AllOfferSum_sumtv, "field 'mainAllOrderSumSumtv'", TextView.class);
    target.mainThisMonthIncome = Utils.findRequiredViewAsType(source, R.id.main_ThisMonthIncome, "field 'mainThisMonthIncome'", TextView.class);
    target.mainLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.main_LastMonthIncome, "field 'mainLastMonthIncome'", TextView.class);
    target.mainThisYearIncome = Utils.findRequiredViewAsType(source, R.id.main_ThisYearIncome, "field 'mainThisYearIncome'", TextView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", ScrollView.class);
    target.actionPeopleName = Utils.findRequiredViewAsType(source, R.id.action_people_name, "field 'actionPeopleName'", TextView.class);
    target.actionLeft = Utils.findRequiredViewAsType(source, R.id.action_left, "field 'actionLeft'", ImageView.class);
    // Views that need both a field and a listener are looked up once with findRequiredView, and
    // castView then checks the type before the activity field is assigned.
    view = Utils.findRequiredView(source, R.id.action_right_img, "field 'actionred' and method 'onViewClicked'");
    target.actionred = Utils.castView(view, R.id.action_right_img, "field 'actionred'", ImageView.class);
    // Keeping the same View privately lets unbind clear its listener even after the activity field
    // has been nulled.
    viewActionRightImg = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it after the first one, so a quick double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which is the only way onViewClicked can tell the many
        // click sources apart.
        target.onViewClicked(p0);
      }
    });
    // The drawer layout and the navigation view are bound as plain fields; no listener is attached
    // to either here.
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.main_nav_view = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'main_nav_view'", NavigationView.class);
    target.nav_UserName = Utils.findRequiredViewAsType(source, R.id.nav_UserName, "field 'nav_UserName'", TextView.class);
    // navStaff, nav_Invitation and nav_Profit are also exposed as activity fields, unlike the
    // drawer entries bound further down, which are click sources only.
    view = Utils.findRequiredView(source, R.id.nav_Staff, "field 'navStaff' and method 'onViewClicked'");
    target.navStaff = Utils.castView(view, R.id.nav_Staff, "field 'navStaff'", LinearLayout.class);
    viewNavStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Invitation, "field 'nav_Invitation' and method 'onViewClicked'");
    target.nav_Invitation = Utils.castView(view, R.id.nav_Invitation, "field 'nav_Invitation'", LinearLayout.class);
    viewNavInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Profit, "field 'nav_Profit' and method 'onViewClicked'");
    target.nav_Profit = Utils.castView(view, R.id.nav_Profit, "field 'nav_Profit'", LinearLayout.class);
    viewNavProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainProfitlayout is bound without a listener, unlike nav_Profit above.
    target.mainProfitlayout = Utils.findRequiredViewAsType(source, R.id.main_profitlayout, "field 'mainProfitlayout'", LinearLayout.class);
    // From here on the views need only a listener, so they are neither cast nor stored on the
    // activity; the private field is their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    viewReloadbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // action_left_lay receives the clicks, while actionLeft was bound earlier as a field only,
    // with no listener.
    view = Utils.findRequiredView(source, R.id.action_left_lay, "method 'onViewClicked'");
    viewActionLeftLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable summary containers from here to main_AllOfferSum_sumlayout are separate views
    // from the *_sumtv TextViews bound at the top, which have no listener.
    view = Utils.findRequiredView(source, R.id.main_Waitinghire_layout, "method 'onViewClicked'");
    viewMainWaitinghireLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_Complaint_layout, "method 'onViewClicked'");
    viewMainComplaintLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_TedayUser, "method 'onViewClicked'");
    viewMainTedayUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_TedayMaster, "method 'onViewClicked'");
    viewMainTedayMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_TedayOfferSum, "method 'onViewClicked'");
    viewMainTedayOfferSum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_AllUserSum_sumlayout, "method 'onViewClicked'");
    viewMainAllUserSumSumlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_AllMaster_sumlayout, "method 'onViewClicked'");
    viewMainAllMasterSumlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_AllOfferSum_sumlayout, "method 'onViewClicked'");
    viewMainAllOfferSumSumlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining drawer entries have no activity field; each one only reports clicks.
    view = Utils.findRequiredView(source, R.id.nav_Me, "method 'onViewClicked'");
    viewNavMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Order, "method 'onViewClicked'");
    viewNavOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Slideshow, "method 'onViewClicked'");
    viewNavSlideshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_User, "method 'onViewClicked'");
    viewNavUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Master, "method 'onViewClicked'");
    viewNavMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Statistics, "method 'onViewClicked'");
    viewNavStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Data, "method 'onViewClicked'");
    viewNavData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout is wired like every other entry; what a click does is decided entirely inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.nav_Logout, "method 'onViewClicked'");
    viewNavLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this one so that these clears still
   * happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a repeated call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding object no longer holds the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to views; code that reads these fields
    // after unbind will see null.
    target.mainWaitingOrderSumtv = null;
    target.mainComplaintSumtv = null;
    target.mainTedayUserSumtv = null;
    target.mainTedayMasterSumtv = null;
    target.mainTedayOrderSumSumtv = null;
    target.mainAllUserSumSumtv = null;
    target.mainAllMasterSumtv = null;
    target.mainAllOrderSumSumtv = null;
    target.mainThisMonthIncome = null;
    target.mainLastMonthIncome = null;
    target.mainThisYearIncome = null;
    target.main_layout = null;
    target.actionPeopleName = null;
    target.actionLeft = null;
    target.actionred = null;
    target.drawer_layout = null;
    target.main_nav_view = null;
    target.nav_UserName = null;
    target.navStaff = null;
    target.nav_Invitation = null;
    target.nav_Profit = null;
    target.mainProfitlayout = null;

    // Each listener's anonymous class captures target, so removing the listener stops the view
    // from keeping the activity reachable.
    viewActionRightImg.setOnClickListener(null);
    viewActionRightImg = null;
    viewNavStaff.setOnClickListener(null);
    viewNavStaff = null;
    viewNavInvitation.setOnClickListener(null);
    viewNavInvitation = null;
    viewNavProfit.setOnClickListener(null);
    viewNavProfit = null;
    viewReloadbt.setOnClickListener(null);
    viewReloadbt = null;
    viewActionLeftLay.setOnClickListener(null);
    viewActionLeftLay = null;
    viewMainWaitinghireLayout.setOnClickListener(null);
    viewMainWaitinghireLayout = null;
    viewMainComplaintLayout.setOnClickListener(null);
    viewMainComplaintLayout = null;
    viewMainTedayUser.setOnClickListener(null);
    viewMainTedayUser = null;
    viewMainTedayMaster.setOnClickListener(null);
    viewMainTedayMaster = null;
    viewMainTedayOfferSum.setOnClickListener(null);
    viewMainTedayOfferSum = null;
    viewMainAllUserSumSumlayout.setOnClickListener(null);
    viewMainAllUserSumSumlayout = null;
    viewMainAllMasterSumlayout.setOnClickListener(null);
    viewMainAllMasterSumlayout = null;
    viewMainAllOfferSumSumlayout.setOnClickListener(null);
    viewMainAllOfferSumSumlayout = null;
    viewNavMe.setOnClickListener(null);
    viewNavMe = null;
    viewNavOrder.setOnClickListener(null);
    viewNavOrder = null;
    viewNavSlideshow.setOnClickListener(null);
    viewNavSlideshow = null;
    viewNavUser.setOnClickListener(null);
    viewNavUser = null;
    viewNavMaster.setOnClickListener(null);
    viewNavMaster = null;
    viewNavStatistics.setOnClickListener(null);
    viewNavStatistics = null;
    viewNavData.setOnClickListener(null);
    viewNavData = null;
    // This is the last of the 22 listener views; every private view field declared above is
    // cleared once here, so a newly added listener view needs a matching pair of lines in this
    // method.
    viewNavLogout.setOnClickListener(null);
    viewNavLogout = null;
  }
}
