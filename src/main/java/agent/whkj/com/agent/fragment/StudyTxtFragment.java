/*
 * Shows a paged list of articles fetched from the server, with pull-to-refresh and load-more.
 * onCreateView binds the views, wires the two gestures in init() and loads the first page through
 * getdate(). Each response appends its rows to the shared list field, stores the next page number
 * and decides whether more pages may be loaded. Refresh empties the list and resets the page to 1
 * before fetching again. Every reply or failure ends whichever indicator is running.
 */
package agent.whkj.com.agent.fragment;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.activity.ShowH5Activity;
import agent.whkj.com.agent.adapter.MyRecyclerViewAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.StudyArtcleBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//文章列表Fragment
public class StudyTxtFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so it is only usable while the view exists.
     */
    @BindView(R.id.layout_recyclerlist_recy)
    RecyclerView Recy;
    @BindView(R.id.layout_recyclerlist_Smart)
    SmartRefreshLayout Smart;
    @BindView(R.id.layout_recyclerlist_img)
    ImageView img;
    /**
     * Stays null until the first non-empty answer; getdate() uses that null to decide between
     * building the list view and just notifying it.
     */
    private MyRecyclerViewAdapter adapter;
    private View view;
    Unbinder unbinder;
    /**
     * Page number sent with the next request: 1 at start and after a refresh, then replaced by the
     * server's next_page after each answer that leaves the list non-empty.
     */
    private int page = 1;
    /**
     * Rows gathered across all loaded pages; refresh is the only place it is emptied.
     */
    private List<StudyArtcleBean.Body.Artcle> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before init(), because init() sets listeners on Smart, which is null
        // until bound.
        view = inflater.inflate(R.layout.layout_recyclerlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        getdate();
        return view;
    }

    private void init() {
        Smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdate();
            }
        });
        Smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the page reset before the request, so the first page's
                // rows replace the old ones instead of being appended to them.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page = 1;
                getdate();
            }
        });
    }

    private void getdate() {
        // The token comes from the "config" preferences and is sent as an empty string when none
        // is stored; the page number is sent as text.
        new HttpUtil().putKeyCode("access_token", getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", "" + page)
                .AskHead("a_api/Resource/article_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Success(String response) {
                        // After onDestroyView there is no view and the bound fields are null, so
                        // the answer is ignored.
                        if (getView() == null) return;
                        // The body is read with Gson into StudyArtcleBean, and the header's
                        // response code picks the branch below; a code with no case only ends the
                        // running indicator.
                        StudyArtcleBean bean = new Gson().fromJson(response, StudyArtcleBean.class);
                        switch (bean.getHeader().getRspCode()) {
                            case 0:
                                // Each server item is copied into a new Artcle holding its id,
                                // title, description, time, cover image and detail URL.
                                for (int i = 0; i < bean.getBody().getList().size(); i++) {
                                    list.add(new StudyArtcleBean.Body.Artcle(bean.getBody().getList().get(i).getArticle_id(),
                                            bean.getBody().getList().get(i).getArticle_title(), bean.getBody().getList().get(i).getDesc(),
                                            bean.getBody().getList().get(i).getCreate_time(), bean.getBody().getList().get(i).getCover_img(),
                                            bean.getBody().getList().get(i).getDetail_url()));
                                }
                                // The test is on the whole collected list, not this page: if page
                                // 2 brings no rows but 10 are already shown, this branch still
                                // runs and the empty-state image stays hidden.
                                if (list.size() > 0) {
                                    page = bean.getBody().getNext_page();
                                    // The adapter and layout manager are made on the first page; later
                                    // pages only add rows to them, so the list keeps its place.
                                    if (adapter == null) {
                                        adapter = new MyRecyclerViewAdapter<StudyArtcleBean.Body.Artcle>(list, getActivity(), R.layout.item_study_article) {
                                            @Override
                                            public void initialise(@NotNull ViewHolder holder, StudyArtcleBean.Body.Artcle item, int position) {
                                                // Loads the cover image into the row, with
                                                // R.mipmap.video_stop passed as the fallback image.
                                                holder.glideimage(R.id.item_article_img, item.getCover_img(), R.mipmap.video_stop);
                                                holder.setText(R.id.item_article_title, item.getArticle_title());
                                                holder.setText(R.id.item_article_comtent, item.getDesc());
                                                holder.setText(R.id.item_article_time, item.getCreate_time());
                                                holder.setClickListener(R.id.item_article_lay, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The detail page opens only when the tap comes
                                                        // 500 ms or more after the last accepted click.
                                                        if (MyUtil.isClickAllowed()) {
                                                            Intent intent = new Intent(getActivity(), ShowH5Activity.class);
                                                            // The detail page gets the article's detail_url
                                                            // under the key "link".
                                                            intent.putExtra("link", item.getDetail_url());
                                                            getActivity().startActivity(intent);
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        // The layout manager is attached to the list before its
                                        // orientation is set to vertical.
                                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                        Recy.setLayoutManager(manager);
                                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                                        Recy.setNestedScrollingEnabled(false);
                                        Recy.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Only the operation in progress is finished.
                                    if (Smart.isLoading()) {
                                        Smart.finishLoadMore();
                                    }
                                    if (Smart.isRefreshing()) {
                                        Smart.finishRefresh();
                                    }
                                    // A next flag of 0 turns off load-more; any other value turns
                                    // it back on, for example after a refresh.
                                    if (bean.getBody().is_next() == 0) {
                                        Smart.setEnableLoadMore(false);
                                    } else {
                                        Smart.setEnableLoadMore(true);
                                    }
                                    img.setVisibility(View.GONE);
                                } else {
                                    // Shown only when no rows have been loaded at all.
                                    img.setVisibility(View.VISIBLE);
                                }
                                break;
                            // These codes only show the server's message; list and page are left
                            // unchanged.
                            case 100:
                            case 401:
                                Toast.makeText(getActivity(), bean.getHeader().getRspMsg(), Toast.LENGTH_SHORT).show();
                                break;
                            // An expired account shows a fixed message, then calls
                            // ActivityCollctor.finishallAndtoLogin().
                            case 1002:
                                Toast.makeText(getActivity(), "您的账号已过期~请重新登录~", Toast.LENGTH_SHORT).show();
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }
                        // Every answer, an empty page or an error code too, ends the refresh or
                        // load-more that asked for it.
                        if (Smart.isLoading()) {
                            Smart.finishLoadMore();
                        }
                        if (Smart.isRefreshing()) {
                            Smart.finishRefresh();
                        }
                    }

                    // A failed request leaves list and page unchanged, so the next load-more asks
                    // for the same page again.
                    @Override
                    public void Error(String message) {
                        if (getView() == null) return;
                        if (Smart.isLoading()) {
                            Smart.finishLoadMore();
                        }
                        if (Smart.isRefreshing()) {
                            Smart.finishRefresh();
                        }
                        Toast.makeText(getActivity(), "网络连接失败~请检查您的网络~", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a response that arrives after this finds no view and is dropped.
        unbinder.unbind();
    }
}
