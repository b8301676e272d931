/*
 * Shows the activity_master_invitation layout and fills its list, refresh-layout and text fields
 * through ButterKnife.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MasterInvitationActivity extends AppCompatActivity {
    @BindView(R.id.view_smartlist_Recy)
    ListView Listview;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.masterit_tv)
    TextView masteritTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_invitation);
        // Binding has to come after setContentView, because ButterKnife searches the inflated
        // views for the three annotated ids.
        ButterKnife.bind(this);
    }
}
