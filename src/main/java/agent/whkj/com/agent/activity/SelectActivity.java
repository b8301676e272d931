/*
 * Searches either masters or users by phone number and lists the matches in a ListView inside a
 * SmartRefreshLayout; the integer extra "type" picks which (0 masters, 1 users). A search click
 * checks the number, bumps searchCount, resets page and the matching list, then calls getmaster or
 * getuser. Each of these posts the token, page and phone through HttpUtil and, on success, appends
 * the parsed rows, stores the next page number and turns load-more on or off from is_next. Each
 * request captures searchCount, so answers to searches that have since been replaced are dropped.
 * The phone icon in user rows needs CALL_PHONE, which is requested through PermissionsUtils, and
 * the result comes back through onRequestPermissionsResult.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.MasterListBean;
import agent.whkj.com.agent.bean.UsersEntity;
import agent.whkj.com.agent.bean.UsersListBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户查询
 * type 0 师傅     1用户
 */
public class SelectActivity extends BaseActivity {


    /**
     * The four view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.Select_ed)
    EditText SelectEd;
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    /**
     * Created on the first non-empty answer and then reused for later pages, which only need
     * notifyDataSetChanged; it wraps whichever of Userlist or Masterlist the fixed type fills.
     */
    private ListDateAdapter adapter;
    /**
     * 0 searches masters and 1 searches users; any other value from the intent passes validation
     * but sends no request.
     */
    private int type = 0;
    /**
     * Holds the last number that passed validation, and every page request of the same search
     * sends it again.
     */
    private String phonestr = "";
    /**
     * Set back to 1 for each new search, then replaced by the server's next_page after each answer
     * whose list is not empty.
     */
    private int page = 1;
    /**
     * Counts the searches started, so that the late answer of an earlier one is dropped.
     */
    private int searchCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        // Must run before init, which already uses viewSmartlistSmart and viewSmartlistLayout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        showActionBarhasLeft("用户查询");
        // Falls back to 0, so masters are searched when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        // Both pull gestures stay off until a search is made; onViewClicked then turns load-more
        // on.
        viewSmartlistSmart.setEnableRefresh(false);
        viewSmartlistSmart.setEnableLoadMore(false);

        // Puts the placeholder in state 1, the same state used once a non-empty result is shown.
        setReloadVisble(viewSmartlistLayout, 1);

    }

    /**
     * The user adapter reads rows from this field by position, so it is cleared in place rather
     * than replaced.
     */
    private List<UsersEntity> Userlist = new ArrayList<>();

    /**
     * Backing list for the master adapter, read by position in the same way as Userlist.
     */
    private List<MasterListBean.Body.Master> Masterlist = new ArrayList<>();

    @OnClick(R.id.Select_bt)
    public void onViewClicked() {
        // A second guard against repeat clicks, on top of the debouncing listener set by the
        // binding.
        if (MyUtil.isClickAllowed()) {
            phonestr = SelectEd.getText().toString();
            // An invalid number returns before searchCount changes, so a search already in flight
            // still counts as current.
            if (!MyUtil.isPhoneNumber(phonestr)) {
                ShowToast("请输入正确的手机号~");
                return;
            }
            // Bumped before the request goes out, so a callback from any earlier search sees a
            // mismatch and returns early.
            searchCount++;
            if (type == 0) {
                viewSmartlistSmart.setEnableLoadMore(true);
                page = 1;
                // The list is cleared and the adapter notified before the request, so the old
                // results leave the screen at once and the ListView never counts rows in a list
                // that has been emptied.
                Masterlist.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getmaster();
            }

            // Same reset as the master branch, applied to the user list.
            if (type == 1) {
                viewSmartlistSmart.setEnableLoadMore(true);
                page = 1;
                Userlist.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getuser();
            }
        }
    }

    /**
     * 用户查询
     */
    private void getuser() {
        // Shows placeholder state 0 while the request is pending.
        setReloadVisble(viewSmartlistLayout, 0);
        // Copy of searchCount taken for this request; Success compares it with the current value
        // to ignore answers from older searches.
        final int search = searchCount;
        // The token comes from the "config" preferences, or is empty if it is missing; page and
        // phone change per request, and the other filters are always sent empty.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", page + "")
                .putKeyCode("start_time", "")
                .putKeyCode("end_time", "")
                .putKeyCode("phone", phonestr)
                .putKeyCode("user_type", "")
                .putKeyCode("order_time", "")
                .putKeyCode("order_count", "")
                .putKeyCode("be_invite_code", "")
                .AskHead("a_api/User/user_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String exception) {
                        // A failure only shows a toast: the placeholder stays in state 0 and the
                        // search check is not applied here.
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String data) {
                        // A newer search has already cleared the list, so appending these rows
                        // would mix two searches' results.
                        if (search != searchCount) return;
                        final UsersListBean usersListBean = new Gson().fromJson(data, UsersListBean.class);
                        // Only code 0 changes the list; any code also goes through the separate
                        // checks below.
                        if (usersListBean.getHeader().getRspCode() == 0) {
                            Userlist.addAll(usersListBean.getBody().getList());
                            // Checks the list built up so far rather than this page, so an empty
                            // later page keeps the rows already shown.
                            if (Userlist.size() > 0) {
                                // The server chooses the next page; for example, if the answer to
                                // page 1 says 2, the next request sends page=2.
                                page = usersListBean.getBody().getNext_page();
                                if (adapter == null) {
                                    adapter = new ListDateAdapter(Userlist, SelectActivity.this, R.layout.item_users) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object viewdate, final int position) {
                                            holder.setText(R.id.item_users_username, Userlist.get(position).getUser_name());
                                            holder.setText(R.id.item_users_userkind, Userlist.get(position).getArea() + "—" + Userlist.get(position).getService_type());
                                            holder.setText(R.id.item_users_useroffersum, "下单 " + Userlist.get(position).getService_count());
                                            holder.setText(R.id.item_users_registerTime, "注册时间  " + Userlist.get(position).getRegister_time());
                                            // Status 0 shows the icon through setImagevisi; any
                                            // other status hides it with GONE.
                                            if (Userlist.get(position).getStatus() == 0) {
                                                holder.setImagevisi(R.id.item_users_icon);
                                            } else {
                                                holder.setStatus(R.id.item_users_icon, View.GONE);
                                            }
                                            // The third argument is the userlisticonimg image
                                            // passed to glideimage along with the thumbnail URL.
                                            holder.glideimage(R.id.item_users_usericon, Userlist.get(position).getHead_img_thumb(), R.mipmap.userlisticonimg);
                                            holder.setClickListener(R.id.item_users_phone, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (MyUtil.isClickAllowed()) {
                                                        // Dials at once when CALL_PHONE is held. Otherwise
                                                        // it asks for the permission, and permissionsResult
                                                        // then tells the user to tap again, because the call
                                                        // is not retried.
                                                        if (!PermissionsUtils.lacksPermissions(SelectActivity.this, permissionsREAD))
                                                            MyUtil.callPhone(SelectActivity.this, Userlist.get(position).getPhone());
                                                        else
                                                            PermissionsUtils.getInstance().chekPermissions(SelectActivity.this, permissionsREAD, permissionsResult);
                                                    }
                                                }
                                            });
                                            holder.setClickListener(R.id.item_users_layout, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Opens UsersActivity and passes this row's user id
                                                    // under the "id" extra.
                                                    if (MyUtil.isClickAllowed())
                                                        StartActivity(UsersActivity.class, "id", Userlist.get(position).getUser_id());
                                                }
                                            });


                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // An is_next of 0 turns both auto and manual load-more off; any
                                // other value turns both on.
                                if (usersListBean.getBody().is_next() == 0) {
                                    viewSmartlistSmart.setEnableAutoLoadMore(false);
                                    viewSmartlistSmart.setEnableLoadMore(false);
                                } else {
                                    viewSmartlistSmart.setEnableAutoLoadMore(true);
                                    viewSmartlistSmart.setEnableLoadMore(true);
                                }


                                // Ends a running refresh or load-more animation, each after a 500
                                // ms delay.
                                if (viewSmartlistSmart.isRefreshing())
                                    viewSmartlistSmart.finishRefresh(500);
                                if (viewSmartlistSmart.isLoading())
                                    viewSmartlistSmart.finishLoadMore(500);

                                setReloadVisble(viewSmartlistLayout, 1);
                            } else {
                                // Nothing has been collected for this search, so the placeholder
                                // switches to state 3.
                                setReloadVisble(viewSmartlistLayout, 3);
                            }
                        }
                        // Codes 100 and 401 only show the server's message in a toast; 1002 also
                        // calls finishallAndtoLogin. These checks run whatever the code-0 branch
                        // did.
                        if (usersListBean.getHeader().getRspCode() == 100)
                            ShowToast(usersListBean.getHeader().getRspMsg());
                        if (usersListBean.getHeader().getRspCode() == 401)
                            ShowToast(usersListBean.getHeader().getRspMsg());
                        if (usersListBean.getHeader().getRspCode() == 1002) {
                            ShowToast(usersListBean.getHeader().getRspMsg());
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    /**
     * 师傅
     */
    private void getmaster() {
        // Shows placeholder state 0 while the request runs; the next line captures searchCount
        // just as getuser does.
        setReloadVisble(viewSmartlistLayout, 0);
        final int search = searchCount;
        // Sends only the token, page and phone, without the empty filters getuser adds.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", page + "")
                .putKeyCode("phone", phonestr)
                .AskHead("a_api/Master/master_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String exception) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String data) {
                        // Drops answers that belong to a search older than the current one.
                        if (search != searchCount) return;
                        final MasterListBean masterListBean = new Gson().fromJson(data, MasterListBean.class);
                        if (masterListBean.getHeader().getRspCode() == 0) {
                            Masterlist.addAll(masterListBean.getBody().getList());
                            // Checks the list built up so far, so an empty later page keeps the
                            // earlier masters on screen.
                            if (Masterlist.size() > 0) {
                                page = masterListBean.getBody().getNext_page();
                                if (adapter == null) {
                                    adapter = new ListDateAdapter(Masterlist, SelectActivity.this, R.layout.item_masterlist) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object viewdate, final int i) {
                                            holder.setText(R.id.item_masterlist_username, Masterlist.get(i).getMaster_name());
                                            holder.setText(R.id.item_masterlist_money, Masterlist.get(i).getDeposit_money());
                                            holder.setText(R.id.item_masterlist_userkind, Masterlist.get(i).getService_class());
                                            holder.setText(R.id.item_masterlist_addtime, Masterlist.get(i).getRegister_time());
                                            holder.setText(R.id.item_masterlist_usergood, Masterlist.get(i).getService_count() + "次服务    好评率" + Masterlist.get(i).getFavorable_rate());
                                            // Status 0 shows the item_masterlist_is image; any
                                            // other status hides it.
                                            if (Masterlist.get(i).getStatus() == 0)
                                                holder.setImagevisi(R.id.item_masterlist_is);
                                            else
                                                holder.setStatus(R.id.item_masterlist_is, View.GONE);
                                            // Unlike the user rows, no placeholder image is passed
                                            // to glideimage here.
                                            holder.glideimage(R.id.item_masterlist_usericon, Masterlist.get(i).getHead_img());

                                            holder.setClickListener(R.id.item_masterlist_layout, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (MyUtil.isClickAllowed())
                                                        StartActivity(MasterActivity.class, "id", Masterlist.get(i).getMaster_id());
                                                }
                                            });

                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // An is_next of 0 turns both auto and manual load-more off; any
                                // other value turns both on.
                                if (masterListBean.getBody().is_next() == 0) {
                                    viewSmartlistSmart.setEnableAutoLoadMore(false);
                                    viewSmartlistSmart.setEnableLoadMore(false);
                                } else {
                                    viewSmartlistSmart.setEnableAutoLoadMore(true);
                                    viewSmartlistSmart.setEnableLoadMore(true);
                                }
                                // Unlike getuser, this path never calls finishRefresh or
                                // finishLoadMore.
                                setReloadVisble(viewSmartlistLayout, 1);
                            } else {
                                setReloadVisble(viewSmartlistLayout, 3);
                            }
                        }
                        if (masterListBean.getHeader().getRspCode() == 100)
                            ShowToast(masterListBean.getHeader().getRspMsg());
                        if (masterListBean.getHeader().getRspCode() == 401)
                            ShowToast(masterListBean.getHeader().getRspMsg());
                        // 1002 shows the server's message and then calls finishallAndtoLogin; 100
                        // and 401 above only show the message.
                        if (masterListBean.getHeader().getRspCode() == 1002) {
                            ShowToast(masterListBean.getHeader().getRspMsg());
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    /**
     * The same array is checked by lacksPermissions and passed to chekPermissions when it is
     * missing.
     */
    public String[] permissionsREAD = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Both callbacks only show a toast; when the permission is granted the number is not dialed,
     * so the user has to tap the phone icon again.
     */
    PermissionsUtils.IPermissionsResult  permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            ShowToast("权限通过，请点击重新拨打~");
        }

        @Override
        public void forbitPermissons() {
            ShowToast("权限未通过,请设置拨号权限~");
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the same PermissionsUtils instance that issued the request through
        // chekPermissions.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
