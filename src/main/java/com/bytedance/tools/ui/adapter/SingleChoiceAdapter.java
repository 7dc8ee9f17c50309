/*
 * Single-selection list of NamedItem names: selected starts at 0, setSelected stores an index and
 * calls notifyDataSetChanged to redraw, and getSelectedItem returns the item at that index.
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

import tool.kit.core.model.NamedItem;

/**
 * Single Choice Adapter.
 */
public class SingleChoiceAdapter extends BaseAdapter {

    private Context context;

    private List<NamedItem> items;

    private int selected = 0;

    public SingleChoiceAdapter(Context context, List<NamedItem> items) {
        this.context = context;
        this.items = items;
    }

    public NamedItem getSelectedItem() {
        // There is no range check: the index must be valid for the list, and an empty list throws
        // here.
        return items.get(selected);
    }

    public void setSelected(int index) {
        this.selected = index;
        notifyDataSetChanged();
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
        // A new view for each position, never convertView, so only the row at selected gets its
        // mark made visible and no reused row keeps an old one.
        View view = LayoutInflater.from(context).inflate(R.layout.choice_list_item, parent, false);
        TextView titleView = view.findViewById(R.id.choiceText);
        titleView.setText(items.get(position).getName());

        if (position == selected) {
            view.findViewById(R.id.choiceMark).setVisibility(View.VISIBLE);
        }

        return view;
    }
}
