/*
 * Base for fragments that inflate their own layout and have their fields bound by ButterKnife;
 * subclasses only supply getLayout. The binding lasts from onCreateView until onDestroyView
 * releases it, and changeFragment swaps in another fragment in the host's container, optionally on
 * the back stack.
 */
package com.sellabex.safetytools.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellabex.safetytools.R;

// Convention: every hosting activity's layout has a FrameLayout @+id/container that holds its fragments.
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * Layout resource inflated in onCreateView.
     */
    public abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this a kept fragment holds no views of the destroyed layout, and its bound fields
        // are no longer usable.
        unbinder.unbind();
    }

    protected void changeFragment(Class<? extends Fragment> fragmentClass, boolean addToBackStack, String tag) {
        changeFragment(fragmentClass, addToBackStack, tag, null);
    }

    /**
     * Replaces this fragment in the activity's container with a new fragmentClass holding arguments.
     */
    protected void changeFragment(Class<? extends Fragment> fragmentClass, boolean addToBackStack, String tag, @Nullable Bundle arguments) {
        // Fragment.instantiate needs a public no-argument constructor on fragmentClass; arguments
        // may be null.
        Fragment fragment = Fragment.instantiate(getContext(), fragmentClass.getName(), arguments);
        // getFragmentManager is the manager that holds this fragment, so the replace acts on the
        // host activity's container.
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    protected void hideKeyboard() {
        View focused = getActivity().getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
