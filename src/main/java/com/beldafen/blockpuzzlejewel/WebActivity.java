/*
 * Shows one of two bundled HTML pages, the privacy policy or the terms of service, in a WebView
 * with a back button that closes the activity. The caller picks the page through the static
 * isPrivacy flag, which onCreate reads once.
 */
package com.beldafen.blockpuzzlejewel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class WebActivity extends Activity implements View.OnClickListener
{
    /**
     * Static and never reset here, so it keeps its last value for later launches and must be set
     * before each start.
     */
    public static boolean isPrivacy;
    private TextView title;
    private View back;
    private WebView content;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_privacy);
        title = findViewById(R.id.web_title);

        back = findViewById(R.id.btn_back);
        back.setOnClickListener(this);

        content = findViewById(R.id.web_view);
        if (isPrivacy)
        {
            title.setText("隐私政策");
            content.loadUrl("file:android_asset/ax/privacy.html");
        }
        else
        {
            title.setText("服务协议");
            content.loadUrl("file:android_asset/ax/termofservice.html");
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_back)
        {
            finish();
        }
    }
}
