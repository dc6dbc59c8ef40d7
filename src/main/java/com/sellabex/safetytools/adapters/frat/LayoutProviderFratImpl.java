/*
 * Builds and fills the view holders for the checklist adapter: createViewHolder inflates one of
 * five row layouts by view type, and each bind method copies a model's text into its holder and
 * styles it. Every holder binds its views, and the answer holder its colours, through ButterKnife
 * in its constructor. Answer rows show a tinted check mark and coloured text when selected and
 * report taps to the adapter with their bound position. The footer shows either the continue
 * button or a prompt, depending on whether all questions are answered, and the button fires the
 * callback only in that case.
 */
package com.sellabex.safetytools.adapters.frat;

import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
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
import com.sellabex.safetytools.adapters.frat.interfaces.LayoutProviderFrat;
import com.sellabex.safetytools.adapters.frat.interfaces.OnAnswerClickListener;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.models.frat.FratStageInfo;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomTextView;

public class LayoutProviderFratImpl implements LayoutProviderFrat<FratQuestion, FratSection, FratAnswer, FratStageInfo>
{

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType)
    {
        // The adapter returns only its five TYPE_ constants, so these cases must stay in step with
        // its getItemViewType; any other value reaches the throw below.
        switch (viewType)
        {
            case FratQuestionAdapter.TYPE_ANSWER:
                // attachToRoot is false because RecyclerView adds the view itself, while the
                // parent still supplies the layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_answers, parent, false);
                return new AnswerViewHolder(view);
            case FratQuestionAdapter.TYPE_SECTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_section, parent, false);
                return new SectionViewHolder(view);
            case FratQuestionAdapter.TYPE_QUESTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_question, parent, false);
                return new QuestionViewHolder(view);
            case FratQuestionAdapter.TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_stage_info, parent, false);
                return new StageInfoViewHolder(view);
            case FratQuestionAdapter.TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_frat_continue, parent, false);
                return new FooterViewHolder(view);

        }
        throw new IllegalArgumentException("This view type is not supported");
    }

    @Override
    public void bindViewHolderAnswer(RecyclerView.ViewHolder holder, FratAnswer answer, OnAnswerClickListener answerClickListener, int position)
    {
        // The cast holds because createViewHolder chose this holder type from the same view type
        // as the row.
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
        // Both branches set the text colour because holders are recycled and keep the previous
        // row's styling; the unselected branch hides the check with INVISIBLE, which keeps its
        // space in the layout.
        if (answer.isSelected())
        {
            answerViewHolder.adapter_frat_answer_img_check.setVisibility(View.VISIBLE);
            answerViewHolder.adapter_frat_answer_img_check.setColorFilter(answerViewHolder.frat_selected_tab_color, PorterDuff.Mode.MULTIPLY);
            answerViewHolder.adapter_frat_answer_txt.setTextColor(answerViewHolder.frat_selected_tab_color);
        } else
        {
            answerViewHolder.adapter_frat_answer_img_check.setVisibility(View.INVISIBLE);
            answerViewHolder.adapter_frat_answer_txt.setTextColor(answerViewHolder.frat_checklist_answer_unselected_color);
        }

        answerViewHolder.adapter_frat_answer_txt.setText(answer.getAnswer());
        // A new listener replaces the old one on each bind, so a recycled holder reports the
        // position it was last bound with.
        answerViewHolder.adapter_frat_answer_base.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                answerClickListener.OnAnswerClick(position);
            }
        });
    }


    @Override
    public void bindViewHolderSection(RecyclerView.ViewHolder holder, FratSection section)
    {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

        sectionViewHolder.adapter_frat_txt_title.setText(section.getSection());
    }

    @Override
    public void bindViewHolderQuestion(RecyclerView.ViewHolder holder, FratQuestion question)
    {
        ((QuestionViewHolder) holder).adapter_frat_txt_title.setText(question.getQuestion());
    }

    @Override
    public void bindViewHolderHeader(RecyclerView.ViewHolder holder, FratStageInfo stageInfo)
    {
        StageInfoViewHolder viewHolder = (StageInfoViewHolder) holder;
        viewHolder.adapter_frat_checklist_tv_description.setText(stageInfo.getDescription());
        viewHolder.adapter_frat_checklist_tv_stage.setText(stageInfo.getTitle());
    }

    @Override
    public void bindViewHolderFooter(RecyclerView.ViewHolder holder, boolean allSelected, FratQuestionAdapter.OnAdapterContinueCallback continueCallback)
    {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        // Exactly one of the button and the prompt is visible; INVISIBLE keeps both in the layout.
        if (allSelected)
        {
            footerViewHolder.fragment_frat_checklist_btn_show_safety_evaluation.setVisibility(View.VISIBLE);
            footerViewHolder.fragment_frat_checklist_tv_select.setVisibility(View.INVISIBLE);
        } else
        {
            footerViewHolder.fragment_frat_checklist_btn_show_safety_evaluation.setVisibility(View.INVISIBLE);
            footerViewHolder.fragment_frat_checklist_tv_select.setVisibility(View.VISIBLE);
        }
        // allSelected is captured at bind time; OnAnswerClick calls notifyDataSetChanged, so the
        // footer is rebound with the new value after each tap, and the check in onClick stops the
        // callback while it is false.
        footerViewHolder.fragment_frat_checklist_btn_show_safety_evaluation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (allSelected)
                    continueCallback.Continue();
            }
        });
    }

    /**
     * Fields are package-private so the matching ViewBinding class in this package can assign
     * them; the two colour ints are resolved once per holder.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.adapter_frat_answer_base)
        ConstraintLayout adapter_frat_answer_base;

        @BindView(R.id.adapter_frat_answer_img_check)
        AppCompatImageView adapter_frat_answer_img_check;
        @BindView(R.id.adapter_frat_answer_txt)
        CustomTextView adapter_frat_answer_txt;

        @BindColor(R.color.frat_selected_tab_color)
        int frat_selected_tab_color;
        @BindColor(R.color.frat_checklist_answer_unselected_color)
        int frat_checklist_answer_unselected_color;

        public AnswerViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Runs after super so itemView is set; it fills the @BindView and @BindColor fields
            // and throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.adapter_frat_txt_title)
        CustomTextView adapter_frat_txt_title;

        public QuestionViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same title id as the question holder, but is inflated from the section layout.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.adapter_frat_base)
        ConstraintLayout adapter_frat_base;
        @BindView(R.id.adapter_frat_txt_title)
        CustomTextView adapter_frat_txt_title;

        public SectionViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StageInfoViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.adapter_frat_checklist_tv_stage)
        CustomTextView adapter_frat_checklist_tv_stage;
        @BindView(R.id.adapter_frat_checklist_tv_description)
        CustomTextView adapter_frat_checklist_tv_description;

        public StageInfoViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds no model, only the prompt and the continue button that bindViewHolderFooter switches
     * between.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.fragment_frat_checklist_tv_select)
        CustomTextView fragment_frat_checklist_tv_select;
        @BindView(R.id.fragment_frat_checklist_btn_show_safety_evaluation)
        CustomButton fragment_frat_checklist_btn_show_safety_evaluation;

        public FooterViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
