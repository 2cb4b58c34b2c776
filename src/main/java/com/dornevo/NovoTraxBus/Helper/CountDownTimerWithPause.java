package com.dornevo.NovoTraxBus.Helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down millisOnTimer on the main thread, calling onTick every countDownInterval and
 * onFinish at the end. Nothing runs until create(); with runAtStart false, create() only sets it
 * up.
 */
public abstract class CountDownTimerWithPause {

    private final long mMillisOnTimer;
    private final long mCountdownInterval;
    private final boolean mRunAtStart;
    private long mStopTimeInFuture;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
            } else if (millisLeft < mCountdownInterval) {
                // Less than one interval left: no tick, just wait for the end.
                mHandler.postDelayed(this, millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // Time spent in onTick is taken off the next delay.
                long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                while (delay < 0) {
                    delay += mCountdownInterval;
                }
                mHandler.postDelayed(this, delay);
            }
        }
    };

    public CountDownTimerWithPause(long millisOnTimer, long countDownInterval, boolean runAtStart) {
        mMillisOnTimer = millisOnTimer;
        mCountdownInterval = countDownInterval;
        mRunAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final CountDownTimerWithPause create() {
        if (mMillisOnTimer <= 0) {
            onFinish();
        } else if (mRunAtStart) {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisOnTimer;
            mHandler.post(mTick);
        }
        return this;
    }

    public final void cancel() {
        mHandler.removeCallbacks(mTick);
    }
}
