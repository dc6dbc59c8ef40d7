/*
 * Builds and fills the RecyclerView rows of the FRAT evaluation and mitigation list.
 * createViewHolder inflates one of five layouts for the adapter's view type. A bind method for
 * each row kind then casts the holder and the item to the expected classes and sets text, icons,
 * tints and visibility. Risk is carried as the integers 0, 1 and 2, mapped to the ok, danger and
 * severe icons and to the light, medium and high labels; values outside that range match no case.
 * Each holder gets its views and colours through Butter Knife when constructed. The caller must
 * pair each holder with the bind method for the same row kind, because otherwise the casts throw
 * ClassCastException.
 */
package com.sellabex.safetytools.adapters.frat;

import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.frat.interfaces.LayoutProviderFratEvaluation;
import com.sellabex.safetytools.adapters.frat.interfaces.OnAnswerClickListener;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratEvaluationMitigationHeader;
import com.sellabex.safetytools.models.frat.FratMitigationMeasure;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratEvaluationImpl implements LayoutProviderFratEvaluation<FratQuestion, FratSection, FratAnswer, FratEvaluationMitigationHeader, FratMitigationMeasure> {

    /**
     * Every case inflates with attachToRoot false, because the RecyclerView attaches the returned
     * row itself; passing parent still lets the row's layout params be created for that parent.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The adapter's TYPE_ values map to answer, question, section, header and mitigation rows.
        // Any other value throws, so a new row type needs a case here and a matching bind method.
        switch (viewType) {
            case FratEvaluationMitigationAdapter.TYPE_ANSWER:
                View answer_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_evaluation_answer, parent, false);
                return new AnswerViewHolder(answer_view);
            case FratEvaluationMitigationAdapter.TYPE_QUESTION:
                View question_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_evaluation_question, parent, false);
                return new QuestionViewHolder(question_view);
            case FratEvaluationMitigationAdapter.TYPE_SECTION:
                View frat_section_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_section, parent, false);
                return new SectionViewHolder(frat_section_view);
            case FratEvaluationMitigationAdapter.TYPE_HEADER:
                View frat_header_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_header, parent, false);
                return new HeaderViewHolder(frat_header_view);
            case FratEvaluationMitigationAdapter.TYPE_MITIGATION:
                View frat_mitigation_item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_mitigation_item, parent, false);
                return new MitigationViewHolder(frat_mitigation_item_view);
            default:
                throw new IllegalArgumentException("This view type is not supported");

        }
    }

    /**
     * Picks the icon from the first selected answer only, since the loop breaks right after it.
     * Example: for answers with severities 0, 2 and 1 where only the second is selected, the row
     * gets ic_severe.
     */
    @Override
    public void bindViewHolderQuestion(RecyclerView.ViewHolder viewHolder, Object o) {
        FratQuestion question = (FratQuestion) o;
        QuestionViewHolder question_view_holder = (QuestionViewHolder) viewHolder;
        // If no answer is selected, or the severity is outside 0 to 2, the layout's ok icon shows,
        // also on a recycled holder.
        question_view_holder.adapter_frat_evaluation_iv_question_risk.setImageResource(R.drawable.ic_ok);
        // The answer list is iterated directly, so a null list from getAnswers() throws a
        // NullPointerException here.
        for (FratAnswer question_answer : question.getAnswers()) {
            if (question_answer.isSelected()) {
                switch (question_answer.getSeverity()) {
                    case 0:
                        question_view_holder.adapter_frat_evaluation_iv_question_risk.setImageResource(R.drawable.ic_ok);
                        break;
                    case 1:
                        question_view_holder.adapter_frat_evaluation_iv_question_risk.setImageResource(R.drawable.ic_danger);
                        break;
                    case 2:
                        question_view_holder.adapter_frat_evaluation_iv_question_risk.setImageResource(R.drawable.ic_severe);
                        break;
                    default:
                        break;
                }
                break;
            }
        }
        question_view_holder.adapter_frat_evaluation_txt_question.setText(question.getQuestion());
        // The tint comes after setImageResource because each newly set drawable starts without a
        // filter. mutate() gives this view its own drawable state, so the filter does not reach
        // other views that share the resource. SRC_ATOP recolours only the icon's visible pixels.
        question_view_holder.adapter_frat_evaluation_iv_question_risk.getDrawable().mutate().setColorFilter(question_view_holder.frat_checklist_answer_selected_color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Only the title text is written; the bound base layout is left untouched.
     */
    @Override
    public void bindViewHolderSection(RecyclerView.ViewHolder viewHolder, Object o) {
        FratSection section = (FratSection) o;
        SectionViewHolder section_view_holder = (SectionViewHolder) viewHolder;
        section_view_holder.adapter_frat_txt_title.setText(section.getSection());
    }

    /**
     * Shows the first risk level, icon and score on every bind. The second score, level and icon,
     * with the chosen label and the mitigation evaluation text, appear only when isShowAll() is
     * true.
     */
    @Override
    public void bindViewHolderHeader(RecyclerView.ViewHolder viewHolder, Object o) {
        FratEvaluationMitigationHeader evaluationMitigationHeader = (FratEvaluationMitigationHeader) o;
        HeaderViewHolder header_view_holder = (HeaderViewHolder) viewHolder;
        // Example: a first risk of 1 sets the medium label and ic_danger. A value of 3 matches no
        // case, so the label and icon keep whatever the layout or the holder's last bind set.
        switch (evaluationMitigationHeader.getFirstRisk()) {
            case 0:
                header_view_holder.adapter_frat_evaluation_txt_level.setText(R.string.frat_adapter_light);
                header_view_holder.adapter_frat_evaluation_iv_risk.setImageResource(R.drawable.ic_ok);
                break;
            case 1:
                header_view_holder.adapter_frat_evaluation_txt_level.setText(R.string.frat_adapter_medium);
                header_view_holder.adapter_frat_evaluation_iv_risk.setImageResource(R.drawable.ic_danger);
                break;
            case 2:
                header_view_holder.adapter_frat_evaluation_txt_level.setText(R.string.frat_adapter_high);
                header_view_holder.adapter_frat_evaluation_iv_risk.setImageResource(R.drawable.ic_severe);
                break;
            default:
                break;
        }
        header_view_holder.adapter_frat_evaluation_iv_risk.getDrawable().mutate().setColorFilter(header_view_holder.frat_iv_mitigation_evaluation_color, PorterDuff.Mode.SRC_ATOP);
        // Integer.toString turns the score into text; an int passed straight to setText would be
        // read as a string resource id.
        header_view_holder.adapter_frat_evaluation_txt_score_text.setText(Integer.toString(evaluationMitigationHeader.getFirstScore()));
        if (evaluationMitigationHeader.isShowAll()) {
            header_view_holder.adapter_frat_evaluation_mitigation_ll_base.setVisibility(View.VISIBLE);
            header_view_holder.adapter_frat_evaluation_mitigation_txt_chosen.setVisibility(View.VISIBLE);
            header_view_holder.adapter_frat_mitigation_evaluation.setVisibility(View.VISIBLE);
            header_view_holder.adapter_frat_evaluation_mitigation_txt_score_text.setText(Integer.toString(evaluationMitigationHeader.getSecondScore()));
            // The summary text is written only in this branch; when show-all is off, it keeps the
            // layout's text or the text from an earlier bind.
            header_view_holder.adapter_frat_evaluation_summary.setText(R.string.frat_adapter_before_mitigation);
            switch (evaluationMitigationHeader.getSecondRisk()) {
                case 0:
                    header_view_holder.adapter_frat_evaluation_mitigation_txt_level.setText(R.string.frat_adapter_light);
                    header_view_holder.adapter_frat_evaluation_mitigation_iv_risk.setImageResource(R.drawable.ic_ok);
                    break;
                case 1:
                    header_view_holder.adapter_frat_evaluation_mitigation_txt_level.setText(R.string.frat_adapter_medium);
                    header_view_holder.adapter_frat_evaluation_mitigation_iv_risk.setImageResource(R.drawable.ic_danger);
                    break;
                case 2:
                    header_view_holder.adapter_frat_evaluation_mitigation_txt_level.setText(R.string.frat_adapter_high);
                    header_view_holder.adapter_frat_evaluation_mitigation_iv_risk.setImageResource(R.drawable.ic_severe);
                    break;
                default:
                    break;
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden mitigation views take no space in the row.
            header_view_holder.adapter_frat_evaluation_mitigation_ll_base.setVisibility(View.GONE);
            header_view_holder.adapter_frat_evaluation_mitigation_txt_chosen.setVisibility(View.GONE);
            header_view_holder.adapter_frat_mitigation_evaluation.setVisibility(View.GONE);
        }
        // This runs in both branches, so the second icon is tinted even while hidden, using the
        // same colour as the first icon.
        header_view_holder.adapter_frat_evaluation_mitigation_iv_risk.getDrawable().mutate().setColorFilter(header_view_holder.frat_iv_mitigation_evaluation_color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Selectable answers show the check icon, and both the icon and the text take the unselected
     * colour. Non-selectable answers hide the icon with INVISIBLE, which keeps its space in the
     * layout. The text colour is not written in that branch.
     */
    @Override
    public void bindViewHolderAnswer(RecyclerView.ViewHolder viewHolder, FratAnswer answer) {
        AnswerViewHolder answer_view_holder = (AnswerViewHolder) viewHolder;
        answer_view_holder.adapter_frat_evaluation_txt_answer.setText(answer.getAnswer());
        if (answer.isSelectable()) {
            answer_view_holder.adapter_frat_evaluation_iv_img_check.setVisibility(View.VISIBLE);
            // ImageView.setColorFilter(int) applies the colour in SRC_ATOP mode, matching the
            // other tints in this class.
            answer_view_holder.adapter_frat_evaluation_iv_img_check.setColorFilter(answer_view_holder.frat_checklist_answer_unselected_color);
            answer_view_holder.adapter_frat_evaluation_txt_answer.setTextColor(answer_view_holder.frat_checklist_answer_unselected_color);
        } else {
            answer_view_holder.adapter_frat_evaluation_iv_img_check.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets only the answer text; the check icon's visibility and the colours stay as the layout or
     * an earlier bind left them.
     */
    @Override
    public void bindViewHolderAnswer(RecyclerView.ViewHolder viewHolder, Object o, OnAnswerClickListener listener, int position) {
        FratAnswer answer = (FratAnswer) o;
        AnswerViewHolder answer_view_holder = (AnswerViewHolder) viewHolder;
        answer_view_holder.adapter_frat_evaluation_txt_answer.setText(answer.getAnswer());
    }

    @Override
    public void bindViewHolderFooter(RecyclerView.ViewHolder viewHolder, boolean isGenerateReport, FratQuestionAdapter.OnAdapterContinueCallback listener) {
        // Nothing will be necessary here
    }

    /**
     * Holds the answer row's views and two colour ints. The fields are package-private and
     * non-final so that the binding class in this package can assign them.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.frat_selected_tab_color)
        int frat_selected_tab_color;

        @BindColor(R.color.frat_checklist_answer_unselected_color)
        int frat_checklist_answer_unselected_color;

        @BindView(R.id.adapter_frat_evaluation_txt_answer)
        CustomTextView adapter_frat_evaluation_txt_answer;

        @BindView(R.id.adapter_frat_evaluation_base)
        ConstraintLayout adapter_frat_evaluation_base;

        @BindView(R.id.adapter_frat_evaluation_iv_img_check)
        AppCompatImageView adapter_frat_evaluation_iv_img_check;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, before any bind method reads the fields. Butter Knife
            // builds the matching _ViewBinding here, which throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of the first risk (score, level, icon) and of the mitigation block. The only
     * colour field tints both risk icons in bindViewHolderHeader.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_frat_evaluation_txt_score_text)
        CustomTextView adapter_frat_evaluation_txt_score_text;

        @BindView(R.id.adapter_frat_evaluation_txt_level)
        CustomTextView adapter_frat_evaluation_txt_level;

        @BindView(R.id.adapter_frat_evaluation_iv_risk)
        ImageView adapter_frat_evaluation_iv_risk;

        @BindView(R.id.adapter_frat_evaluation_mitigation_txt_score_text)
        CustomTextView adapter_frat_evaluation_mitigation_txt_score_text;

        @BindView(R.id.adapter_frat_evaluation_mitigation_txt_level)
        CustomTextView adapter_frat_evaluation_mitigation_txt_level;

        @BindView(R.id.adapter_frat_evaluation_mitigation_iv_risk)
        ImageView adapter_frat_evaluation_mitigation_iv_risk;

        @BindView(R.id.adapter_frat_evaluation_mitigation_ll_base)
        ConstraintLayout adapter_frat_evaluation_mitigation_ll_base;

        @BindView(R.id.adapter_frat_evaluation_mitigation_txt_chosen)
        CustomTextView adapter_frat_evaluation_mitigation_txt_chosen;

        @BindView(R.id.adapter_frat_mitigation_evaluation)
        CustomTextView adapter_frat_mitigation_evaluation;

        @BindView(R.id.adapter_frat_evaluation_summary)
        CustomTextView adapter_frat_evaluation_summary;

        @BindColor(R.color.frat_iv_mitigation_evaluation_color)
        int frat_iv_mitigation_evaluation_color;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Binds all ten views and the colour at construction, so a holder returned by
            // createViewHolder is ready for bindViewHolderHeader.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the section row's title and base layout; only the title is read by
     * bindViewHolderSection.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_frat_txt_title)
        CustomTextView adapter_frat_txt_title;

        @BindView(R.id.adapter_frat_base)
        ConstraintLayout adapter_frat_base;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the question text and risk icon, plus the colour used to tint that icon on every bind.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_frat_evaluation_txt_question)
        CustomTextView adapter_frat_evaluation_txt_question;

        @BindView(R.id.adapter_frat_evaluation_iv_question_risk)
        ImageView adapter_frat_evaluation_iv_question_risk;

        @BindColor(R.color.frat_checklist_answer_selected_color)
        int frat_checklist_answer_selected_color;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both colours are used by bindViewHolderMitigation: the selected one is multiplied into the
     * check icon, and the unselected one colours the text of rows that cannot be chosen.
     */
    public class MitigationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_frat_mitigation_txt_mitigation)
        CustomTextView adapter_frat_mitigation_txt_mitigation;

        @BindView(R.id.adapter_frat_mitigation_iv_check)
        ImageView adapter_frat_mitigation_iv_check;

        @BindView(R.id.adapter_frat_mitigation_cl_base)
        ConstraintLayout adapter_frat_mitigation_cl_base;

        @BindColor(R.color.frat_checklist_answer_selected_color)
        int frat_checklist_answer_selected_color;

        @BindColor(R.color.frat_checklist_answer_unselected_color)
        int frat_checklist_answer_unselected_color;


        public MitigationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Combines the selected and selectable flags. Example: selected and selectable gives a visible
     * tinted check with text_primary text. Selected but not selectable gives a hidden check and
     * text in the unselected colour. Not selected but selectable gives a hidden check with
     * text_primary text.
     */
    @Override
    public void bindViewHolderMitigation(RecyclerView.ViewHolder viewHolder, FratMitigationMeasure mitigation, OnAnswerClickListener listener, int position) {
        MitigationViewHolder mitigationViewHolder = (MitigationViewHolder) viewHolder;
        mitigationViewHolder.adapter_frat_mitigation_txt_mitigation.setText(mitigation.getMitigationMeasure());
        if (mitigation.isSelected()) {
            mitigationViewHolder.adapter_frat_mitigation_iv_check.setVisibility(View.VISIBLE);
            // MULTIPLY blends the colour with the icon's own pixels, unlike the SRC_ATOP used in
            // the other bind methods. mutate() keeps this tint off other views that share the same
            // drawable.
            mitigationViewHolder.adapter_frat_mitigation_iv_check.getDrawable().mutate().setColorFilter(mitigationViewHolder.frat_checklist_answer_selected_color, PorterDuff.Mode.MULTIPLY);
        } else {
            mitigationViewHolder.adapter_frat_mitigation_iv_check.setVisibility(View.INVISIBLE);
        }
        // This check runs after the selection branch so that "not selectable" wins over
        // "selected". Selectable rows get the layout's text color back, as a recycled holder can
        // hold the grey one.
        if (!mitigation.isSelectable()) {
            mitigationViewHolder.adapter_frat_mitigation_txt_mitigation.setTextColor(mitigationViewHolder.frat_checklist_answer_unselected_color);
            mitigationViewHolder.adapter_frat_mitigation_iv_check.setVisibility(View.INVISIBLE);
        } else {
            // This colour is fetched from resources on each bind rather than held in a @BindColor
            // field like the unselected one.
            mitigationViewHolder.adapter_frat_mitigation_txt_mitigation.setTextColor(ContextCompat.getColor(mitigationViewHolder.itemView.getContext(), R.color.text_primary));
        }
        // A new listener replaces the previous one on every bind, so a recycled row reports the
        // position given in this call rather than one from an earlier bind.
        mitigationViewHolder.adapter_frat_mitigation_cl_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous class captures listener and position, which Java allows because
                // the parameters are never reassigned. A null listener fails only when the row is
                // clicked.
                listener.OnAnswerClick(position);
            }
        });
    }
}
