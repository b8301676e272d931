/*
 * Shows a master's service area and service classes, fetched by master id from the master_edit
 * endpoint. Fetching happens in onResume, so values edited in ChangeServiceActivity appear on
 * return. Tapping either row opens ChangeServiceActivity with the id, plus type 0 for the area or
 * 1 for the service classes.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.EditMasterBean;
import agent.whkj.com.agent.util.HttpUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * 编辑师傅
 */
public class EditMasterActivity extends BaseActivity {
    @BindView(R.id.MasterChange_CityTv)
    TextView CityTv;

    @BindView(R.id.MasterChange_ServiceTv)
    TextView ServiceTv;
    /**
     * The master id from the "id" extra, or 0 when the extra is absent; it is sent to the server
     * and passed to ChangeServiceActivity.
     */
    private int id=0;
    /**
     * The last service area and service class strings from the server, copied into the two text
     * views.
     */
    private String SerVicearea="";
    private String serviceStr="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_change);
        ButterKnife.bind(this);
        showActionBarhasLeft("编辑");
        init();
    }

    private void init() {
        // Only the id is read here; the data itself loads in onResume.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }

    }

    private void getdate(){
        new HttpUtil().putKeyCode("access_token",this.getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("master_id",id+"")
                .AskHead("a_api/Master/master_edit", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String message) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String json) {
                        EditMasterBean bean= new Gson().fromJson(json,EditMasterBean.class);
                        // Code 0 fills both texts. Codes 100 and 401 only show the server message,
                        // and 1002 sends the user back to log in. Any other code changes nothing.
                        if(bean.getHeader().getRspCode()==0){
                            SerVicearea=bean.getBody().getService_area();
                            serviceStr=bean.getBody().getService_class();
                            CityTv.setText(SerVicearea);
                            ServiceTv.setText(serviceStr);
                        }
                        if(bean.getHeader().getRspCode()==401)
                            ShowToast(bean.getHeader().getRspMsg());
                        if(bean.getHeader().getRspCode()==100)
                            ShowToast(bean.getHeader().getRspMsg());
                        if(bean.getHeader().getRspCode()==1002){
                            ShowToast("您的账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    /**
     * onResume also runs right after onCreate, so this is the first load as well as the reload
     * after returning from an edit.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getdate();
    }

    @OnClick({R.id.MasterChange_CityLayout, R.id.MasterChange_ServiceLayout})
    public void onViewClicked(View view) {
        // One intent carries the id for both rows, and the branch adds only the type.
        Intent intent=new Intent();
        intent.setClass(this,ChangeServiceActivity.class);
        intent.putExtra("id",id);
        switch (view.getId()) {
            case R.id.MasterChange_CityLayout:
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.MasterChange_ServiceLayout:
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }
}
