/*
 * Reacts to a network scan for a host device by storing the first host found and stopping the
 * scan. The address goes into the shared NetConfig.hostAddress, which later steps read. When a
 * scan ends with no host, the install button is restored.
 */
package com.xiaomi.installer;

import android.widget.Toast;

import java.net.InetSocketAddress;

class SearchCallback implements ScanListener {
    final MiInstallerActivity activity;

    SearchCallback(MiInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onHostFound(InetSocketAddress address) {
        NetConfig.hostAddress = address.getAddress();
        if (this.activity.scanTask != null) {
            // Cancelling the scan once a host is known stops further callbacks.
            this.activity.scanTask.cancel(true);
        }
        this.activity.onDeviceFound();
    }

    @Override
    public void onScanFinished() {
        this.activity.scanTask = null;
        // The toast says that no device was found on the local network.
        if (NetConfig.hostAddress == null) {
            Toast.makeText(this.activity, "在当前局域网中找不到小米设备", Toast.LENGTH_SHORT).show();
            this.activity.installButton.setText(R.string.mi_button_install);
            this.activity.installButton.setEnabled(true);
        }
    }

    @Override
    public void onScanCancelled() {
        this.activity.scanTask = null;
    }
}
