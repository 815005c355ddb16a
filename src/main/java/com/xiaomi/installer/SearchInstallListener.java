/*
 * Reports download and install results for SearchActivity: onProgress moves its progress dialog
 * while one exists, and onError closes the dialog and picks a toast from the result code.
 */
package com.xiaomi.installer;

import android.widget.Toast;

class SearchInstallListener implements ProgressListener {
	final SearchActivity activity;
	
	SearchInstallListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int requestId, int error) {
		activity.dismissProgress();
		
        // Code 10 alone shows success; 0, 1 and 3 give messages about package format, low disk
        // space and security risk, and any other code shows the upload-failure text.
        if (error == 10) {
            Toast.makeText(activity, "安装成功", Toast.LENGTH_SHORT).show();
        } else {
        	String errorLabel;
        	
            switch (error) {
                case 0:
                    errorLabel = "安装包格式错误,请上传正确的APK文件!";
                    break;
                case 1:
                	errorLabel = "剩余磁盘空间不足，无法安装！";
                    break;
                case 3:
                	errorLabel = "该应用存在安全风险，请使用其他方式安装！";
                    break;
                default:
                	errorLabel = "上传文件失败！";
                    break;
            }
            
            Toast.makeText(activity, errorLabel, Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public void onProgress(int requestId, int progress) {
		if (activity.progressDialog != null) {
			activity.progressDialog.setProgress(progress);
		}
	}
}
