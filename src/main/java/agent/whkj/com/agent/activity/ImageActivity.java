/*
 * Shows a swipeable pager of photos from a list of strings passed in the launching intent, with a
 * "position/total" counter beside it. The same list feeds both the PhotoPagerAdapter and the
 * counter text, so the page count and the displayed total always agree.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.PhotoPagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 图片启动Activity
 */
public class ImageActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_activity);
        ButterKnife.bind(this);
        showActionBarhasLeft("照片");
        // The intent is expected to carry a string list under the key "list"; its size is the
        // total shown in the counter.
        final ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        Collections.addAll(list);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is refreshed on every scroll callback, turning the zero-based page
                // into a one-based label: position 2 of a 5-item list shows "3/5".
                tvNum.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
