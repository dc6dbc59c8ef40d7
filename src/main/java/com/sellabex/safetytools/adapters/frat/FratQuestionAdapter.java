/*
 * Shows a flat list of checklist rows (header, section, question, answer and footer) in a
 * RecyclerView and tracks which answer is picked for each question. Each row's kind picks a view
 * type and a bind method on the layout provider, which builds and fills the holders. A tapped
 * answer comes back through OnAnswerClick, which selects it, clears the other answers of its
 * question, marks the question answered, recomputes whether every question is answered and redraws
 * all rows so the footer can offer to continue. getResults reads the selected answers back out.
 */
package com.sellabex.safetytools.adapters.frat;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sellabex.safetytools.adapters.frat.interfaces.AdapterRowFrat;
import com.sellabex.safetytools.adapters.frat.interfaces.LayoutProviderFrat;
import com.sellabex.safetytools.adapters.frat.interfaces.OnAnswerClickListener;
import com.sellabex.safetytools.models.frat.FratAnswer;
import com.sellabex.safetytools.models.frat.FratQuestion;
import com.sellabex.safetytools.models.frat.FratResult;

import java.util.ArrayList;
import java.util.List;

public class FratQuestionAdapter<T, G, A, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnAnswerClickListener
{
    /**
     * View type codes returned by getItemViewType and switched on by the layout provider's
     * createViewHolder, so the values must stay distinct.
     */
    public static final int TYPE_ANSWER = 0;
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_SECTION = 2;
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_FOOTER = 4;

    /**
     * Rows in display order; setData stores the caller's list itself, so getData returns that same
     * list and both sides see each change.
     */
    private List<AdapterRowFrat<T, G, A, C>> data = new ArrayList<>();

    private LayoutProviderFrat<T, G, A, C> layoutProvider;

    private OnAdapterContinueCallback continueCallback;


    /**
     * Passed to the footer binder; only setData and OnAnswerClick recompute it, so rows changed
     * through getData leave it stale until setData runs again.
     */
    private boolean allQuestionsAnswered = false;


    public FratQuestionAdapter(LayoutProviderFrat<T, G, A, C> layoutProvider, OnAdapterContinueCallback continueCallback)
    {
        this.layoutProvider = layoutProvider;
        this.continueCallback = continueCallback;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        return layoutProvider.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        AdapterRowFrat<T, G, A, C> item = data.get(position);

        // The kinds are tested in this order, so a row reporting several kinds binds as the first
        // match, and a row matching none binds nothing.
        if (item.isAnswer())
        {
            layoutProvider.bindViewHolderAnswer(holder, item.getAnswer(), this, position);
        } else if (item.isQuestion())
        {
            layoutProvider.bindViewHolderQuestion(holder, item.getQuestion());
        } else if (item.isHeader())
        {
            layoutProvider.bindViewHolderHeader(holder, item.getHeader());
        } else if (item.isSection())
        {
            layoutProvider.bindViewHolderSection(holder, item.getSection());
        } else if (item.isFooter())
        {
            layoutProvider.bindViewHolderFooter(holder, allQuestionsAnswered, continueCallback);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        super.getItemViewType(position);

        AdapterRowFrat<T, G, A, C> item = data.get(position);

        if (item.isAnswer())
        {
            return TYPE_ANSWER;
        } else if (item.isQuestion())
        {
            return TYPE_QUESTION;
        } else if (item.isHeader())
        {
            return TYPE_HEADER;
        } else if (item.isFooter())
        {
            return TYPE_FOOTER;
        }
        // Any row that is not an answer, question, header or footer maps here, so createViewHolder
        // gives it a section holder.
        return TYPE_SECTION;
    }

    /**
     * Called with the position the answer row was bound at; the casts below assume that row holds
     * a FratAnswer and throw otherwise.
     */
    @Override
    public void OnAnswerClick(int position)
    {
        FratAnswer answer = (FratAnswer) data.get(position).getAnswer();
        int positionSelected = answer.getId();
        answer.setSelected(true);

        // Starts true, and any question still unanswered in the single pass turns it false. The
        // tapped answer's question is marked before it is tested, so tapping the last open
        // question's answer leaves the flag true.
        allQuestionsAnswered = true;
        for (AdapterRowFrat<T, G, A, C> rowFrat : data)
        {
            if (rowFrat.isAnswer())
            {
                FratAnswer answerRowFrat = (FratAnswer) rowFrat.getAnswer();
                if (answerRowFrat.getQuestionId() == answer.getQuestionId() && answerRowFrat.getId() != positionSelected)
                {
                    answerRowFrat.setSelected(false);
                }
            }

            if (rowFrat.isQuestion())
            {
                FratQuestion question = (FratQuestion) rowFrat.getQuestion();
                if (question.getId() == answer.getQuestionId())
                {
                    question.setAnswered(true);
                }

                if (!question.isAnswered())
                {
                    allQuestionsAnswered = false;
                }
            }
        }

        // Full refresh, because the cleared sibling answers and the footer can sit anywhere in the
        // list.
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount()
    {
        return data.size();
    }

    public List<AdapterRowFrat<T, G, A, C>> getData()
    {
        return data;
    }

    /**
     * Recomputes the flag from the stored question state, so a list whose questions are already
     * all answered shows the continue button at once; a list with no question rows also counts as
     * all answered.
     */
    public void setData(List<AdapterRowFrat<T, G, A, C>> data)
    {
        this.data = data;
        allQuestionsAnswered = checkAllAnswered();
        notifyDataSetChanged();
    }

    /**
     * One result per selected answer row, in list order, holding its question id and answer id.
     */
    public ArrayList<FratResult> getResults()
    {
        ArrayList<FratResult> results = new ArrayList<>();
        for (AdapterRowFrat<T, G, A, C> rowFrat : data)
        {
            if (rowFrat.isAnswer() && ((FratAnswer) rowFrat.getAnswer()).isSelected())
            {
                FratResult result = new FratResult(((FratAnswer) rowFrat.getAnswer()).getQuestionId(),
                        ((FratAnswer) rowFrat.getAnswer()).getId(), null);
                results.add(result);
            }
        }

        return results;
    }

    private boolean checkAllAnswered()
    {
        for (AdapterRowFrat<T, G, A, C> rowFrat : data)
        {
            if (rowFrat.isQuestion() && !((FratQuestion) rowFrat.getQuestion()).isAnswered())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Passed through to the footer binder, which calls Continue only if every question was
     * answered when the footer was bound.
     */
    public interface OnAdapterContinueCallback
    {
        void Continue();
    }
}
