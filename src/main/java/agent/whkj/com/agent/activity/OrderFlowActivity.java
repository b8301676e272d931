/*
 * Shows a read-only list of OrderLog entries passed in through the "date" intent extra. onCreate
 * binds the views and then runs init once. init turns off pull-to-refresh and load-more because
 * there is nothing to fetch. It then shows state 1 with one row per entry when the list has
 * entries, or state 3 when it is null or empty.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.OrderLog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OrderFlowActivity extends BaseActivity {

    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    /**
     * Replaced in init by the intent extra, which can be null when the extra is absent.
     */
    private List<OrderLog> list = new ArrayList<>();
    private ListDateAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderflow);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        showActionBarhasLeft("订单流程");
        viewSmartlistSmart.setEnableLoadMore(false);
        viewSmartlistSmart.setEnableRefresh(false);
        viewSmartlistRecy.setDividerHeight(0);
        // The unchecked cast needs the extra to be a serializable List of OrderLog; a missing
        // extra yields null, which the size check below handles.
        list = (List<OrderLog>) getIntent().getSerializableExtra("date");
        // State 0 is set first and then replaced by state 1 or state 3 below.
        setReloadVisble(viewSmartlistLayout,0);
        if (list!=null&&list.size()>0){
            if (adapter == null) {
                // Rows read their data from the activity's list by position rather than from the
                // item argument; both refer to the same list passed to the adapter.
                adapter = new ListDateAdapter(list, this, R.layout.item_floworder) {
                    @Override
                    public void initialise(ViewHolder holder, Object item, int position) {
                        holder.setText(R.id.item_orderflowtimetv,OrderFlowActivity.this.list.get(position).getCreate_date());
                        holder.setText(R.id.item_orderflowtype,OrderFlowActivity.this.list.get(position).getTitle());
                        try {
                            // A non-empty description is shown, an empty one hidden.
                            if(!"".equals(OrderFlowActivity.this.list.get(position).getDesc())){
                                holder.setText(R.id.item_orderflowcontent,OrderFlowActivity.this.list.get(position).getDesc());
                                holder.setStatus(R.id.item_orderflowcontent,View.VISIBLE);
                            }else {
                                holder.setStatus(R.id.item_orderflowcontent,View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Rows are recycled, so the marker must be hidden explicitly on every row
                        // but the first, or a reused row-0 view would keep showing it.
                        if (position==0){
                            holder.setStatus(R.id.item_orderflownew,View.VISIBLE);
                        }else {
                            holder.setStatus(R.id.item_orderflownew,View.GONE);
                        }
                    }

                };
                viewSmartlistRecy.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // State 1 follows only a non-empty list; a null or empty one goes to state 3 instead.
            setReloadVisble(viewSmartlistLayout,1);
        }else {
            setReloadVisble(viewSmartlistLayout,3);
        }
    }
}
