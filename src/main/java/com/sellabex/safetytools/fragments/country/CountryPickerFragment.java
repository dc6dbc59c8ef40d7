/*
 * Shows a searchable list of countries in a dialog that sits at the bottom-left of the screen,
 * spans the full width and takes two thirds of the screen height. init builds the adapter and
 * list, and the search chain built in onCreateView sends each text change to the adapter's filter
 * and passes the filtered list back to the same adapter. When a country is chosen it is passed to
 * the callback and the dialog is dismissed, which also reports onDismiss. setShowDialCode must be
 * called before the view is created, because the adapter reads the flag only when it is built.
 */
package com.sellabex.safetytools.fragments.country;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.adapters.CountryAdapter;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.views.CustomEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class CountryPickerFragment extends DialogFragment {
    public static final String TAG = CountryPickerFragment.class.getName();
    /**
     * Optional listener, so every use checks it for null; it is read only when an event happens,
     * so it can be set at any time before then.
     */
    private CountryPickerCallback callback;
    /**
     * Read only in init when the adapter is built, so changing it after onCreateView has no effect
     * on the list shown.
     */
    private boolean showDialCode;
    private CountryAdapter countryAdapter;
    /**
     * Holds this fragment so the adapter's anonymous callback can dismiss it.
     */
    private CountryPickerFragment self;
    /**
     * Subscription of the search chain, made in onCreateView and disposed in onDestroyView, so
     * each view has its own.
     */
    private Disposable disposable;

    @BindView(R.id.country_rv_countries)
    RecyclerView country_rv_countries;
    @BindView(R.id.country_et_search)
    CustomEditText country_et_search;

    public void setCallback(CountryPickerCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_picker, container, false);
        // Binding must happen before init, which sets up the bound RecyclerView.
        ButterKnife.bind(this, view);
        init();
        setDialogPosition();
        if (getDialog().getWindow() != null) {
            // Window.requestFeature only works before the dialog's content is set, and
            // DialogFragment sets it after onCreateView returns, so this call belongs here.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Each keystroke in the search box becomes an event. The watcher is removed when the
        // subscription is cancelled, so an old subscription stops receiving text; onDestroyView
        // cancels it. The watcher is added on the main thread, the filtering runs off it.
        disposable = Observable.create(new ObservableOnSubscribe<CharSequence>() {
            @Override
            public void subscribe(final ObservableEmitter<CharSequence> emitter) throws Exception {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change sends the whole current text, not only the changed
                        // characters, so clearing the box sends an empty sequence.
                        emitter.onNext(s);
                    }
                };
                country_et_search.addTextChangedListener(watcher);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        country_et_search.removeTextChangedListener(watcher);
                    }
                });
            }
        })
                .observeOn(RxJavaHelper.provideSubscribe())
                .switchMap(new Function<CharSequence, ObservableSource<List<CountryFlag>>>() {
                    @Override
                    public ObservableSource<List<CountryFlag>> apply(CharSequence charSequence) throws Exception {
                        return Observable.<List<CountryFlag>>just(countryAdapter.filterLands(charSequence));
                    }
                })
                .subscribeOn(RxJavaHelper.provideObserver())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<List<CountryFlag>>() {
                    @Override
                    public void accept(List<CountryFlag> countryFlags) throws Exception {
                        // Runs on the scheduler from provideObserver, where the adapter's data is
                        // replaced.
                        countryAdapter.updateFilter(countryFlags);
                    }
                });
        return view;
    }

    /**
     * With gravity START|BOTTOM, x and y are offsets from the left and bottom edges, so 0 and 0
     * put the window flush in that corner.
     */
    private void setDialogPosition() {
        Window window = getDialog().getWindow();
        if (window != null) {

            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing runs the Cancellable, which removes the text watcher from the search box.
        disposable.dispose();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs both when a country is picked and when the user closes the dialog without choosing.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {

            Display display = ((WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Multiplying before dividing keeps integer precision: a 1920 px tall screen gives
            // 1920 * 2 = 3840, then 3840 / 3 = 1280 px.
            int height = size.y * 2 / 3;

            window.setLayout(width, height);
            // A colour of 0 is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private void init() {
        self = this;
        countryAdapter = new CountryAdapter(getContext(), new CountryAdapter.CountryAdapterCallback() {
            @Override
            public void onCountrySelected(CountryFlag flag) {
                if (callback != null) {
                    callback.onCountrySelected(flag);
                }
                // The callback is told of the choice first, and then dismiss leads to onDismiss.
                self.dismiss();
            }
        }, showDialCode);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        country_rv_countries.setLayoutManager(manager);
        country_rv_countries.setAdapter(countryAdapter);
    }

    public void setShowDialCode(boolean showDialCode) {
        this.showDialCode = showDialCode;
    }

    /**
     * Receives the chosen country and the dialog's dismissal; a selection is always followed by
     * onDismiss.
     */
    public interface CountryPickerCallback {
        void onCountrySelected(CountryFlag data);

        void onDismiss();
    }
}
