/*
 * Builds its two TextViews once in the constructor; bind only replaces their text, so an adapter
 * can recycle the same row for another item.
 */
package com.bytedance.tools.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import tool.kit.core.model.ContentItem;

/**
 * Custom row built in code: the title above the extra text.
 */
public class RitItemView extends LinearLayout {

    private TextView titleView;
    private TextView extraView;

    public RitItemView(Context context, String title, ContentItem item, String extra) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        extraView = new TextView(context);
        // Order matters: the title is child 0 and the extra text child 1, and AdaptersTest reads
        // them by those positions.
        addView(titleView);
        addView(extraView);
        bind(title, item, extra);
    }

    public void bind(String title, ContentItem item, String extra) {
        titleView.setText(title);
        extraView.setText(extra);
    }
}
