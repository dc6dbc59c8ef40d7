/*
 * Shows organisations as a single-choice list in which only the row at selectedPosition shows a
 * check mark. setData supplies the list, setSelectedOrganisation chooses the checked row by
 * organisation id, and a tap moves the check to the tapped row and reports its organisation to an
 * optional callback.
 */
package com.sellabex.safetytools.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class OrganisationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Organisation> data = new ArrayList<>();
    private OrganisationAdapter.OrganisationAdapterCallback organisationAdapterCallback;
    /**
     * Holds a list position, not an id; at 0 the first row is checked until another is chosen.
     */
    private int selectedPosition = 0;

    public OrganisationAdapter(OrganisationAdapter.OrganisationAdapterCallback organisationAdapterCallback) {
        this.organisationAdapterCallback = organisationAdapterCallback;
    }

    public Organisation getItemAtPosition(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_organisation_item, parent, false);
        return new OrganisationViewHolder(v);
    }

    public void setSelectedOrganisation(int organisationId) {
        // When no organisation in data has this id, the loop leaves the id value itself as the
        // position.
        selectedPosition = organisationId;

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == organisationId) {
                this.selectedPosition = i;
                // Setting i to the size ends the loop at the first match, so with duplicate ids
                // the earliest row is checked.
                i = data.size();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Organisation organisation = this.data.get(position);
        final OrganisationViewHolder organisationHolder = (OrganisationViewHolder) holder;

        // Visibility is set in both branches because holders are reused; otherwise a recycled row
        // could keep an old check mark.
        if (selectedPosition == position) {
            organisationHolder.adapter_organisation_img_check.setVisibility(View.VISIBLE);
        } else {
            organisationHolder.adapter_organisation_img_check.setVisibility(View.GONE);
        }
        organisationHolder.adapter_organisation_txt.setText(organisation.getName());

        organisationHolder.adapter_organisation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redraws the previously checked row so it loses its mark, then stores the
                // holder's position read at tap time and redraws that row with the mark.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                // With no callback a tap only moves the check mark.
                if (organisationAdapterCallback != null) {
                    organisationAdapterCallback.onOrganisationSelected(organisation);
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

    class OrganisationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_organisation_base)
        ConstraintLayout adapter_organisation_base;

        @BindView(R.id.adapter_organisation_img_check)
        AppCompatImageView adapter_organisation_img_check;

        @BindView(R.id.adapter_organisation_txt)
        CustomTextView adapter_organisation_txt;

        OrganisationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OrganisationAdapterCallback {
        void onOrganisationSelected(Organisation organisation);
    }

    public void setData(ArrayList<Organisation> data) {
        // The list is kept by reference and selectedPosition is left as is, so it points at the
        // same index in the new list.
        this.data = data;
        notifyDataSetChanged();
    }
}
