package agent.whkj.com.agent.Base;

import agent.whkj.com.agent.R;
import agent.whkj.com.agent.util.MyStatusBarUtil;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base for all screens. It registers each instance with ActivityCollctor, locks portrait, enables
 * left-edge swipe-back, and offers shared action-bar, load-state and launch helpers. The
 * showActionBar* and setReloadVisble helpers look views up in the current layout, so subclasses
 * must call setContentView before using them.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    public View Reloadpg;
    public View Reloadnodate;
    public View Reloadbt;
    public View view_Reloadview_layout;
    public TextView action_name ;
    public TextView action_ed ;
    public TextView action_right_tv;
    public TextView action_people_name ;
    public ImageView action_right_img;
    public View action_left_lay;
    private Intent intent = new Intent();

    public SwipeBackLayout mSwipeBackLayout;//侧滑返回

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy. Adding or removing one without the other leaves
        // the collector out of step with live activities.
        ActivityCollctor.addActivity(this);
        // Each newly created activity becomes the current one; nothing here sets it again on
        // resume.
        ActivityCollctor.setCurrentActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        mSwipeBackLayout = getSwipeBackLayout();

        // Only a swipe starting at the left edge triggers swipe-back.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        Steep();

    }

    public void ShowToast(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    /*
  ActionBar
   */
    /**
     * 带有左边按钮
     *
     * @param name
     * @param right
     */
    protected void showActionBarhasLeft(String name, String right) {
        // Each helper looks its views up again by id. If the layout lacks one of them,
        // findViewById returns null and the call throws a NullPointerException.
        action_left_lay = findViewById(R.id.action_left_lay);
        action_name = (TextView) findViewById(R.id.action_name);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        action_left_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left area only closes this screen, like the back key.
                finish();
            }
        });
        action_name.setText(name);
        action_right_tv.setText(right);
    }

    protected void showActionBarhasLeft(String name) {
        action_left_lay = findViewById(R.id.action_left_lay);
        action_name = (TextView) findViewById(R.id.action_name);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        action_left_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        action_name.setText(name);
        // With no right label, the right text view is hidden rather than just emptied.
        action_right_tv.setVisibility(View.GONE);
    }

    /**
     * 不带左边按钮
     *
     * @param name
     * @param right
     */
    protected void showActionBarNoLeft(String name, String right) {
        // The left area gets no click listener here, so it does nothing unless the layout gives it
        // one.
        action_name = (TextView) findViewById(R.id.action_name);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        action_name.setText(name);
        action_right_tv.setText(right);
    }

    /**
     * 带有EditText
     *
     * @param name
     * @param right
     */
    protected void showActionBarHasEdittext(String name, String right) {
        action_name = (TextView) findViewById(R.id.action_name);
        action_ed = (TextView) findViewById(R.id.action_selecttv);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        action_left_lay = findViewById(R.id.action_left_lay);
        action_left_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is hidden and action_selecttv takes its place. name becomes its hint, not its
        // text.
        action_name.setVisibility(View.GONE);
        action_ed.setVisibility(View.VISIBLE);
        action_ed.setHint(name);
        action_right_tv.setText(right);
    }

    /**
     * 带有右边按钮
     *
     * @param name
     * @param right
     */
    protected void showActionBarHasRight(String name, String right) {
        action_name = (TextView) findViewById(R.id.action_name);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        action_name.setText(name);
        action_right_tv.setText(right);
        action_left_lay = findViewById(R.id.action_left_lay);
        action_left_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 右边头像 带有姓名
     *
     * @param name
     */
    protected void showActionBarSetName(String name) {
        // Hides the title and right text, and shows the avatar with the name beside it. No back
        // listener is attached.
        action_name = (TextView) findViewById(R.id.action_name);
        action_right_tv = (TextView) findViewById(R.id.action_right_tv);
        action_right_img = (ImageView) findViewById(R.id.action_right_img);
        action_people_name = (TextView) findViewById(R.id.action_people_name);
        action_name.setVisibility(View.GONE);
        action_right_tv.setVisibility(View.GONE);
        action_right_img.setVisibility(View.VISIBLE);
        action_people_name.setText(name);
        action_people_name.setVisibility(View.VISIBLE);
    }

    /**
     * 0 加载中，1 加载出了    2加载失败 3无数据
     *
     * @param view
     * @param state
     */
    public void setReloadVisble(View view, int state) {
        // State: 0 shows the progress view, 2 shows the retry button, 3 shows the no-data view,
        // and each hides the content view. 1 hides the whole overlay and shows the content,
        // leaving the overlay's children as the last state set them. Any other value changes
        // nothing.
        view_Reloadview_layout = findViewById(R.id.view_Reloadview_layout);
        Reloadpg = findViewById(R.id.Reloadpg);
        Reloadbt = findViewById(R.id.Reloadbt);
        Reloadnodate = findViewById(R.id.Reloadnodate);
        if (state == 0) {
            Reloadpg.setVisibility(View.VISIBLE);
            Reloadbt.setVisibility(View.GONE);
            view_Reloadview_layout.setVisibility(View.VISIBLE);
            Reloadnodate.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else if (state == 1) {
            view_Reloadview_layout.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            Reloadbt.setVisibility(View.VISIBLE);
            Reloadpg.setVisibility(View.GONE);
            Reloadnodate.setVisibility(View.GONE);
            view_Reloadview_layout.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else if (state == 3) {
            view_Reloadview_layout.setVisibility(View.VISIBLE);
            Reloadbt.setVisibility(View.GONE);
            Reloadpg.setVisibility(View.GONE);
            Reloadnodate.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * If the dark status-bar theme is not supported, the bar is tinted 0x55000000, which is black
     * at alpha 0x55 (85 of 255, about one third).
     */
    protected void Steep() {

        MyStatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        MyStatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!MyStatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            MyStatusBarUtil.setStatusBarColor(this, 0x55000000);
        } else {
            MyStatusBarUtil.setTranslucentStatus(this);
        }
    }

    /**
     * @param mClass 跳转的activity
     * @param <T>
     */
    public <T> void StartActivity(Class<T> mClass) {
        // Each launch takes a new intent, so no extra of an earlier launch reaches this target. The
        // target is set with the application context, but the launch still goes through this
        // activity's startActivity.
        intent = new Intent(getApplicationContext(), mClass);
        startActivity(intent);
    }


    /**
     * @param mClass 跳转的activity
     * @param s      名字
     * @param <T>
     */
    public <T> void StartActivity(Class<T> mClass, String s, ArrayList<String> list) {
        intent = new Intent(getApplicationContext(), mClass);
        // The list is stored under key s; the target screen must read it back with the same key.
        intent.putStringArrayListExtra(s, list);
        startActivity(intent);
    }


    /**
     * @param mClass          跳转的activity
     * @param s               名字
     * @param id
     * @param enterAnim       进入的动画效果
     * @param enterExitAnim   退出的动画效果
     * @param <T>
     */
    public <T> void StartActivity(Class<T> mClass, String s, int id, int enterAnim, int enterExitAnim) {
        intent = new Intent(getApplicationContext(), mClass);
        intent.putExtra(s, id);
        startActivity(intent);
        // overridePendingTransition must follow startActivity directly to apply to this launch.
        overridePendingTransition(enterAnim, enterExitAnim);
    }

    /**
     *
     * @param mClass
     *            跳转的activity
     * @param s
     *            名字
     * @param str
     * @param <T>
     */
    public <T> void StartActivity(Class<T> mClass, String s, String str) {
        intent = new Intent(getApplicationContext(), mClass);
        intent.putExtra(s, str);
        startActivity(intent);
    }


    /**
     * 用intnent传值
     *
     * @param mClass 跳转的activity
     * @param s      名字
     * @param id     id
     * @param <T>
     */
    public <T> void StartActivity(Class<T> mClass, String s, int id) {
        intent = new Intent(getApplicationContext(), mClass);
        intent.putExtra(s, id);
        startActivity(intent);
    }


    /**
     * @param mClass
     * @param s
     * @param str
     * @param enterAnim
     * @param enterExitAnim
     * @param <T>
     */
    public <T> void StartActivity(Class<T> mClass, String s, String str, int enterAnim, int enterExitAnim) {
        intent = new Intent(getApplicationContext(), mClass);
        intent.putExtra(s, str);
        startActivity(intent);
        overridePendingTransition(enterAnim, enterExitAnim);
    }


    /**
     * @param action  intent 的 action
     * @param fileUri 数据的 uri
     * @param <T>
     */
    public <T> void StartActivity(String action, Uri fileUri) {
        // This local Intent shadows the field. The system picks a handler from the action and data
        // alone and throws ActivityNotFoundException if none matches.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setData(fileUri);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and undoes addActivity from onCreate.
        ActivityCollctor.removeActivity(this);
    }
}
