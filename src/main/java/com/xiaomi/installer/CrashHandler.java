package com.xiaomi.installer;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler INSTANCE = new CrashHandler();
	Context context;
	public static String logDir = "mnt/sdcard/Android/log";

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		new CrashToastThread(this).start();

		saveCrashLog(ex);
		return true;
	}

	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private File saveCrashLog(Throwable ex) {
		StringBuffer crashLog = new StringBuffer();

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);

		Throwable cause = ex.getCause();

		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}

		printWriter.close();

		crashLog.append(writer.toString());

		File logFile = null;
		try {
			long timestamp = System.currentTimeMillis();
			String fileName = "homecrash-" + dateFormat.format(new Date()) + "-"
					+ timestamp + ".log";

			File fileDir = new File(logDir);

			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			logFile = new File(fileDir, fileName);

			if (!logFile.exists()) {
				logFile.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(logFile);
			fos.write(crashLog.toString().getBytes());
			fos.close();
			return logFile;

		} catch (Exception e) {
			AppLog.logErrorWithThrowable("an error occured while writing file...", e);
		}
		return null;
	}

	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(3000);
			} catch (Exception e) {
				AppLog.logError("error:" + e.getMessage() + "," + e.toString());
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
