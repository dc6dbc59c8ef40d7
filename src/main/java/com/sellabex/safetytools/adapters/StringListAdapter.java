/*
 * Shows a list of plain strings and reports a tapped string with its position to an optional
 * callback. setData supplies the list; a tap stores the tapped position, has the previous and new
 * positions rebound, and then calls the callback with the value.
 */
package com.sellabex.safetytools.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private StringListAdapter.StringListAdapterCallback stringListAdapterCallback;
    /**
     * Starts at 0 and is updated only by taps; it is the position passed to the callback.
     */
    private int selectedPosition = 0;

    public StringListAdapter(StringListAdapter.StringListAdapterCallback stringListAdapterCallback) {
        this.stringListAdapterCallback = stringListAdapterCallback;
    }

    public String getItemAtPosition(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_string_list_item, parent, false);
        return new StringListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String stringValue = this.data.get(position);
        final StringListViewHolder stringHolder = (StringListViewHolder) holder;

        stringHolder.adapter_string_list_txt.setText(stringValue);

        stringHolder.adapter_string_list_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the earlier and then the new row as changed so both are rebound; the new
                // position comes from the holder at tap time, not from the bind-time position,
                // which can be stale after list changes.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                if (stringListAdapterCallback != null) {
                    // The value is the string captured when this row was bound, and the position
                    // is the one just read; tapping the third row reports position 2.
                    stringListAdapterCallback.onStringSelected(stringValue, selectedPosition);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    class StringListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_string_list_base)
        ConstraintLayout adapter_string_list_base;

        @BindView(R.id.adapter_string_list_txt)
        CustomTextView adapter_string_list_txt;

        StringListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface StringListAdapterCallback {
        void onStringSelected(String value, int position);
    }

    public void setData(ArrayList<String> data) {
        // Keeps the given list by reference and redraws all rows; selectedPosition is not reset.
        this.data = data;
        notifyDataSetChanged();
    }
}
