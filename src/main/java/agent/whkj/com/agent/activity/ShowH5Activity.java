/*
 * Shows a screen with a title bar that has a left action, and loads the URL from the "link" intent
 * extra into a WebView with JavaScript enabled.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.annotations.Nullable;

/**
 * Shows the page given in the "link" extra.
 */
public class ShowH5Activity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showh5);
        showActionBarhasLeft("详情");
        WebView web = (WebView) findViewById(R.id.showh5_web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("link"));
    }
}
