/*
 * Binds the three views of StudyTxtFragment to its fields by id, and unbind() sets them back to
 * null. Views are looked up in the inflated layout passed in.
 */
package agent.whkj.com.agent.fragment;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyTxtFragment_ViewBinding implements Unbinder {
  private StudyTxtFragment target;

  @UiThread
  public StudyTxtFragment_ViewBinding(StudyTxtFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when a view is missing or of another type.
    target.Recy = Utils.findRequiredViewAsType(source, R.id.layout_recyclerlist_recy, "field 'Recy'", RecyclerView.class);
    target.Smart = Utils.findRequiredViewAsType(source, R.id.layout_recyclerlist_Smart, "field 'Smart'", SmartRefreshLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.layout_recyclerlist_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTxtFragment target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recy = null;
    target.Smart = null;
    target.img = null;
  }
}
