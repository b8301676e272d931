/*
 * Finds StudyActivity's two indicator views and its fragment container in the root view. It
 * forwards clicks on the left tab, right tab and finish views to onViewClicked through debouncing
 * listeners. Those clicked views are kept in fields so that unbind, which may run once, can detach
 * the listeners and null the activity's fields.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  /**
   * In order, these three hold study_leftly, study_rightly and study_finish, kept only so unbind
   * can clear their listeners.
   */
  private View view2131297197;

  private View view2131297199;

  private View view2131297196;

  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    View view;
    // Plain findRequiredView is enough for the indicators because the activity stores them as
    // View; the container is type-checked as FrameLayout.
    target.Leftview = Utils.findRequiredView(source, R.id.study_leftview, "field 'Leftview'");
    target.Rightview = Utils.findRequiredView(source, R.id.study_rightview, "field 'Rightview'");
    target.fragmentlay = Utils.findRequiredViewAsType(source, R.id.activity_study_fragment, "field 'fragmentlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.study_leftly, "method 'onViewClicked'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_rightly, "method 'onViewClicked'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_finish, "method 'onViewClicked'");
    view2131297196 = view;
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
    StudyActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Leftview = null;
    target.Rightview = null;
    target.fragmentlay = null;

    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
