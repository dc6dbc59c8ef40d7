/*
 * Shows FRAT assessments in a RecyclerView, one row per assessment, with a date, a route line, the
 * FRAT name and status markers. onBindViewHolder reformats the stored date and time and chooses
 * the status views from the archived and debriefed flags and from whether the list is in archive
 * mode. A tap refreshes the previous and the new row and passes the new position to the optional
 * callback. setData replaces the whole list and redraws it.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.views.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssessmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty. setData swaps in the caller's list reference rather than a copy.
     */
    private List<FratAssessment>            data;
    private AssessmentListAdapterCallback   assessmentListAdapterCallback;
    /**
     * Read only by the click handler, to refresh the row that was tapped last. Binding does not
     * use it to style rows.
     */
    private int                             selectedPosition;
    /**
     * Chooses between two status styles: archive mode shows archived items in the archive status
     * views, while other lists use the separate cancelled views.
     */
    private boolean                         isArchive;

    public AssessmentListAdapter(AssessmentListAdapterCallback assessmentListAdapterCallback, boolean isArchive){
        this.data                               = new ArrayList<>();
        this.selectedPosition                   = 0;
        this.assessmentListAdapterCallback      = assessmentListAdapterCallback;
        this.isArchive                          = isArchive;
    }

    /**
     * Returns the FratAssessment item at given position
     * @param position
     * @return
     */
    public FratAssessment getItemAtPosition(int position){
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_assessment_item, parent, false);

        return new AssessmentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FratAssessment          assessment      = data.get(position);
        final AssessmentListViewHolder   viewHolder      = (AssessmentListViewHolder)holder;
        // Joins the date and time with ", " so that the text matches the input pattern below, for
        // example a yyyy-MM-dd date and an HH:mm:ss time.
        String                          mDate           = assessment.getDate() + ", " + assessment.getEet();

        try {
            // A new formatter per bind, using the default locale and time zone. It parses first
            // and is then reused with a new pattern for output.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss");
            Date date = dateFormat.parse(mDate);

            // The output drops the seconds and puts the day first without a leading zero. The
            // quoted comma is a literal character.
            dateFormat.applyPattern("d.MM.yyyy',' HH:mm");
            String stringDate = dateFormat.format(date);

            viewHolder.adapter_frat_overview_assessments_date.setText(stringDate);
        } catch (ParseException e) {
            // If the text does not match, the raw joined string is shown instead.
            viewHolder.adapter_frat_overview_assessments_date.setText(mDate);
        }

        // Reuses the variable for the route line, in the form "callsign: departure - destination".
        mDate = assessment.getCallsign() + ": " + assessment.getDeparture() + " - " + assessment.getDestination();
        viewHolder.adapter_frat_overview_assessments_info.setText(mDate);
        viewHolder.adapter_frat_overview_assessments_frat.setText(assessment.getFratName());

        if(assessment.is_archived() && this.isArchive) {
            viewHolder.adapter_frat_overview_assessments_txt_status_archive.setText(R.string.frat_adapter_assessment_cancelled);
            viewHolder.adapter_frat_overview_assessments_txt_status_archive.setVisibility(View.VISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setVisibility(View.VISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setImageResource(R.drawable.ic_severe);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setColorFilter(viewHolder.adapter_frat_checklist_answer_background_color);
        }

        // Runs after the archive block, so an item that is both archived and debriefed ends up
        // with the debriefed text and the ok icon.
        if(assessment.is_debriefed()){
            viewHolder.adapter_frat_overview_assessments_txt_status_archive.setText(R.string.frat_adapter_assessment_debriefed);
            viewHolder.adapter_frat_overview_assessments_txt_status_archive.setVisibility(View.VISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setVisibility(View.VISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setImageResource(R.drawable.ic_ok);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setColorFilter(viewHolder.adapter_frat_checklist_answer_background_color);
        }

        // Views are recycled, so the status views must be hidden explicitly when neither block above
        // applies.
        if(!(assessment.is_archived() && this.isArchive) && !assessment.is_debriefed()){
            viewHolder.adapter_frat_overview_assessments_txt_status_archive.setVisibility(View.INVISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_archive.setVisibility(View.INVISIBLE);
        }

        // Outside archive mode archived items use the separate cancelled views; other items hide
        // them again, as a recycled holder can still show them.
        if(!isArchive && assessment.is_archived()){
            viewHolder.adapter_frat_overview_assessments_txt_status_cancelled.setVisibility(View.VISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_cancelled.setVisibility(View.VISIBLE);
            viewHolder.adapter_frat_overview_assessments_iv_status_cancelled.setColorFilter(viewHolder.adapter_frat_checklist_answer_background_color);
        } else {
            viewHolder.adapter_frat_overview_assessments_txt_status_cancelled.setVisibility(View.GONE);
            viewHolder.adapter_frat_overview_assessments_iv_status_cancelled.setVisibility(View.GONE);
        }

        // Set on every bind. The holder's position is read when the click happens, so the position
        // is still correct after items move.
        viewHolder.adapter_frat_overview_assessments_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous selection is refreshed before it is overwritten, so both the old
                // row and the new row are redrawn.
                notifyItemChanged(selectedPosition);

                selectedPosition = holder.getAdapterPosition();

                notifyItemChanged(selectedPosition);

                // The callback may be null; in that case a tap only refreshes the two rows.
                if(assessmentListAdapterCallback != null)
                    assessmentListAdapterCallback.onAssessmentSelected(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<FratAssessment> data){
        this.data = data;

        // A full refresh, because the new list can differ in length and content.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the binding class for this holder,
     * including the colour int.
     */
    class AssessmentListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.adapter_frat_overview_assessments_base)
        ConstraintLayout        adapter_frat_overview_assessments_base;
        @BindView(R.id.adapter_frat_overview_assessments_date)
        CustomTextView          adapter_frat_overview_assessments_date;
        @BindView(R.id.adapter_frat_overview_assessments_info)
        CustomTextView          adapter_frat_overview_assessments_info;
        @BindView(R.id.adapter_frat_overview_assessments_frat)
        CustomTextView          adapter_frat_overview_assessments_frat;
        @BindView(R.id.adapter_frat_overview_assessments_iv_status_archive)
        AppCompatImageView      adapter_frat_overview_assessments_iv_status_archive;
        @BindView(R.id.adapter_frat_overview_assessments_txt_status_archive)
        CustomTextView          adapter_frat_overview_assessments_txt_status_archive;
        @BindView(R.id.adapter_frat_overview_assessments_iv_status_cancelled)
        AppCompatImageView      adapter_frat_overview_assessments_iv_status_cancelled;
        @BindView(R.id.adapter_frat_overview_assessments_txt_status_cancelled)
        CustomTextView          adapter_frat_overview_assessments_txt_status_cancelled;
        @BindColor(R.color.adapter_frat_checklist_answer_background_color)
        int                     adapter_frat_checklist_answer_background_color;

        AssessmentListViewHolder(View rootView) {
            super(rootView);

            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Receives the adapter position of the tapped row. The host then reads the item through
     * getItemAtPosition.
     */
    public interface AssessmentListAdapterCallback{
        void onAssessmentSelected(int position);
    }
}
