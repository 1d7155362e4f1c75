/*
 * startServers turns ServerStandIn's IOException into an AssertionError. until checks a condition
 * every 10 ms, idling the main looper in between, and fails after 10 seconds.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Test helper: starts the servers' stand-in, and runs the main looper until a condition holds.
 */
public final class Wait {
	public static void startServers() {
		try {
			ServerStandIn.start();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	public static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end)
					throw new AssertionError("timed out");
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// The final idle runs work posted by the condition's last change.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
