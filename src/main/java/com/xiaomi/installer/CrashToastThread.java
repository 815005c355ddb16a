package com.xiaomi.installer;

import android.os.Looper;

class CrashToastThread extends Thread {
	final CrashHandler crashHandler;
	CrashToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		CustomToast t = new CustomToast(crashHandler.context);
		t.setDuration(1000);
		t.setMessage("很抱歉，程序出现问题......");
		t.show();

		Looper.loop();
		super.run();
	}

}
