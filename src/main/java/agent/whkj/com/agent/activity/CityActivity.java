/*
 * Shows a service-area screen whose action-bar title depends on the launching intent; the list and
 * button are bound by id before init runs.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.annotations.Nullable;

public class CityActivity extends BaseActivity {

    @BindView(R.id.ChangeServiceCity_List)
    ListView ChangeServiceCityList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeservicecity);
        ButterKnife.bind(this);
        init();
        getDate();
    }

    private void init() {
        // A missing "type" extra defaults to 1, so only an explicit different value picks the
        // modify-area title.
        if (getIntent().getIntExtra("type",1) == 1) {
            showActionBarhasLeft("设置服务区域");
        }else{
            showActionBarhasLeft("修改服务区域");
        }
    }

    private void getDate() {
    }

    @OnClick(R.id.ChangeServiceCity_bt)
    public void onViewClicked() {

    }
}
