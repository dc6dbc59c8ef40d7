/*
 * A generic RecyclerView adapter for the evaluation list built by
 * AdapterRowFratEvaluationImpl.convert. The row's kind picks a view type, and a layout provider
 * creates and binds the holders. Mitigation rows get this adapter as their click listener together
 * with their position. OnAnswerClick toggles the tapped measure, clears the other measures of the
 * same question and redraws the list. getSelectedMitigationMeasure then collects the measures that
 * are still selected.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sellabex.safetytools.adapters.frat.interfaces.AdapterRowFratEvaluation;
import com.sellabex.safetytools.adapters.frat.interfaces.LayoutProviderFratEvaluation;
import com.sellabex.safetytools.adapters.frat.interfaces.OnAnswerClickListener;
import com.sellabex.safetytools.models.frat.FratMitigationMeasure;

import java.util.ArrayList;
import java.util.List;

public class FratEvaluationMitigationAdapter<T, G, A, C, M>  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnAnswerClickListener {
    private List<AdapterRowFratEvaluation<T, G, A, C, M>> data;

    /**
     * Supplies a holder for each view type and binds each kind of row. This adapter only
     * dispatches to it.
     */
    private LayoutProviderFratEvaluation<T, G, A, C, M> layoutProvider;

    /**
     * Returned by getItemViewType and passed to the provider's createViewHolder, so the provider
     * must handle all five values.
     */
    public static final int TYPE_ANSWER             = 0;
    public static final int TYPE_QUESTION           = 1;
    public static final int TYPE_SECTION            = 2;
    public static final int TYPE_HEADER             = 3;
    public static final int TYPE_MITIGATION         = 4;

    public FratEvaluationMitigationAdapter(LayoutProviderFratEvaluation layoutProviderFrat){
        this.data           = new ArrayList<>();
        this.layoutProvider = layoutProviderFrat;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return layoutProvider.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterRowFratEvaluation<T, G, A, C, M> adapterItemWrapper = data.get(position);

        // Rows are checked in a fixed order. A row with no field set matches no branch and binds
        // nothing.
        if(adapterItemWrapper.isAnswer()){
            layoutProvider.bindViewHolderAnswer(holder, adapterItemWrapper.getAnswer());
        }else if(adapterItemWrapper.isQuestion()){
            layoutProvider.bindViewHolderQuestion(holder, adapterItemWrapper.getQuestion());
        }else if(adapterItemWrapper.isHeader()){
            layoutProvider.bindViewHolderHeader(holder, adapterItemWrapper.getHeader());
        }else if(adapterItemWrapper.isSection()) {
            layoutProvider.bindViewHolderSection(holder, adapterItemWrapper.getSection());
        }else if(adapterItemWrapper.isMitigation()) {
            // Passing this adapter and the position lets the provider's click handler call
            // OnAnswerClick with the row's index.
            layoutProvider.bindViewHolderMitigation(holder, adapterItemWrapper.getMitigation(), this, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        AdapterRowFratEvaluation<T, G, A, C, M> adapterRowFrat = data.get(position);

        // Any row that is not an answer, question, header or mitigation is typed as a section,
        // including a row with no field set.
        if(adapterRowFrat.isAnswer())
            return TYPE_ANSWER;
        else if(adapterRowFrat.isQuestion())
            return TYPE_QUESTION;
        else if(adapterRowFrat.isHeader())
            return TYPE_HEADER;
        else if(adapterRowFrat.isMitigation())
            return TYPE_MITIGATION;
        else
            return TYPE_SECTION;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list, so changes by the caller affect the adapter directly.
     */
    public List<AdapterRowFratEvaluation<T, G, A, C, M>> getData(){
        return data;
    }

    public void setData(List<AdapterRowFratEvaluation<T, G, A, C, M>> dataWrappers){
        data = dataWrappers;

        notifyDataSetChanged();
    }

    /**
     * Casts each mitigation row to FratMitigationMeasure, so it works only when M is that type.
     * Results come back in list order.
     */
    public ArrayList<FratMitigationMeasure> getSelectedMitigationMeasure(){
        ArrayList<FratMitigationMeasure>    list    = new ArrayList<>();

        for(AdapterRowFratEvaluation<T, G, A, C, M> item : data)
            if(item.isMitigation()) {
                FratMitigationMeasure measure = (FratMitigationMeasure) item.getMitigation();

                if (measure.isSelected())
                    list.add(measure);
            }

        return list;
    }

    @Override
    public void OnAnswerClick(int position) {
        AdapterRowFratEvaluation<T, G, A, C, M> item            = data.get(position);
        FratMitigationMeasure                   measure         = (FratMitigationMeasure)item.getMitigation();
        int                                     measureId       = measure.getId();

        // Toggles the measure. For example, with measures 1 and 2 under the same question and 1
        // selected, a tap on 2 selects 2 and the loop below clears 1. A second tap on 2 leaves
        // neither selected.
        if(measure.isSelected())
            measure.setSelected(false);
        else
            measure.setSelected(true);

        // only one mitigation measure per question may stay selected
        for(AdapterRowFratEvaluation<T, G, A, C, M> mItem : data)
            if(mItem.isMitigation()) {
                FratMitigationMeasure mMeasure = (FratMitigationMeasure) mItem.getMitigation();

                if (mMeasure.getQuestionId() == measure.getQuestionId() && mMeasure.getId() != measureId)
                    mMeasure.setSelected(false);
            }

        // A full redraw, because the loop can change any number of rows.
        notifyDataSetChanged();
    }
}
