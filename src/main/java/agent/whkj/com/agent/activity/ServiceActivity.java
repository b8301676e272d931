/*
 * Shows the activity_service layout with swipe-back turned off and holds no other state or logic.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;

import android.os.Bundle;

public class ServiceActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        setSwipeBackEnable(false);
    }





}
