/*
 * Supplies the Rx schedulers for subscribing and observing: a new background thread and the
 * Android main thread in app mode, or the trampoline scheduler for both in test mode.
 */
package com.sellabex.safetytools.helpers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaHelper {
    private static final int ANDROID_MODE = 0;
    private static final int TESTING_MODE = 1;
    /**
     * Static and one-way: switchToTestingMode has no reverse, so the change lasts for the whole
     * process.
     */
    private static int mode = ANDROID_MODE;

    public static Scheduler provideObserver() {
        //choose the right observer
        if (mode == ANDROID_MODE) {
            return AndroidSchedulers.mainThread();
        } else {
            // Trampoline runs work on the calling thread, so tests see results synchronously.
            return Schedulers.trampoline();
        }
    }

    public static Scheduler provideSubscribe() {
        //choose the right subscribe
        if (mode == ANDROID_MODE) {
            return Schedulers.newThread();
        } else {
            return Schedulers.trampoline();
        }

    }

    public static void switchToTestingMode() {
        mode = TESTING_MODE;
    }
}
