/*
 * Starts a SplashWaitTimer lasting 1000 ms and ticking every 100 ms, which restarts until the held
 * preload task is done.
 */
package com.zennelio.aronsports.pro.Splash.View;

public class SplashWaitRunnable
implements Runnable {
	public final SplashActivity.PreloadTask task;

	public SplashWaitRunnable(SplashActivity activity, SplashActivity.PreloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		new SplashWaitTimer(this, 1000L, 100L).start();
	}
}
