/*
 * Static logging helpers that pass tag and message on to android.util.Log at five levels, each
 * guarded by one shared switch.
 */
package agent.whkj.com.agent.jpush;

import android.util.Log;

/**
 * 日志记录器
 */
public class Logger {
	/**
	 * When false, every method here does nothing.
	 */
	private static final boolean LOG_ENABLE = true;

	public static void i(String tag, String msg) {
		if (LOG_ENABLE) {
			Log.i(tag, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (LOG_ENABLE) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (LOG_ENABLE) {
			Log.d(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (LOG_ENABLE) {
			Log.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (LOG_ENABLE) {
			Log.e(tag, msg);
		}
	}
}
