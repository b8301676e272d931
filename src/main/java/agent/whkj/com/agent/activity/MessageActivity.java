/*
 * Lists platform messages in a ListView and lets the user mark an unread one as read. onCreate
 * binds the views, sets the reload state to 0 and turns off refresh and load-more, then getdate
 * fetches the message list once with the stored access token. A successful reply fills a shared
 * list and an adapter whose rows show a red dot for unread items. Tapping such a row posts
 * mark_message and, on success, flips the item to read and redraws the list. Codes 100 and 401
 * show the server's message, and 1002 ends all activities and goes to login.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.Headers;
import agent.whkj.com.agent.bean.MessageBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    /**
     * Backs the adapter; items are appended by getdate and changed in place when marked read, so
     * the rows and the click callbacks read the same objects.
     */
    private List<MessageBean.Body> list = new ArrayList<>();
    /**
     * Created only after a non-empty reply; the mark-read callback calls notifyDataSetChanged on
     * it.
     */
    private ListDateAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        init();
        getdate();
    }

    /**
     * The header code is checked by separate if statements, so any code outside 0, 100, 401 and
     * 1002 shows no toast and leaves the reload state as init set it.
     */
    private void getdate() {
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .AskHead("a_api/Index/message_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String msg) {
                        setReloadVisble(viewSmartlistLayout, 2);
                    }

                    @Override
                    public void Success(String data) {
                        MessageBean messageBean = new Gson().fromJson(data, MessageBean.class);
                        if (messageBean.getHeader().getRspCode() == 0) {
                            // addAll appends rather than replaces, so the list holds every item
                            // received so far; with the single call from onCreate that is just
                            // this reply's body.
                            list.addAll(messageBean.getBody());
                            // An empty body sets state 3 and creates no adapter, so a reply with
                            // no messages leaves the ListView without one.
                            if (list.size() > 0) {
                                adapter = new ListDateAdapter(list, MessageActivity.this, R.layout.item_message) {
                                    @Override
                                    public void initialise(ViewHolder holder, Object data, int position) {
                                        holder.setText(R.id.message_title_tv, list.get(position).getTitle());
                                        holder.setText(R.id.message_time, list.get(position).getCreate_date());
                                        holder.setText(R.id.message_content, list.get(position).getContent());
                                        // is_read 0 shows the dot and adds the click listener, any
                                        // other value hides the dot; after a row is marked,
                                        // is_read is 1, so the next redraw takes the else branch.
                                        if (list.get(position).is_read() == 0) {
                                            holder.setStatus(R.id.message_red, View.VISIBLE);

                                            // Tapping an unread message marks it as read on the server
                                            holder.setClickListener(R.id.item_message_layout, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The mark request is sent only when
                                                    // isClickAllowed returns true.
                                                    if (MyUtil.isClickAllowed()) {
                                                        // Sends the same access token plus this row's
                                                        // message_id; position comes from the initialise
                                                        // call that set this listener.
                                                        new HttpUtil().putKeyCode("access_token", MessageActivity.this.getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                                                                .putKeyCode("message_id", list.get(position).getMessage_id() + "")
                                                                .AskHead("a_api/Index/mark_message", new HttpUtil.OnDataListener() {
                                                                    @Override
                                                                    public void Error(String msg) {
                                                                        ShowToast("网络连接失败~请检查您的网络");
                                                                    }

                                                                    @Override
                                                                    public void Success(String data) {
                                                                        Headers headers = new Gson().fromJson(data, Headers.class);
                                                                        if (headers.getHeader().getRspCode() == 0) {
                                                                            // Only code 0 updates the local item;
                                                                            // notifyDataSetChanged then re-runs initialise for
                                                                            // visible rows, which hides the dot.
                                                                            list.get(position).set_read(1);
                                                                            adapter.notifyDataSetChanged();
                                                                        }
                                                                        if (headers.getHeader().getRspCode() == 100) {
                                                                            ShowToast(headers.getHeader().getRspMsg());
                                                                        }
                                                                        if (headers.getHeader().getRspCode() == 401) {
                                                                            ShowToast(headers.getHeader().getRspMsg());
                                                                        }
                                                                        // Here only code 1002 finishes all activities and
                                                                        // opens login; other codes just toast or do nothing.
                                                                        if (headers.getHeader().getRspCode() == 1002) {
                                                                            ShowToast("账号已过期~请重新登录~");
                                                                            ActivityCollctor.finishallAndtoLogin();
                                                                        }


                                                                    }
                                                                });
                                                    }
                                                }
                                            });
                                        } else {
                                            holder.setStatus(R.id.message_red, View.GONE);
                                        }
                                    }


                                };
                                // The adapter is attached only once the list is known to be
                                // non-empty, then the state moves to 1.
                                viewSmartlistRecy.setAdapter(adapter);
                                setReloadVisble(viewSmartlistLayout, 1);
                            } else {
                                setReloadVisble(viewSmartlistLayout, 3);
                            }
                        }
                        if (messageBean.getHeader().getRspCode() == 100) {
                            ShowToast(messageBean.getHeader().getRspMsg());
                        }

                        if (messageBean.getHeader().getRspCode() == 401) {
                            ShowToast(messageBean.getHeader().getRspMsg());
                        }

                        if (messageBean.getHeader().getRspCode() == 1002) {
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    private void init() {
        showActionBarhasLeft("平台消息", "");
        setReloadVisble(viewSmartlistLayout, 0);
        // With both gestures off, the list is loaded only by getdate's call from onCreate.
        viewSmartlistSmart.setEnableRefresh(false);
        viewSmartlistSmart.setEnableLoadMore(false);
    }

    @OnClick(R.id.Reloadbt)
    public void onViewClicked() {
    }
}
