/*
 * Binds the views of the user-list screen to the fields of a UserListActivity and routes clicks on
 * ten views to that activity's single onViewClicked method. The constructor looks up each view by
 * id under a root view, casts it to the field's type and assigns it straight into the activity.
 * For each clickable view it also keeps the view in one of its own fields. unbind then clears the
 * activity's fields, removes those listeners and drops the target. Binding must happen after the
 * activity's layout is set, and unbind may run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds exactly one activity between construction and unbind; it is not reusable after unbind.
 */
public class UserListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; a null value marks the binding as already
   * released.
   */
  private UserListActivity target;

  /**
   * This and the nine view fields below keep only the views that got a click listener, so unbind
   * can detach those same listeners. Views bound only into the activity's fields are not kept
   * here.
   */
  private View view2131296421;

  private View view2131296378;

  private View view2131296374;

  private View view2131296380;

  private View view2131296379;

  private View view2131296369;

  private View view2131296422;

  private View view2131296377;

  private View view2131296373;

  private View view2131296357;

  @UiThread
  public UserListActivity_ViewBinding(UserListActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source; the
    // description string is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.action_right_tv, "field 'action_right_tv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a mismatch between layout and field
    // type fails here rather than later.
    target.action_right_tv = Utils.castView(view, R.id.action_right_tv, "field 'action_right_tv'", TextView.class);
    view2131296421 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives too soon after another.
    // Every listener in this constructor forwards to the same target.onViewClicked, which has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are found and cast in one call and no extra field is
    // kept for them.
    target.UserList_RegisterTimeimg = Utils.findRequiredViewAsType(source, R.id.UserList_RegisterTimeimg, "field 'UserList_RegisterTimeimg'", ImageView.class);
    target.UserList_Offersumimg = Utils.findRequiredViewAsType(source, R.id.UserList_Offersumimg, "field 'UserList_Offersumimg'", ImageView.class);
    target.UserList_RegisterTime = Utils.findRequiredViewAsType(source, R.id.UserList_RegisterTime, "field 'UserList_RegisterTime'", TextView.class);
    target.UserList_Offersum = Utils.findRequiredViewAsType(source, R.id.UserList_Offersum, "field 'UserList_Offersum'", TextView.class);
    // The field name drawerLayout differs from the id UserList_drawer; the description string
    // names the field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.UserList_drawer, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.UserList_ResetBt, "field 'UserList_ResetBt' and method 'onViewClicked'");
    target.UserList_ResetBt = Utils.castView(view, R.id.UserList_ResetBt, "field 'UserList_ResetBt'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserList_OkBt, "field 'UserList_OkBt' and method 'onViewClicked'");
    target.UserList_OkBt = Utils.castView(view, R.id.UserList_OkBt, "field 'UserList_OkBt'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserList_UserTypeTv, "field 'UserList_UserTypeTv' and method 'onViewClicked'");
    target.UserList_UserTypeTv = Utils.castView(view, R.id.UserList_UserTypeTv, "field 'UserList_UserTypeTv'", TextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is StartTimeTV while the id is UserList_StartTimeTV; the description string names
    // the field, not the id.
    view = Utils.findRequiredView(source, R.id.UserList_StartTimeTV, "field 'StartTimeTV' and method 'onViewClicked'");
    target.StartTimeTV = Utils.castView(view, R.id.UserList_StartTimeTV, "field 'StartTimeTV'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserList_EndTimeTv, "field 'EndTimeTv' and method 'onViewClicked'");
    target.EndTimeTv = Utils.castView(view, R.id.UserList_EndTimeTv, "field 'EndTimeTv'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field and the two chooser layouts are only assigned, not wired for clicks.
    target.InvitationcodeEd = Utils.findRequiredViewAsType(source, R.id.UserList_Invitationcodeed, "field 'InvitationcodeEd'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.UserList_gridView, "field 'gridview'", MultiLineChooseLayout.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.UserList_gridView2, "field 'gridview2'", MultiLineChooseLayout.class);
    target.view_smartlist_Recy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'view_smartlist_Recy'", ListView.class);
    target.SmartLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'SmartLayout'", SmartRefreshLayout.class);
    target.Layout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'Layout'", ConstraintLayout.class);
    // These last four views are click targets only: no activity field is set, and only this
    // binding's own field keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.action_selecttv, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserList_RegisterTimelay, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserList_Offersumlay, "method 'onViewClicked'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id has no UserList_ prefix, but it must still exist under the same root, or construction
    // fails here after the earlier fields are already assigned.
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
    UserListActivity target = this.target;
    // A second call to unbind fails here instead of running into null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local first, so the rest of the method can still clear its fields
    // after the binding drops its own reference.
    this.target = null;

    // After this block, any use of these fields in the activity gives a NullPointerException.
    target.action_right_tv = null;
    target.UserList_RegisterTimeimg = null;
    target.UserList_Offersumimg = null;
    target.UserList_RegisterTime = null;
    target.UserList_Offersum = null;
    target.drawerLayout = null;
    target.UserList_ResetBt = null;
    target.UserList_OkBt = null;
    target.UserList_UserTypeTv = null;
    target.StartTimeTV = null;
    target.EndTimeTv = null;
    target.InvitationcodeEd = null;
    target.gridview = null;
    target.gridview2 = null;
    target.view_smartlist_Recy = null;
    target.SmartLayout = null;
    target.Layout = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners stops
    // these views from keeping the activity reachable.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
