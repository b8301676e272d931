/*
 * Attaches StaffInvitationAcivity's views and click handling from a root view. The two date labels
 * are stored in fields and made clickable, and the list, refresh layout and reload container are
 * stored only. The Query and reload buttons only get listeners. Every listener forwards the
 * clicked view to onViewClicked, which switches on its id. unbind undoes both the fields and the
 * listeners and may run only once.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StaffInvitationAcivity_ViewBinding implements Unbinder {
  private StaffInvitationAcivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131297160;

  private View view2131297158;

  private View view2131297159;

  private View view2131296357;

  @UiThread
  public StaffInvitationAcivity_ViewBinding(StaffInvitationAcivity target) {
    // Without an explicit root, every lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffInvitationAcivity_ViewBinding(final StaffInvitationAcivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.staff_Statistics_StartTime, "field 'StartTimetv' and method 'onViewClicked'");
    target.StartTimetv = Utils.castView(view, R.id.staff_Statistics_StartTime, "field 'StartTimetv'", TextView.class);
    view2131297160 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_Statistics_EndTime, "field 'EndTimetv' and method 'onViewClicked'");
    target.EndTimetv = Utils.castView(view, R.id.staff_Statistics_EndTime, "field 'EndTimetv'", TextView.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSmartlistRecy = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Recy, "field 'viewSmartlistRecy'", ListView.class);
    target.viewSmartlistSmart = Utils.findRequiredViewAsType(source, R.id.view_smartlist_Smart, "field 'viewSmartlistSmart'", SmartRefreshLayout.class);
    target.viewSmartlistLayout = Utils.findRequiredViewAsType(source, R.id.view_smartlist_layout, "field 'viewSmartlistLayout'", ConstraintLayout.class);
    // Query has no field, only a listener, so the activity cannot reach this view directly.
    view = Utils.findRequiredView(source, R.id.staff_Statistics_Querybt, "method 'onViewClicked'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    StaffInvitationAcivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.StartTimetv = null;
    target.EndTimetv = null;
    target.viewSmartlistRecy = null;
    target.viewSmartlistSmart = null;
    target.viewSmartlistLayout = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
