package com.xiaomi.installer;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

class FileDownloadHandler extends FileAsyncHttpResponseHandler {
	int taskId;
	ProgressListener listener;
	FileDownloadHandler(File file,ProgressListener listener,int taskId){
		super(file);
		this.listener = listener;
		this.taskId = taskId;
	}
	@Override
    public void onSuccess(int statusCode, Header[] headers, File response) {
		if(listener!=null){
			listener.onProgress(taskId, 111);
		}
		RequestParams params = new RequestParams();
		try {
			params.put("file", response);
			HttpClientHolder.getClient().post(NetConfig.uploadUrl, params, new UploadResponseHandler(taskId,listener,response));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onFailure(int statusCode, Header[] headers, Throwable e,
            File errorResponse) {
		if(listener!=null){
			listener.onError(taskId, 13);
		}
	}
	
	 @Override
     public void onProgress(long bytesWritten, long totalSize) {
         double percent = totalSize > 0 ? bytesWritten * 1.0 / totalSize * 100.0 : -1;
         // download covers the first half of the progress bar
         int value = (int)(percent/2);
         if (value==0) {
        	 value = 1;
		}
         listener.onProgress(taskId, value);
         
     }
}
