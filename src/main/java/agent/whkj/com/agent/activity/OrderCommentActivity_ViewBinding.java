/*
 * Binds eleven views of an OrderCommentActivity to its fields and releases them again. The
 * constructor looks each view up by id under a root view, casts it to the field's type and assigns
 * it; unbind nulls every one of those fields and drops the activity, so each binding can be
 * unbound only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // With no root given, the window's decor view is searched, so an id anywhere in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ordercomment_tv2 = Utils.findRequiredViewAsType(source, R.id.ordercomment_tv2, "field 'ordercomment_tv2'", TextView.class);
    target.ordercomment_tv3 = Utils.findRequiredViewAsType(source, R.id.ordercomment_tv3, "field 'ordercomment_tv3'", TextView.class);
    target.assessRating = Utils.findRequiredViewAsType(source, R.id.assess_rating, "field 'assessRating'", RatingBar.class);
    target.assessRatingtv = Utils.findRequiredViewAsType(source, R.id.assess_ratingtv, "field 'assessRatingtv'", TextView.class);
    target.assessRating1 = Utils.findRequiredViewAsType(source, R.id.assess_rating1, "field 'assessRating1'", RatingBar.class);
    target.assessRating1tv = Utils.findRequiredViewAsType(source, R.id.assess_rating1tv, "field 'assessRating1tv'", TextView.class);
    target.assessRating2 = Utils.findRequiredViewAsType(source, R.id.assess_rating2, "field 'assessRating2'", RatingBar.class);
    target.assessRating2tv = Utils.findRequiredViewAsType(source, R.id.assess_rating2tv, "field 'assessRating2tv'", TextView.class);
    target.evaluate_grid1 = Utils.findRequiredViewAsType(source, R.id.evaluate_grid1, "field 'evaluate_grid1'", TagContainerLayout.class);
    target.Usercomment = Utils.findRequiredViewAsType(source, R.id.ordercomment_usercomment, "field 'Usercomment'", TextView.class);
    target.Mastercomment = Utils.findRequiredViewAsType(source, R.id.ordercomment_mastercomment, "field 'Mastercomment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held
    // even while the nulling runs.
    this.target = null;

    target.ordercomment_tv2 = null;
    target.ordercomment_tv3 = null;
    target.assessRating = null;
    target.assessRatingtv = null;
    target.assessRating1 = null;
    target.assessRating1tv = null;
    target.assessRating2 = null;
    target.assessRating2tv = null;
    target.evaluate_grid1 = null;
    target.Usercomment = null;
    target.Mastercomment = null;
  }
}
