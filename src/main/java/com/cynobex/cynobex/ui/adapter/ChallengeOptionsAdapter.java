package com.cynobex.cynobex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynobex.cynobex.classes.ChallengeOption;

import java.util.List;

/**
 * One checkable row per option of a multiple-choice challenge. getItem returns the
 * ChallengeOption itself, which the dialog reads back for the checked rows.
 */
public class ChallengeOptionsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<ChallengeOption> options;

    public ChallengeOptionsAdapter(Context context, List<ChallengeOption> options) {
        this.inflater = LayoutInflater.from(context);
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public ChallengeOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return options.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The framework's single-choice row is a CheckedTextView, so the ListView's choice
            // mode shows the checked option.
            view = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        TextView text = (TextView) view.findViewById(android.R.id.text1);
        text.setText(getItem(position).getOption());
        return view;
    }
}
