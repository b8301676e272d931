/*
 * Binds CityActivity's area list by id and sends clicks on the ChangeServiceCity_bt button to
 * onViewClicked. The button only gets a listener and is not stored in any field of the activity.
 * unbind undoes both steps and may be called only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view7f090017;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.ChangeServiceCityList = Utils.findRequiredViewAsType(source, R.id.ChangeServiceCity_List, "field 'ChangeServiceCityList'", ListView.class);
    // This lookup is required: if the layout lacks this id, binding fails with an exception that
    // names onViewClicked.
    view = Utils.findRequiredView(source, R.id.ChangeServiceCity_bt, "method 'onViewClicked'");
    view7f090017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ChangeServiceCityList = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class holds
    // through target.
    view7f090017.setOnClickListener(null);
    view7f090017 = null;
  }
}
