/*
 * Shows a paged, filterable and sortable list of users fetched from the server, with a right-side
 * drawer holding the filter inputs. getDate builds one request from the shared query fields,
 * appends each returned page to list and renders it through a single lazily created adapter.
 * Refresh, the OK button and the sort headers reset page to 1 and clear list before calling it,
 * while load-more calls it with page already set to the server's next_page. initUsertype fills two
 * chooser grids from the server's type list kept in itembeanList, and grid clicks set user_type
 * for the next OK. The phone icon on a row places a call, first asking for CALL_PHONE through
 * PermissionsUtils when it is missing, and results come back through onRequestPermissionsResult.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.SelectItemBean;
import agent.whkj.com.agent.bean.UsersEntity;
import agent.whkj.com.agent.bean.UsersListBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class UserListActivity extends BaseActivity {
    @BindView(R.id.action_right_tv)
    TextView action_right_tv;
    @BindView(R.id.UserList_StartTimeTV)
    TextView StartTimeTV;
    @BindView(R.id.UserList_EndTimeTv)
    TextView EndTimeTv;
    @BindView(R.id.UserList_UserTypeTv)
    TextView UserList_UserTypeTv;
    @BindView(R.id.UserList_RegisterTime)
    TextView UserList_RegisterTime;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout Layout;
    @BindView(R.id.UserList_gridView)
    MultiLineChooseLayout gridview;
    @BindView(R.id.UserList_gridView2)
    MultiLineChooseLayout gridview2;
    @BindView(R.id.UserList_Offersum)
    TextView UserList_Offersum;
    @BindView(R.id.UserList_RegisterTimeimg)
    ImageView UserList_RegisterTimeimg;
    @BindView(R.id.UserList_Offersumimg)
    ImageView UserList_Offersumimg;
    @BindView(R.id.UserList_ResetBt)
    Button UserList_ResetBt;
    @BindView(R.id.view_smartlist_Recy)
    ListView view_smartlist_Recy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout SmartLayout;
    @BindView(R.id.UserList_Invitationcodeed)
    EditText InvitationcodeEd;
    @BindView(R.id.UserList_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.UserList_OkBt)
    Button UserList_OkBt;
    /**
     * Created on the first successful page that leaves list non-empty and reused afterwards, so it
     * is null until then; every notifyDataSetChanged call is guarded for that reason.
     */
    private ListDateAdapter adapter;
    private int visblesum = 0;
    /**
     * Click counter for the register-time header; its parity picks the direction. It starts at 1,
     * so the first click makes it 2 (even) and sorts ascending, the second makes it 3 and sorts
     * descending.
     */
    private int registe = 1;
    /**
     * Click counter for the order-count header, kept separately from registe, so each header
     * resumes its own alternation when the user switches between them.
     */
    private int offersum = 1;
    /**
     * Page number sent with the next request. After each successful response it holds the server's
     * next_page, and every fresh query sets it back to 1.
     */
    private int page = 1;
    /**
     * Query fields are sent as strings exactly as held, empty strings included. start_time,
     * end_time and be_invite_code change only when OK is pressed.
     */
    private String start_time = "";
    private String end_time = "";
    private String phone = "";
    private int user_type = 0;
    /**
     * Starts as "desc", so the first load is sorted by register time descending. After a header
     * click only one of order_time and order_count is non-empty.
     */
    private String order_time = "desc";
    private String order_count = "";
    private String be_invite_code = "";
    /**
     * Rows accumulated over all loaded pages. The adapter's initialise reads rows from this field
     * by position, so clearing it and notifying the adapter empties the view.
     */
    private List<UsersEntity> list = new ArrayList<>();
    /**
     * Index 0 is the added "全部" entry with type id 0; the server types follow, and grid positions
     * are mapped onto these indices.
     */
    private List<SelectItemBean.Body> itembeanList = new ArrayList<>();
    /**
     * Used both to test for the permission and to request it from a row's phone icon.
     */
    public String[] permissionsREAD = {Manifest.permission.CALL_PHONE};
    /**
     * Passed to PermissionsUtils.chekPermissions. On a grant it only shows a toast, so the user
     * has to tap the phone icon again to place the call.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must run before init and listener, which use the
        // bound views. getDate then loads page 1 with the default fields, and initUsertype sends
        // its own independent request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        ButterKnife.bind(this);
        init();
        getDate();
        initUsertype();
        listener();
    }

    private void listener() {
        // Swipe gestures can neither open nor close the drawer; setdra still opens and closes it
        // programmatically from the action bar button and the OK button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Opens UsersActivity with no id extra, unlike the listener on each row's layout set in
        // initialise, which passes the user's id.
        view_smartlist_Recy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every click action in this class but the row's phone icon runs only when
                // MyUtil.isClickAllowed() returns true.
                if (MyUtil.isClickAllowed()) {
                    StartActivity(UsersActivity.class);
                }
            }
        });
        // Pull-to-refresh starts over from page 1. Load-more is enabled again here because
        // reaching the last page earlier disabled it.
        SmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page = 1;
                SmartLayout.setEnableLoadMore(true);
                getDate();
            }
        });
        // No state changes are needed here, since the previous response already stored next_page
        // in page.
        SmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDate();
            }
        });
    }

    private void init() {
        showActionBarHasEdittext("按手机号搜索", "筛选");
        // Puts the layout into state 0, the same value OK and Reloadbt set just before they send a
        // request.
        setReloadVisble(Layout, 0);
    }

    /**
     * Sends the current query fields to a_api/User/user_list. The access token is read from the
     * "config" preferences on every call and falls back to "" when absent, and the invitation code
     * is upper-cased before sending.
     */
    private void getDate() {
        HttpUtil httpUtil = new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", page + "")
                .putKeyCode("start_time", start_time)
                .putKeyCode("end_time", end_time)
                .putKeyCode("phone", phone)
                .putKeyCode("user_type", user_type + "")
                .putKeyCode("order_time", order_time)
                .putKeyCode("order_count", order_count)
                .putKeyCode("be_invite_code", be_invite_code.toUpperCase());
        httpUtil.AskHead("a_api/User/user_list", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String error) {
                ShowToast("网络连接失败~请检查您的网络~");
                SmartLayout.finishRefresh();
                SmartLayout.finishLoadMore();
                setReloadVisble(Layout, 2);
            }

            @Override
            public void Success(String json) {
                // Each response code is checked by its own if. Code 0 appends rows, 100 only shows
                // the message, 401 sets state 2 and shows it, and 1002 shows it and goes back to
                // login. Any other code only ends the gestures at the bottom.
                UsersListBean bean = new Gson().fromJson(json, UsersListBean.class);
                if (bean.getHeader().getRspCode() == 0) {
                    // Rows are appended and page moves to next_page. For example, a request for
                    // page 1 that returns next_page 2 makes the following load-more ask for page
                    // 2.
                    list.addAll(bean.getBody().getList());
                    page = bean.getBody().getNext_page();
                    // This tests the accumulated list, not the page just received. An empty page 3
                    // after 20 loaded rows still takes this branch, and is_next then decides
                    // whether more loading stays enabled. State 3 is set only when nothing has
                    // been loaded at all.
                    if (list.size() > 0) {
                        if (adapter == null) {
                            // initialise fills each row from list.get(position) rather than the
                            // data argument, which ties row content to the field list.
                            adapter = new ListDateAdapter(list, UserListActivity.this, R.layout.item_users) {
                                @Override
                                public void initialise(ViewHolder holder, Object data, int position) {
                                    holder.setText(R.id.item_users_username, list.get(position).getUser_name());
                                    holder.setText(R.id.item_users_userkind, list.get(position).getArea() + " — " + list.get(position).getService_type());
                                    holder.setText(R.id.item_users_useroffersum, "下单:" + list.get(position).getService_count() + "次");
                                    holder.setText(R.id.item_users_registerTime, "注册时间: " + list.get(position).getRegister_time());
                                    // Both branches set the status icon, so a reused row view is
                                    // set again for every position instead of keeping the previous
                                    // row's state.
                                    if (list.get(position).getStatus() == 0) {
                                        holder.setImagevisi(R.id.item_users_icon);
                                    } else {
                                        holder.setStatus(R.id.item_users_icon, View.GONE);
                                    }
                                    // Prefers the thumbnail and falls back to the full head image
                                    // only when the thumbnail is exactly "". A null thumbnail
                                    // fails this test and is still passed to glideimage, with
                                    // userlisticonimg as the placeholder.
                                    if (!"".equals(list.get(position).getHead_img_thumb())) {
                                        holder.glideimage(R.id.item_users_usericon, list.get(position).getHead_img_thumb(), R.mipmap.userlisticonimg);
                                    } else {
                                        holder.glideimage(R.id.item_users_usericon, list.get(position).getHead_img(), R.mipmap.userlisticonimg);
                                    }
                                    holder.setClickListener(R.id.item_users_phone, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only an empty-string phone shows the "no phone"
                                            // toast. With the permission granted the call is
                                            // placed at once; otherwise a permission request is
                                            // started and permissionsResult handles the answer.
                                            if (!"".equals(list.get(position).getPhone())) {
                                                if (!PermissionsUtils.lacksPermissions(UserListActivity.this, permissionsREAD)) {
                                                    MyUtil.callPhone(UserListActivity.this, list.get(position).getPhone());
                                                } else {
                                                    PermissionsUtils.getInstance().chekPermissions(UserListActivity.this, permissionsREAD, permissionsResult);
                                                }
                                            } else {
                                                ShowToast("暂无用户电话~");
                                            }
                                        }
                                    });
                                    holder.setClickListener(R.id.item_users_layout, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (MyUtil.isClickAllowed()) {
                                                StartActivity(UsersActivity.class, "id", list.get(position).getUser_id());
                                            }
                                        }
                                    });
                                }
                            };
                            // The adapter is attached once; later pages and clears reuse it
                            // through notifyDataSetChanged.
                            view_smartlist_Recy.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // An is_next of 0 turns off both automatic and pull-up loading; any other
                        // value turns both back on.
                        if (bean.getBody().is_next() == 0) {
                            SmartLayout.setEnableAutoLoadMore(false);
                            SmartLayout.setEnableLoadMore(false);
                        } else {
                            SmartLayout.setEnableAutoLoadMore(true);
                            SmartLayout.setEnableLoadMore(true);
                        }
                        if (SmartLayout.isRefreshing()) {
                            SmartLayout.finishRefresh();
                        }
                        if (SmartLayout.isLoading()) {
                            SmartLayout.finishLoadMore();
                        }
                        // State 1 is set after rows are shown; state 3 marks a successful query
                        // with no rows at all.
                        setReloadVisble(Layout, 1);
                    } else {
                        setReloadVisble(Layout, 3);
                    }
                }
                if (bean.getHeader().getRspCode() == 100) {
                    ShowToast(bean.getHeader().getRspMsg());
                }
                if (bean.getHeader().getRspCode() == 401) {
                    setReloadVisble(Layout, 2);
                    ShowToast(bean.getHeader().getRspMsg());
                }
                if (bean.getHeader().getRspCode() == 1002) {
                    ShowToast(bean.getHeader().getRspMsg());
                    ActivityCollctor.finishallAndtoLogin();
                }
                // An empty page or an error code ends the gesture too; a page with rows ended it above.
                if (SmartLayout.isRefreshing()) SmartLayout.finishRefresh();
                if (SmartLayout.isLoading()) SmartLayout.finishLoadMore();
            }
        });
    }


    private void initUsertype() {
        // Fetches the user types once, on creation. On error only a toast is shown and the grids
        // stay empty, with nothing retrying the request.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .AskHead("a_api/User/getUserType", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        ShowToast("获取用户类型失败~");
                    }

                    @Override
                    public void Success(String json) {
                        SelectItemBean bean = new Gson().fromJson(json, SelectItemBean.class);
                        // These two locals shadow the list field inside this callback; they hold
                        // chip labels, not users.
                        List<String> list = new ArrayList<>();
                        List<String> list2 = new ArrayList<>();
                        if (bean.getHeader().getRspCode() == 0) {
                            itembeanList.clear();
                            // The extra entry has type id 0, the same value as the default and as
                            // Reset, so choosing it clears the type filter.
                            itembeanList.add(new SelectItemBean.Body(0, "全部", false));
                            itembeanList.addAll(bean.getBody());
                            // The first three entries (or fewer, if the server returns fewer than
                            // two types) fill the upper grid and the rest fill the lower grid.
                            for (int i = 0; i < 3 && i < itembeanList.size(); i++) {
                                list.add(itembeanList.get(i).getType_name());
                            }
                            for (int i = 3; i < itembeanList.size(); i++) {
                                list2.add(itembeanList.get(i).getType_name());
                            }
                            gridview.setList(list);
                            gridview2.setList(list2);
                            gridview.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                                @Override
                                public void onItemClick(int position, String itemStr) {
                                    // Upper grid positions map straight onto itembeanList. The
                                    // lower grid's selection is cleared so that only one chip
                                    // across both grids appears chosen.
                                    user_type = itembeanList.get(position).getType_id();
                                    gridview2.cancelAllSelectedItems();
                                }
                            });

                            gridview2.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                                @Override
                                public void onItemClick(int position, String itemStr) {
                                    gridview.cancelAllSelectedItems();
                                    // Lower grid positions are offset by the three entries in the
                                    // upper grid. For example, its second chip (position 1) reads
                                    // itembeanList index 4.
                                    user_type = itembeanList.get(position + 3).getType_id();
                                }
                            });
                        }
                        if (bean.getHeader().getRspCode() == 100) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 1002) {
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    @OnClick({R.id.action_right_tv, R.id.action_selecttv
            , R.id.UserList_Offersumlay, R.id.UserList_RegisterTimelay, R.id.UserList_OkBt, R.id.UserList_StartTimeTV
            , R.id.UserList_EndTimeTv, R.id.UserList_UserTypeTv, R.id.UserList_ResetBt, R.id.Reloadbt})
    public void onViewClicked(View view) {
        // Every button here is gated by MyUtil.isClickAllowed; a click that fails the check is
        // simply dropped.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                //展开搜索界面
                case R.id.action_right_tv:
                    setdra();
                    break;
                //跳转查询界面
                case R.id.action_selecttv:
                    StartActivity(SelectActivity.class, "type", 1);
                    break;
                //设置时间日历
                case R.id.UserList_StartTimeTV:
                    // The picker writes the chosen date into the TextView itself; the value is
                    // read into start_time or end_time only when OK is pressed.
                    MyUtil.initDatePicker(StartTimeTV, UserListActivity.this);
                    break;
                case R.id.UserList_EndTimeTv:
                    MyUtil.initDatePicker(EndTimeTv, UserListActivity.this);
                    break;

                //开关type展开
                case R.id.UserList_UserTypeTv:
                    changeactiontv();
                    break;
                case R.id.UserList_RegisterTimelay:
                    UserList_RegisterTime.setTextColor(getResources().getColor(R.color.blue));
                    UserList_Offersum.setTextColor(getResources().getColor(R.color.case_gray));
                    // The tapped header turns blue and the other grey, and changeregisttv then
                    // reloads immediately without waiting for OK.
                    changeregisttv(1);
                    break;
                case R.id.UserList_Offersumlay:
                    UserList_Offersum.setTextColor(getResources().getColor(R.color.blue));
                    UserList_RegisterTime.setTextColor(getResources().getColor(R.color.case_gray));
                    changeregisttv(2);
                    break;
                case R.id.UserList_OkBt:

                    // OK copies the drawer inputs into the query fields. Together with the
                    // user_type already set by the grids, they apply from page 1 on an emptied
                    // list, and setdra then toggles the drawer.
                    start_time = StartTimeTV.getText().toString();
                    end_time = EndTimeTv.getText().toString();
                    be_invite_code = InvitationcodeEd.getText().toString();
                    setReloadVisble(Layout, 0);
                    page = 1;
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    getDate();
                    setdra();
                    break;
                case R.id.UserList_ResetBt:
                    // This clears the drawer inputs and the type choice and sends no request. The
                    // other query fields keep their values until OK is pressed.
                    user_type = 0;
                    InvitationcodeEd.setText("");
                    StartTimeTV.setText("");
                    EndTimeTv.setText("");
                    gridview.cancelAllSelectedItems();
                    gridview2.cancelAllSelectedItems();
                    break;
                // The reload button sends the request that failed again.
                case R.id.Reloadbt:
                    // page is left unchanged, so the request that failed is sent again for the
                    // same page and appends to the rows already loaded.
                    setReloadVisble(Layout, 0);
                    getDate();
                    break;
            }
        }
    }

    /**
     * Toggles the lower type grid and switches the label and arrow icon to match. setBounds is
     * required because setCompoundDrawables draws with the drawable's existing bounds.
     */
    private void changeactiontv() {
        if (gridview2.getVisibility() == View.GONE) {
            UserList_UserTypeTv.setText("收起");
            Drawable close = ContextCompat.getDrawable(this, R.mipmap.selectclose);
            close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
            UserList_UserTypeTv.setCompoundDrawables(null, null, close, null);
            gridview2.setVisibility(View.VISIBLE);
        } else {
            UserList_UserTypeTv.setText("全部");
            Drawable open = ContextCompat.getDrawable(this, R.mipmap.selectopen);
            open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
            UserList_UserTypeTv.setCompoundDrawables(null, null, open, null);
            gridview2.setVisibility(View.GONE);
        }
    }


    /**
     * Every call clears the list and restarts at page 1. Type 1 sorts by register time and type 2
     * by order count, with the direction alternating by the counter's parity. The other header's
     * icon is reset, and its order parameter is emptied so the server gets only one sort key.
     */
    private void changeregisttv(int type) {
        page = 1;
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (type == 1) {
            registe++;
            UserList_Offersumimg.setBackgroundResource(R.mipmap.user_null);
            if (registe % 2 == 0) {
                order_time = "asc";
                order_count = "";
                UserList_RegisterTimeimg.setBackgroundResource(R.mipmap.user_up);
                getDate();
            } else {
                order_time = "desc";
                order_count = "";
                UserList_RegisterTimeimg.setBackgroundResource(R.mipmap.user_down);
                getDate();
            }
        }
        if (type == 2) {
            offersum++;
            UserList_RegisterTimeimg.setBackgroundResource(R.mipmap.user_null);
            if (offersum % 2 == 0) {
                order_count = "asc";
                order_time = "";
                UserList_Offersumimg.setBackgroundResource(R.mipmap.user_up);
                getDate();
            } else {
                order_count = "desc";
                order_time = "";
                UserList_Offersumimg.setBackgroundResource(R.mipmap.user_down);
                getDate();
            }
        }
    }

    /**
     * Opens the right-hand drawer if it is closed and closes it if it is open; the action bar
     * button and OK both go through this toggle.
     */
    private void setdra() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionsUtils, which calls passPermissons or forbitPermissons
        // on permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
