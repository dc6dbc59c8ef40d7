/*
 * Lists safety report company types by name and reports a tapped type to an optional callback.
 * setData supplies the list; each bound row gets a click listener that records the tapped position
 * in selectedPosition, has RecyclerView rebind the earlier and the new position, and then calls
 * the callback.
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
import com.sellabex.safetytools.models.safetyreport.SafetyReportCompanyType;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SafetyReportCompanyTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SafetyReportCompanyType> data = new ArrayList<>();
    private SafetyReportCompanyTypeAdapter.CompanyTypeAdapterCallback companyTypeAdapterCallback;
    /**
     * A list position that starts at 0 and changes only when a row is tapped.
     */
    private int selectedPosition = 0;

    public SafetyReportCompanyTypeAdapter(SafetyReportCompanyTypeAdapter.CompanyTypeAdapterCallback companyTypeAdapterCallback) {
        this.companyTypeAdapterCallback = companyTypeAdapterCallback;
    }

    public SafetyReportCompanyType getItemAtPosition(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_safety_report_company_type_item, parent, false);
        return new SafetyReportCompanyTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SafetyReportCompanyType safetyReportCompanyType = this.data.get(position);
        final SafetyReportCompanyTypeViewHolder companyTypeHolder = (SafetyReportCompanyTypeViewHolder) holder;

        companyTypeHolder.adapter_safety_report_company_type_txt.setText(safetyReportCompanyType.getName());

        // The listener captures this row's company type, so each bind of a reused holder installs
        // a listener with the current value.
        companyTypeHolder.adapter_safety_report_company_type_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both notifyItemChanged calls rebind the earlier and the newly tapped rows; the
                // position is read from the holder at tap time, since rows may have moved after
                // binding.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                if (companyTypeAdapterCallback != null) {
                    companyTypeAdapterCallback.onSafetyReportCompanyTypeSelected(safetyReportCompanyType);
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

    class SafetyReportCompanyTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_safety_report_company_type_base)
        ConstraintLayout adapter_safety_report_company_type_base;

        @BindView(R.id.adapter_safety_report_company_type_txt)
        CustomTextView adapter_safety_report_company_type_txt;

        SafetyReportCompanyTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CompanyTypeAdapterCallback {
        void onSafetyReportCompanyTypeSelected(SafetyReportCompanyType safetyReportCompanyType);
    }

    public void setData(ArrayList<SafetyReportCompanyType> data) {
        // The given list is kept by reference and all rows are redrawn; selectedPosition keeps its
        // old index.
        this.data = data;
        notifyDataSetChanged();
    }
}
