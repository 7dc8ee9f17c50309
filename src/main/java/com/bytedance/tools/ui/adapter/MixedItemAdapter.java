/*
 * Feeds a ListView from ContentItem objects with two row kinds chosen by the item's type: type 0
 * inflates a status row with a title and an on/off icon, and type 1 builds a RitItemView. When no
 * recycled view is given, getView builds the row and tags it with a holder; otherwise it takes
 * that holder back and rebinds the new item. A view type count of 2, with getItemViewType
 * returning the raw type, lets the ListView recycle rows only within the same kind.
 */
package com.bytedance.tools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altevio.xsscsj.R;
import com.bytedance.tools.ui.view.RitItemView;

import java.util.List;

import tool.kit.core.model.ContentItem;

/**
 * mixed Item ListView Adapter.
 */
public class MixedItemAdapter extends BaseAdapter {

    private Context context;
    private List<ContentItem> items;

    public MixedItemAdapter(Context context, List<ContentItem> items) {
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
    public int getViewTypeCount() {
        // Must match the distinct values getItemViewType returns; the ListView uses them as
        // recycler bucket indexes 0 and 1, so an item type outside that range does not fit.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, so a recycled convertView comes from a row of
        // the same type and its tag holds the matching holder.
        return items.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final ContentItem item = items.get(position);

        // New row: build the view for the type and store its holder in the tag, so reuse skips
        // findViewById.
        if (convertView == null) {
            switch (type) {
                case 0: {
                    convertView = LayoutInflater.from(context).inflate(R.layout.status_item, parent, false);
                    ImageTextHolder holder = new ImageTextHolder(convertView);
                    holder.title.setText(item.getTitle());
                    // set icon
                    String iconValue = item.getValue();
                    // Only the exact string "1" shows the on icon; null or any other value, for
                    // example "0" or "true", shows the off icon.
                    if ("1".equals(iconValue)) {
                        holder.icon.setImageResource(R.drawable.status_on);
                    } else {
                        holder.icon.setImageResource(R.drawable.status_off);
                    }
                    convertView.setTag(holder);
                    break;
                }
                case 1: {
                    // The custom view takes the title, item and extra when built; reuse below
                    // passes the same three to bind.
                    convertView = new RitItemView(context, item.getTitle(), item, item.getExtra());
                    convertView.setTag(new CustomViewHolder(convertView));
                    break;
                }
                // For a type other than 0 or 1 nothing is built, and convertView stays null as
                // getView's result.
                default:
                    break;
            }
        } else {
            switch (type) {
                case 0: {
                    // The tag was set when this row was first built for type 0, so the cast to
                    // ImageTextHolder holds.
                    ImageTextHolder holder = (ImageTextHolder) convertView.getTag();
                    holder.title.setText(item.getTitle());
                    // set icon
                    String iconValue = item.getValue();
                    if ("1".equals(iconValue)) {
                        // Same icon rule as for a new row, but the drawable is fetched through the
                        // context's resources rather than set by resource id.
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.status_on));
                    } else {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.status_off));
                    }
                    break;
                }
                case 1: {
                    CustomViewHolder holder = (CustomViewHolder) convertView.getTag();
                    holder.view.bind(item.getTitle(), item, item.getExtra());
                    break;
                }
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches the title and status icon of a type-0 row, so a reused view is rebound without
     * searching its views again.
     */
    public static class ImageTextHolder {

        TextView title;
        ImageView icon;

        ImageTextHolder(View view) {
            title = view.findViewById(R.id.itemTitle);
            icon = view.findViewById(R.id.statusIcon);
        }
    }

    /**
     * Wraps the RitItemView itself, since that view rebinds its own content through bind.
     */
    public static class CustomViewHolder {
        RitItemView view;

        CustomViewHolder(View view) {
            this.view = (RitItemView) view;
        }
    }
}
