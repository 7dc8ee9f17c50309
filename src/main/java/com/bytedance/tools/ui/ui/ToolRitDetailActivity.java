/*
 * Builds one TextView in code and makes it the whole content view, so the info text is the content
 * FrameLayout's first child.
 */
package com.bytedance.tools.ui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the info text of the rit it was started for, passed as "rit_info".
 */
public class ToolRitDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView infoView = new TextView(this);
        // With no "rit_info" extra, getStringExtra gives null and the view shows empty text.
        infoView.setText(getIntent().getStringExtra("rit_info"));
        setContentView(infoView);
    }
}
