package com.xiaomi.installer;

import java.net.InetSocketAddress;

class ScanState {
  public long startTime;
  public InetSocketAddress address;
  public int retryIndex;

  public ScanState(final InetSocketAddress socketAddr, final long startTime) {
    this.startTime = startTime;
    address = socketAddr;
    retryIndex = 0;
  }
}
