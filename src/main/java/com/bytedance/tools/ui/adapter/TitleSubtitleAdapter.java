/*
 * Binds each ContentItem to a two-line row, with getTitle as the title and getValue as the
 * subtitle. New rows are inflated and get a TitleSubtitleHolder in their tag; recycled rows reuse
 * that holder, so both paths set the same two texts.
 */
package com.bytedance.tools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altevio.xsscsj.R;

import java.util.List;

import tool.kit.core.model.ContentItem;

/**
 * Title - Subtitle list adapter.
 */
public class TitleSubtitleAdapter extends BaseAdapter {

    private Context context;
    private List<ContentItem> items;

    public TitleSubtitleAdapter(Context context, List<ContentItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = items.get(position);

        // Both branches set the title and subtitle, so a recycled row never shows text left from
        // the item it held before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.title_subtitle_item, parent, false);
            TitleSubtitleHolder holder = new TitleSubtitleHolder(convertView);
            holder.title.setText(item.getTitle());
            holder.subtitle.setText(item.getValue());
            convertView.setTag(holder);
        } else {
            // Every row this adapter builds carries a TitleSubtitleHolder tag, so the cast holds
            // as long as the ListView passes back only views from this adapter.
            TitleSubtitleHolder holder = (TitleSubtitleHolder) convertView.getTag();
            holder.title.setText(item.getTitle());
            holder.subtitle.setText(item.getValue());
        }
        return convertView;
    }

    /**
     * Caches the two text views, found once per inflated row.
     */
    public static class TitleSubtitleHolder {

        TextView title;
        TextView subtitle;

        TitleSubtitleHolder(View view) {
            title = view.findViewById(R.id.itemTitle);
            subtitle = view.findViewById(R.id.itemSubtitle);
        }
    }

}
