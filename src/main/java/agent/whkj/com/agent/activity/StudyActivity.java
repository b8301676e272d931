/*
 * A two-tab study screen that shows StudyTxtFragment or StudyRadioFragment in the
 * activity_study_fragment container. onCreate shows the text tab. A click on the left or right tab
 * swaps in a fresh fragment only when the other tab is current, moves the white indicator, and
 * records the choice in shownTab.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.fragment.StudyRadioFragment;
import agent.whkj.com.agent.fragment.StudyTxtFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StudyActivity extends BaseActivity {

    @BindView(R.id.study_leftview)
    View Leftview;
    @BindView(R.id.study_rightview)
    View Rightview;
    @BindView(R.id.activity_study_fragment)
    FrameLayout fragmentlay;
    /**
     * Kept as a field, but a new transaction is begun for each swap, since a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    private StudyTxtFragment studyTxtFragment;
    private StudyRadioFragment studyRadioFragment;
    /**
     * 1 means the text tab is shown and 2 the radio tab; it starts at 1 to match the fragment
     * added in onCreate.
     */
    private int shownTab=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        ButterKnife.bind(this);
        transaction=getSupportFragmentManager().beginTransaction();
        studyTxtFragment=new StudyTxtFragment();
        transaction.replace(R.id.activity_study_fragment,studyTxtFragment).commit();

    }

    @OnClick({R.id.study_leftly, R.id.study_rightly, R.id.study_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.study_leftly:
                // Clicking the tab already shown does nothing, so its fragment is not recreated.
                if (shownTab!=1){
                    Leftview.setBackgroundColor(Color.WHITE );
                    Rightview.setBackground(null);
                    hideFragment();
                    // replace removes whatever fragment sits in the container and adds a new
                    // instance, so tab content is rebuilt from scratch on each switch.
                    transaction=getSupportFragmentManager().beginTransaction();
                    studyTxtFragment=new StudyTxtFragment();
                    transaction.replace(R.id.activity_study_fragment,studyTxtFragment).commit();
                    shownTab=1;
                }
                break;
            case R.id.study_rightly:
                if (shownTab!=2){
                    Rightview.setBackgroundColor(Color.WHITE);
                    Leftview.setBackground(null);
                    hideFragment();
                    transaction=getSupportFragmentManager().beginTransaction();
                    studyRadioFragment=new StudyRadioFragment();
                    transaction.replace(R.id.activity_study_fragment,studyRadioFragment).commit();

                    shownTab=2;
                }
                break;
            // Closes the screen.
            case R.id.study_finish:
                finish();
                break;
        }
    }
    private void hideFragment(){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        if (studyRadioFragment!=null){
            transaction.remove(studyRadioFragment);
        }
        if (studyTxtFragment!=null){
            transaction.remove(studyTxtFragment);
        }
    }
}
