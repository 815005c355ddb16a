package com.xiaomi.installer;

import android.util.Log;

public class AppLog {
	public static String tag = "TV_DB";
	public static boolean enabled = true;
	public static void logError(String msg){
		String tipMsg = buildMessage(msg);
		Log.e(tag, tipMsg);
	}
	public static void logErrorWithThrowable(String msg,Throwable tr){
		String tipMsg = buildMessage(msg);
		Log.e(tag, tipMsg,tr);
	}
	// Prefixes the message with the calling class and method.
	private static String buildMessage(String msg){
		StackTraceElement caller =  new Throwable().fillInStackTrace().getStackTrace()[2];
		return new StringBuilder().append(caller.getClassName()).append(".")
								  .append(caller.getMethodName()).append("():")
								  .append(msg).toString();
	}
}
