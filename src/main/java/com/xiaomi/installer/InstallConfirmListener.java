/*
 * Receives the result of an install confirmation request and passes it to the installer activity
 * along with the flag it was built with.
 */
package com.xiaomi.installer;

class InstallConfirmListener implements RequestCallback {
    final MiInstallerActivity activity;
    private int flag;

    InstallConfirmListener(MiInstallerActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onSuccess() {
        this.activity.installFlag = this.flag;
        // Both outcomes increment requestCount, so it counts answered requests of either kind.
        this.activity.requestCount++;
        RequestManager.getInstance().cancelRequest();
        this.activity.onRequestSuccess();
    }

    @Override
    public void onFailure() {
        this.activity.requestCount++;
        this.activity.onRequestFailure();
    }
}
