package com.xiaomi.installer;

import java.net.InetSocketAddress;

public interface ScanListener {

  void onScanStart();

  void onHostFound(InetSocketAddress address);

  void onScanFinished();

  void onScanCancelled();
}
