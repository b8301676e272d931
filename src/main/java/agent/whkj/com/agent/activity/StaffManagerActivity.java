/*
 * Menu screen with two entries: staff_List opens StaffListActivity and staff_Statistics opens
 * StaffInvitationAcivity, both gated by isClickAllowed.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.annotations.Nullable;

public class StaffManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager);
        // Binding must come after setContentView, since the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        showActionBarhasLeft("员工管理");
    }

    @OnClick({R.id.staff_List, R.id.staff_Statistics})
    public void onViewClicked(View view) {
        // Both entries are ignored unless isClickAllowed returns true.
        if (MyUtil.isClickAllowed()){
            // Ids other than the two bound entries fall through without any action.
            switch (view.getId()) {
                case R.id.staff_List:
                    StartActivity(StaffListActivity.class);
                    break;
                case R.id.staff_Statistics:
                    StartActivity(StaffInvitationAcivity.class);
                    break;
            }
        }
    }
}
