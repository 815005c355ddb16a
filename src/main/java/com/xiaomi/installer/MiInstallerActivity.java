/*
 * Finds and confirms the box in steps. onClick disables the button and starts PortScanTask over
 * the phone's Wi-Fi network on BOX_PORT. When a host is found, onDeviceFound sends a confirm
 * request to it. Success opens UrlInputDialog with the box's base URL, while failure or cancel
 * restores the button. NetConfig.hostAddress carries the found host from one step to the next, so
 * boxUrl works only after a scan or a caller has set it.
 */
package com.xiaomi.installer;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Launcher. Its install button scans the phone's Wi-Fi network for the box, confirms it and asks
 * for the code that the box shows.
 */
public class MiInstallerActivity extends MyActivity implements View.OnClickListener {
    static final int BOX_PORT = 6095;
    /**
     * Holds the most recently created launcher; nothing here ever clears it.
     */
    static MiInstallerActivity instance;
    Button installButton;
    PortScanTask scanTask;
    int installFlag;
    int requestCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        installButton = (Button) findViewById(R.id.install_button);
        installButton.setText(R.string.mi_button_install);
        installButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        installButton.setEnabled(false);
        installButton.setText("正在查找设备...");
        // Cleared so that a host from an earlier scan cannot survive a scan that finds nothing.
        NetConfig.hostAddress = null;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress gives the low-byte-first int form that IpAddressUtil reads.
        scanTask = new PortScanTask(new SearchCallback(this), wifiManager.getConnectionInfo().getIpAddress());
        scanTask.execute(BOX_PORT);
    }

    void onDeviceFound() {
        // Needs NetConfig.hostAddress to be set; boxUrl throws NullPointerException while it is
        // null.
        RequestManager.getInstance().sendRequest(boxUrl(), new InstallConfirmListener(this, requestCount));
    }

    void onRequestSuccess() {
        UrlInputDialog dialog = new UrlInputDialog();
        dialog.urlHead = boxUrl();
        dialog.hostActivity = this;
        dialog.show(getFragmentManager(), "url_input");
    }

    void onRequestFailure() {
        Toast.makeText(this, "无法连接设备", Toast.LENGTH_SHORT).show();
        // Reuses the cancel path, so the button gets its install text back and is enabled again.
        onInputCancelled();
    }

    void onInputCancelled() {
        installButton.setText(R.string.mi_button_install);
        installButton.setEnabled(true);
    }

    private static String boxUrl() {
        // The scheme, the host's address, BOX_PORT and a trailing slash, to which the box's code
        // is appended once it is entered.
        return "http://" + NetConfig.hostAddress.getHostAddress() + ":" + BOX_PORT + "/";
    }
}
