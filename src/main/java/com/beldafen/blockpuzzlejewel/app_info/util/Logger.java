/*
 * Wraps android.util.Log so every method writes only when LogUtil.DEBUG is true, and output is
 * dropped otherwise.
 */
package com.beldafen.blockpuzzlejewel.app_info.util;

import android.util.Log;

import com.calsanex.unity.LogUtil;

import org.json.JSONObject;

public class Logger {
	public static void d(String tag, String msg) {
		if(LogUtil.DEBUG) Log.d(tag, msg);
	}
	public static void d(String tag, String msg, Throwable e) {
		if(LogUtil.DEBUG) Log.d(tag, msg, e);
	}
	public static void i(String tag, String msg) {
		if(LogUtil.DEBUG) Log.i(tag, msg);
	}

	public static void i(String tag, JSONObject json) {
		if(LogUtil.DEBUG) {
			// A null object is skipped instead of logged.
			if (json != null) Log.i(tag, json.toString());
		}
	}

	public static void i(String tag, String msg, Object obj) {
		// String concatenation prints a null obj as "null".
		if(LogUtil.DEBUG) Log.i(tag, msg + obj);
	}

	public static void i(String tag, String msg, Throwable e) {
		if(LogUtil.DEBUG) Log.i(tag, msg, e);
	}
	public static void w(String tag, String msg) {
		if(LogUtil.DEBUG) Log.w(tag, msg);
	}
	public static void w(String tag, String msg, Throwable e) {
		if(LogUtil.DEBUG) Log.w(tag, msg, e);
	}
	public static void e(String tag, String msg) {
		if(LogUtil.DEBUG) Log.e(tag, msg);
	}

	public static void e(String tag, Throwable e) {
		// Logs an empty message so the stack trace carries the detail.
		if(LogUtil.DEBUG) Log.e(tag, "", e);
	}

	public static void e(String tag, String msg, Throwable e) {
		if(LogUtil.DEBUG) Log.e(tag, msg, e);
	}
}
