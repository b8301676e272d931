/*
 * Connects ComplaintListActivity to its layout: each annotated field is looked up by id under a
 * root view and cast to its type. Both tab layouts get a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and listeners again, and it may be called only once.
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

/**
 * Holds the target only until unbind, and unbind sets it to null.
 */
public class ComplaintListActivity_ViewBinding implements Unbinder {
  private ComplaintListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View complaintlistLeftClickView;

  private View complaintlistRightClickView;

  @UiThread
  public ComplaintListActivity_ViewBinding(ComplaintListActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintListActivity_ViewBinding(final ComplaintListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.Lefttv = Utils.findRequiredViewAsType(source, R.id.complaintlist_lefttv, "field 'Lefttv'", TextView.class);
    target.Leftview = Utils.findRequiredView(source, R.id.complaintlist_leftview, "field 'Leftview'");
    target.Righttv = Utils.findRequiredViewAsType(source, R.id.complaintlist_righttv, "field 'Righttv'", TextView.class);
    target.Rightview = Utils.findRequiredView(source, R.id.complaintlist_rightview, "field 'Rightview'");
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and its error text names both.
    view = Utils.findRequiredView(source, R.id.complaintlist_left, "field 'complaintlist_left' and method 'onViewClicked'");
    target.complaintlist_left = Utils.castView(view, R.id.complaintlist_left, "field 'complaintlist_left'", LinearLayout.class);
    complaintlistLeftClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaintlist_right, "field 'complaintlist_right' and method 'onViewClicked'");
    target.complaintlist_right = Utils.castView(view, R.id.complaintlist_right, "field 'complaintlist_right'", LinearLayout.class);
    complaintlistRightClickView = view;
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
    ComplaintListActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Lefttv = null;
    target.Leftview = null;
    target.Righttv = null;
    target.Rightview = null;
    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.complaintlist_left = null;
    target.complaintlist_right = null;

    // The listeners are removed so the views no longer point back at the activity.
    complaintlistLeftClickView.setOnClickListener(null);
    complaintlistLeftClickView = null;
    complaintlistRightClickView.setOnClickListener(null);
    complaintlistRightClickView = null;
  }
}
