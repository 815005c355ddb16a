package com.xiaomi.installer;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseHandler extends JsonHttpResponseHandler {
	ProgressListener listener;
	int taskId;
	File apkFile;
	public UploadResponseHandler(int taskId,ProgressListener listener,File apkFile) {
		super();
		this.listener = listener;
		this.taskId   = taskId;
		this.apkFile  = apkFile;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		try {
			int mFailID = response.getInt("fail_id");
			boolean success = response.getBoolean("upload_success");
			Log.e("fail_id", "failID:" + mFailID);
			Log.e("upload_success", "success:" + success);
			if (success
					|| mFailID == 2 || mFailID == -1) {
				if (listener != null) {
					listener.onError(taskId,10);
				}
			} else {
				listener.onError(taskId,mFailID);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// the apk is removed once it has been uploaded
		apkFile.delete();
		
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		reportFailure();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONArray errorResponse) {
		reportFailure();

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		reportFailure();

	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		// Progress notification
		double percent = totalSize > 0 ? bytesWritten * 1.0 / totalSize * 100.0 : -1;
		int value = ((int)(percent/2))+50;
        listener.onProgress(taskId, value);

	}
	public void reportFailure() {
		listener.onError(taskId, 13);
	}
}
