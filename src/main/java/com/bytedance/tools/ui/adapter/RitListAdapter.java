/*
 * Lists RitEntry items by name and reuses rows through a holder stored in each view's tag. Tapping
 * a row's container starts ToolRitDetailActivity from the adapter's context, with that entry's
 * getRitInfo() under the "rit_info" extra.
 */
package com.bytedance.tools.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altevio.xsscsj.R;
import com.bytedance.tools.ui.ui.ToolRitDetailActivity;

import java.util.List;

import tool.kit.core.model.RitEntry;

/**
 * Rit List View Adapter.
 */
public class RitListAdapter extends BaseAdapter {

    private List<RitEntry> items;
    private Context context;

    public RitListAdapter(Context context, List<RitEntry> items) {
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
        // getItem returns Object, hence the cast back to RitEntry; it is final so the click
        // listener below can capture it.
        final RitEntry entry = (RitEntry) getItem(position);
        RitViewHolder holder;

        if (convertView != null) {
            holder = (RitViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.rit_list_item, parent, false);
            holder = new RitViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.titleView.setText(entry.name);

        // The listener is replaced on every bind, so a recycled row opens the entry it now shows,
        // not the one it first held.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ToolRitDetailActivity.class);
                intent.putExtra("rit_info", entry.getRitInfo());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's clickable container and its title view.
     */
    public static class RitViewHolder {
        View container;
        TextView titleView;

        RitViewHolder(View view) {
            container = view.findViewById(R.id.ritItemContainer);
            titleView = view.findViewById(R.id.ritItemTitle);
        }
    }
}
