/*
 * Shows ChoiceItem names in a list and marks one position as selected, starting at 0. setSelected
 * and setItems both call notifyDataSetChanged, so the list redraws with the new mark or data;
 * getSelectedItem reads the item at the current index.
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

import tool.kit.core.model.ChoiceItem;

/**
 * Item selectable ListView adapter.
 */
public class SelectableListAdapter extends BaseAdapter {

    private Context context;
    private List<ChoiceItem> items;
    private int selected = 0;

    public SelectableListAdapter(Context context, List<ChoiceItem> items) {
        this.context = context;
        this.items = items;
    }

    public ChoiceItem getSelectedItem() {
        // The index is not checked against the list, so it must be in range; with an empty list
        // this throws IndexOutOfBoundsException even at the default 0.
        return items.get(selected);
    }

    public void setSelected(int index) {
        this.selected = index;
        notifyDataSetChanged();
    }

    public void setItems(List<ChoiceItem> items) {
        // The selected index stays as it was, so it can point past the end of a shorter new list.
        this.items = items;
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
        // Each call inflates a new row and ignores convertView, so only the selected position
        // turns its mark visible and no earlier row's mark carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.choice_list_item, parent, false);

        TextView titleView = view.findViewById(R.id.choiceText);
        titleView.setText(items.get(position).getName());

        if (position == selected) {
            view.findViewById(R.id.choiceMark).setVisibility(View.VISIBLE);
        }

        return view;
    }
}
