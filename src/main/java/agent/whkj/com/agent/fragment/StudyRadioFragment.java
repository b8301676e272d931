/*
 * Shows a paged list of videos with pull-to-refresh and load-more, fetches the pages through
 * HttpUtil, and opens a tapped video in whatever external app handles video URIs. The page field
 * and the list are shared by the first load, refresh and load-more. getdate sends the current
 * page, and a successful reply either replaces the list (page 1) or appends to it, then stores the
 * next page number the server gives. Replies that arrive after the view is gone are dropped.
 */
package agent.whkj.com.agent.fragment;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.MyRecyclerViewAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.StudyVideoBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//视频列表Fragment
public class StudyRadioFragment extends Fragment {
    private RecyclerView Recy;
    private SmartRefreshLayout Smart;
    private ImageView img;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and is otherwise set from the
     * server's next_page after each successful reply.
     */
    private int page = 1;
    /**
     * Handed to the adapter by reference, so changes made here appear after notifyDataSetChanged.
     */
    private List<StudyVideoBean.Body.Video> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerlist, container, false);
        Recy = view.findViewById(R.id.layout_recyclerlist_recy);
        Smart = view.findViewById(R.id.layout_recyclerlist_Smart);
        img = view.findViewById(R.id.layout_recyclerlist_img);
        Recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        Recy.setNestedScrollingEnabled(false);
        Recy.setAdapter(new MyRecyclerViewAdapter<StudyVideoBean.Body.Video>(list, getActivity(), R.layout.item_study_video) {
            @Override
            public void initialise(ViewHolder holder, final StudyVideoBean.Body.Video item, int position) {
                holder.glideimage(R.id.item_video_img, item.getVideo_img(), R.mipmap.video_stop);
                holder.setText(R.id.item_video_title, item.getTitle());
                holder.setClickListener(R.id.item_video_lay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MyUtil keeps one shared timestamp, so this ignores taps that come within
                        // 500 ms of any click accepted anywhere in the app.
                        if (MyUtil.isClickAllowed()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(item.getVideo_url()), "video/*");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), "没有可以播放视频的应用~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        Smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdate();
            }
        });
        Smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getdate();
            }
        });
        getdate();
        return view;
    }

    private void getdate() {
        // Captures the page at request time, so each reply is judged by the page it answers. For
        // example, if a refresh sets page to 1 while a page-3 request is still pending, the page-3
        // reply still appends and does not clear the list.
        final int requested = page;
        // The token comes from the "config" preferences; when it is absent an empty string is
        // sent.
        new HttpUtil().putKeyCode("access_token", getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", "" + requested)
                .AskHead("a_api/Resource/video_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Success(String response) {
                        // Once the fragment's view is destroyed getView() returns null, and
                        // touching Smart, Recy or img would act on detached views.
                        if (getView() == null) return;
                        // Runs before the result code is checked, so a failed page never leaves
                        // the refresh or load-more indicator spinning.
                        finishLoading();
                        StudyVideoBean bean = new Gson().fromJson(response, StudyVideoBean.class);
                        switch (bean.getHeader().getRspCode()) {
                            case 0:
                                if (requested == 1) list.clear();
                                list.addAll(bean.getBody().getList());
                                page = bean.getBody().getNext_page();
                                // is_next 0 turns load-more off until a later reply reports more
                                // pages.
                                Smart.setEnableLoadMore(bean.getBody().is_next() != 0);
                                Recy.getAdapter().notifyDataSetChanged();
                                img.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                break;
                            // Codes 100 and 401 only show the server's message and leave the list
                            // as it was. Codes not listed here change nothing beyond stopping the
                            // indicator.
                            case 100:
                            case 401:
                                Toast.makeText(getActivity(), bean.getHeader().getRspMsg(), Toast.LENGTH_SHORT).show();
                                break;
                            // For 1002 the toast says the account has expired, then
                            // ActivityCollctor.finishallAndtoLogin() is called.
                            case 1002:
                                Toast.makeText(getActivity(), "您的账号已过期~请重新登录~", Toast.LENGTH_SHORT).show();
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }
                    }

                    @Override
                    public void Error(String message) {
                        if (getView() == null) return;
                        finishLoading();
                        Toast.makeText(getActivity(), "网络连接失败~请检查您的网络~", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks each state before finishing it, so one helper serves both the refresh path and the
     * load-more path.
     */
    private void finishLoading() {
        if (Smart.isLoading()) Smart.finishLoadMore();
        if (Smart.isRefreshing()) Smart.finishRefresh();
    }
}
