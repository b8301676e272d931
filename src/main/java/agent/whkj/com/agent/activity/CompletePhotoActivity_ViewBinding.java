/*
 * Looks up the photo strip and the signature image by id under a root view and assigns them to the
 * activity. unbind sets both back to null and can run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompletePhotoActivity_ViewBinding implements Unbinder {
  private CompletePhotoActivity target;

  @UiThread
  public CompletePhotoActivity_ViewBinding(CompletePhotoActivity target) {
    // The decor view is the root, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletePhotoActivity_ViewBinding(CompletePhotoActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type.
    target.completeptList = Utils.findRequiredViewAsType(source, R.id.completept_list, "field 'completeptList'", RecyclerView.class);
    target.completeptIme = Utils.findRequiredViewAsType(source, R.id.completept_ime, "field 'completeptIme'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletePhotoActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeptList = null;
    target.completeptIme = null;
  }
}
