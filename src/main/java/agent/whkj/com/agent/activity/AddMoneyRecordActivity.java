/*
 * Shows a price-raise history handed over in the intent: the total goes in the title and each
 * raise becomes a list row. Everything runs synchronously within onCreate, so the loading state
 * set by init is replaced by the content state in the same call.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.Raise;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddMoneyRecordActivity extends BaseActivity {

    @BindView(R.id.addmoney_titletv)
    TextView addmoneyTitletv;
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.addmoney_layout)
    LinearLayout Layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoneyrecord);
        ButterKnife.bind(this);
        init();
        // Must run after init, because it switches init's loading state over to showing the
        // content.
        getdate();
    }

    private void getdate() {
        // Reads the extra "date". It must be present, since its fields are read straight away.
        Raise raise = (Raise) getIntent().getSerializableExtra("date");
        addmoneyTitletv.setText(raise.getTotal_price());
        List<Raise.Raises> list=new ArrayList<>();
        list.addAll(raise.getList());
        ListDateAdapter listDateAdapter=new ListDateAdapter(list, this, R.layout.item_addmoney) {
            @Override
            public void initialise(ViewHolder holder, Object item, int p) {
                // Rows read from the captured list by position, not from item. The raise price is
                // shown with a leading plus sign.
                holder.setText(R.id.item_addmunet_money,"+"+list.get(p).getRaise_price());
                holder.setText(R.id.item_addmunet_createtime,list.get(p).getCreate_date());
                holder.setText(R.id.item_addmunet_Ask,list.get(p).getRemark());

            }
        };
        viewSmartlistRecy.setAdapter(listDateAdapter);
        setReloadVisble(Layout,1);
    }

    private void init() {
        showActionBarhasLeft("加价记录");
        setReloadVisble(Layout,0);
        // Refresh and load-more are off because the data arrives complete in the intent.
        viewSmartlistSmart.setEnableRefresh(false);
        viewSmartlistSmart.setEnableLoadMore(false);
    }
}
