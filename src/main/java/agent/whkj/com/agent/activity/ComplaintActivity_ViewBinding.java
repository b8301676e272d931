/*
 * Connects ComplaintActivity's fields to the views in its layout and sends clicks on two buttons
 * to its onViewClicked handler. The constructor resolves each required id from the source view,
 * casts it to the declared widget type, then gives the copy button and the reload button each a
 * debouncing click listener and keeps each button in its own field. unbind nulls the activity's
 * view fields and removes both listeners, and it may run only once per binding.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View view7f09010a;

  private View view7f090065;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Using the decor view makes the lookups cover the whole window, so setContentView has to be
    // called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so renaming or
    // retyping one of these views in the layout fails at bind time instead of later.
    target.Icontv1 = Utils.findRequiredViewAsType(source, R.id.complaint_icontv1, "field 'Icontv1'", TextView.class);
    target.Icontv2 = Utils.findRequiredViewAsType(source, R.id.complaint_icontv2, "field 'Icontv2'", TextView.class);
    target.Icontv3 = Utils.findRequiredViewAsType(source, R.id.complaint_icontv3, "field 'Icontv3'", TextView.class);
    target.Result = Utils.findRequiredViewAsType(source, R.id.complaint_result, "field 'Result'", TextView.class);
    target.OrderName = Utils.findRequiredViewAsType(source, R.id.complaint_order_name, "field 'OrderName'", TextView.class);
    target.OrderNo = Utils.findRequiredViewAsType(source, R.id.complaint_order_no, "field 'OrderNo'", TextView.class);
    target.ReleaseUser = Utils.findRequiredViewAsType(source, R.id.complaint_release_user, "field 'ReleaseUser'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'Time'", TextView.class);
    target.tClass = Utils.findRequiredViewAsType(source, R.id.complaint_class, "field 'tClass'", TextView.class);
    target.Content = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'Content'", TextView.class);
    target.complaint_resultlayout = Utils.findRequiredViewAsType(source, R.id.complaint_resultlayout, "field 'complaint_resultlayout'", LinearLayout.class);
    target.tPhotolist = Utils.findRequiredViewAsType(source, R.id.complaint_photolist, "field 'tPhotolist'", RecyclerView.class);
    target.Layout = Utils.findRequiredViewAsType(source, R.id.complaint_layout, "field 'Layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.complaint_order_copy, "method 'onViewClicked'");
    view7f09010a = view;
    // Both listeners pass the clicked view on, so onViewClicked tells the copy button from the
    // reload button by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Reloadbt, "method 'onViewClicked'");
    view7f090065 = view;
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
    // target is copied and then cleared before the fields are reset, so a second unbind throws at
    // the null check.
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Icontv1 = null;
    target.Icontv2 = null;
    target.Icontv3 = null;
    target.Result = null;
    target.OrderName = null;
    target.OrderNo = null;
    target.ReleaseUser = null;
    target.Time = null;
    target.tClass = null;
    target.Content = null;
    target.complaint_resultlayout = null;
    target.tPhotolist = null;
    target.Layout = null;

    // Removing the listeners releases the anonymous classes, each of which holds a reference to
    // the activity.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
