/*
 * Captures a handwritten signature for a new TST briefing request and sends that request through
 * the presenter. The request arrives in the "data" argument or, after recreation, in the saved
 * state. It is handed to the presenter and read back from it when saving state and when signing.
 * On Done, the pad's bitmap is encoded as Base64 PNG on the subscribe scheduler and set on the
 * request. The request is then passed to sendTSTBriefingToServer on the observer scheduler. The
 * presenter reports outcomes through the display and navigation methods of the View interface.
 * While this screen is created, it forces landscape and switches the host toolbar to its signature
 * style.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.TSTBriefingActivity;
import com.sellabex.safetytools.fragments.base.BaseFragment;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.presentation.base.NetworkView;
import com.sellabex.safetytools.presentation.base.impl.NetworkViewImpl;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingSignatureFragmentPresenter;
import com.sellabex.safetytools.presentation.tstbriefing.impl.TSTBriefingSignatureFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomButton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;

public class TSTBriefingSignatureFragment extends BaseFragment implements TSTBriefingSignatureFragmentPresenter.View {
    /**
     * The fully qualified class name, which serves as a unique tag for this fragment.
     */
    public static final String TAG = TSTBriefingSignatureFragment.class.getName();
    private NetworkView networkView;
    @BindView(R.id.tst_briefing_signature_base) ConstraintLayout tst_briefing_signature_base;
    @BindView(R.id.tst_briefing_signature_sp) SignaturePad tst_briefing_signature_sp;
    @BindView(R.id.tst_briefing_signature_bt_done) CustomButton tst_briefing_signature_bt_done;
    private TSTBriefingSignatureFragmentPresenter presenter;
    /**
     * The subscription for the most recent Done encoding. It is disposed on the next Done tap and
     * in onStop.
     */
    private Disposable disposable;

    /**
     * The layout resource for this screen. Its root and children are the views bound to the fields
     * above.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_tst_briefing_signature;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is created once per fragment instance; a recreated view reuses it.
        if (presenter == null) {
            presenter = new TSTBriefingSignatureFragmentPresenterImpl(this);
        }
        // The network view is built for each new view from the layout root, which must already be
        // bound by the base onCreateView.
        networkView = new NetworkViewImpl(tst_briefing_signature_base, null);

        // Saved state is checked before arguments, so after recreation the request last held by
        // the presenter is restored rather than the original argument.
        if (savedInstanceState != null) {
            TSTBriefingNewRequest tstBriefingRequest = savedInstanceState.getParcelable("data");
            presenter.restoreTSTBriefingRequestToPresenter(tstBriefingRequest);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                TSTBriefingNewRequest request = bundle.getParcelable("data");
                presenter.restoreTSTBriefingRequestToPresenter(request);
            }
        }

        // Forcing landscape can recreate the activity, and recreation is one way to reach the
        // saved-state branch above.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The host must be TSTBriefingActivity, because the cast fails for any other activity.
        if (getActivity() != null)
            ((TSTBriefingActivity) getActivity()).changeToolbarToSignatureStyle();
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fragment restored on the back stack has no presenter until its view is made.
        TSTBriefingNewRequest bundleData = presenter == null ? null : presenter.getTSTBriefingNewRequest();
        // If the presenter holds no request, nothing is written, and a later restore reads null
        // for "data".
        if (bundleData != null) {
            outState.putParcelable("data", bundleData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter's work and any pending encoding stop when the screen leaves the
        // foreground, so no result is delivered to a stopped screen.
        presenter.stopSubscriptionsOnPause();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void displaySignatureNeeded() {
        // Signature-specific problems appear as long Snackbars anchored on the base layout.
        // General network outcomes go through networkView instead.
        Snackbar.make(tst_briefing_signature_base, R.string.tst_briefing_signature_is_needed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void displaySignatureWrong() {
        Snackbar.make(tst_briefing_signature_base, R.string.tst_briefing_signature_err_wrong_signature, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void displayTSTUserNotFound() {
        Snackbar.make(tst_briefing_signature_base, R.string.tst_briefing_signature_err_user_not_found, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void displayUnspecificResponseCodeError(int responseCode) {
        // The response code is passed on unchanged, so NetworkView decides how each code is
        // presented.
        networkView.displayUnspecificResponseCodeError(responseCode);
    }

    @Override
    public void displayConnectivityError() {
        networkView.displayConnectivityError();
    }

    @Override
    public void changeToTSTBriefingSuccessView() {
        // Navigates to TSTBriefingFinishFragment under that fragment's TAG.
        changeFragment(TSTBriefingFinishFragment.class, true, TSTBriefingFinishFragment.TAG);
    }

    @Override
    public void displayLoadingIndicator(boolean value) {
        networkView.displayLoadingIndicator(value);
    }

    @OnClick(R.id.tst_briefing_signature_bt_done)
    public void onDone(View v) {
        // An encoding still under way from an earlier tap is dropped, so one request goes out.
        if (disposable != null) disposable.dispose();
        // Encode the signature as Base64 PNG off the main thread, then send the request
        disposable = Observable.create(new ObservableOnSubscribe<TSTBriefingNewRequest>() {
            @Override
            public void subscribe(ObservableEmitter<TSTBriefingNewRequest> emitter) throws Exception {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The pad's bitmap is read on the subscribe scheduler's thread, not on the thread
                // that handled the tap.
                Bitmap bitmap = tst_briefing_signature_sp.getSignatureBitmap();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into longer output, so the encoded image
                // spans several lines.
                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                // The signature image is set on the request object obtained from the presenter,
                // and that same object is emitted.
                TSTBriefingNewRequest signedRequest = presenter.getTSTBriefingNewRequest();
                signedRequest.setSignature_image(encodedImage);
                // Each Done tap emits one request, which the consumer below receives.
                emitter.onNext(signedRequest);
            }
        }).subscribeOn(RxJavaHelper.provideSubscribe())
          .observeOn(RxJavaHelper.provideObserver())
          .subscribe(new Consumer<TSTBriefingNewRequest>() {
              @Override
              public void accept(TSTBriefingNewRequest request) throws Exception {
                  presenter.sendTSTBriefingToServer(request);
              }
          });
    }

    @OnClick(R.id.tst_briefing_signature_bt_clear)
    public void onClear(View v) {
        // Only the pad is wiped. The request held by the presenter keeps whatever signature a
        // previous Done set on it.
        tst_briefing_signature_sp.clear();
    }
}
