/*
 * Polls the preload task through the runnable. Each time a countdown ends, onFinish checks isDone
 * and, if it is false, starts another full countdown; onTick does nothing.
 */
package com.zennelio.aronsports.pro.Splash.View;

import android.os.CountDownTimer;

public class SplashWaitTimer
extends CountDownTimer {
	public final SplashWaitRunnable runnable;

	public SplashWaitTimer(SplashWaitRunnable runnable, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.runnable = runnable;
	}

	// Restarts the countdown while the preload task is not done
	@Override
	public void onFinish() {
		if (!this.runnable.task.isDone()) {
			// start() reruns the whole 1000 ms countdown set in SplashWaitRunnable, so polling
			// stops only once done is true.
			this.start();
		}

	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
