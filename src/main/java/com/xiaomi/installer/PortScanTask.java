package com.xiaomi.installer;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

public class PortScanTask extends AsyncTask<Integer, InetSocketAddress, Void> {

  private final int networkAddress;
  private final ScanListener listener;
  private Selector selector;
  SocketChannel channel;
  public PortScanTask(ScanListener listener, final int networkAddress) {
    this.listener = listener;
    this.networkAddress = networkAddress;
  }

  private void connectHost(final int address, final int port) throws IOException {
    InetAddress hostAddress = IpAddressUtil.toInetAddress(address);
    InetSocketAddress addr = new InetSocketAddress(hostAddress, port);
    connectSocket(addr, 1);
  }

  private void connectSocket(final InetSocketAddress addr, final int retryIndex)
      throws IOException {
    channel = SocketChannel.open();
    channel.configureBlocking(false);
    channel.connect(addr);
    final long startTime = SystemClock.uptimeMillis();
    final ScanState state = new ScanState(addr, startTime);
    state.retryIndex = retryIndex;
    channel.register(selector, SelectionKey.OP_CONNECT, state);
  }

  private void retryConnect(final InetSocketAddress currentAddress, final int port,
      final int retryIndex) throws IOException {
    InetSocketAddress newAddr = new InetSocketAddress(currentAddress.getAddress(), port);
    connectSocket(newAddr, retryIndex);
  }

  private static final int CONNECT_TIME_OUT = 3000;

  protected Void scanRange(final Integer... ports) {
    try {
      if(selector==null||!selector.isOpen()) {
        selector = Selector.open();
      }
      for (int i = 1; i < 255; i++) {
        Log.d("TVBoxScanner", "i:" + i);
        connectHost(IpAddressUtil.hostIp(networkAddress, i), ports[0]);
      }
      while (!isCancelled()) {
        if (selector.keys().size() <= 0) {
          break;
        }
        int active = selector.select(16*25);
        if (active > 0) {
          // we have events, grab the keys
          Set<SelectionKey> keys = selector.selectedKeys();
          Iterator<SelectionKey> iter = keys.iterator();
          while (iter.hasNext()) {
            SelectionKey key = null;
            try {
              key = iter.next();
              ScanState scanState = (ScanState) key.attachment();
              if (key.isConnectable()) {
                SocketChannel channel = (SocketChannel) key.channel();
                channel.finishConnect();
                publishProgress(scanState.address);
              }
              Log.w("TvBoxScanner", "while try finishKey keys================================>");
              cancelKey(key);
            } catch (ConnectException e) {
              // A refused connection is retried on the next port, if any is left.
              if (e.getMessage().contains("Connection refused")) {
                ScanState scanState = (ScanState) key.attachment();
                int retryIndex = scanState.retryIndex;
                if (retryIndex <= 0 || retryIndex >= ports.length) {

                } else {
                  try {
                    InetSocketAddress currentAddress = scanState.address;
                    int port = ports[retryIndex];
                    retryConnect(currentAddress, port, retryIndex + 1);

                  } catch (Exception ex) {
                    Log.w("TvBoxScanner", "catch ConnectException finishKey keys================================>");
                    cancelKey(key);

                  } finally {
                    Log.w("TvBoxScanner", "finally ConnectException finishKey keys================================>");
                    cancelKey(key);
                  }
                }
              }
              Log.w("TvBoxScanner", "ConnectException finishKey keys================================>");
              cancelKey(key);
            } catch (Exception ex) {
              Log.w("TvBoxScanner", ex.toString() + "<><><><><><>");
              Log.w("TvBoxScanner", "catch finishKey keys================================>");
              cancelKey(key);
            } finally {
              Log.w("TvBoxScanner", "finally finishKey keys================================>");
              cancelKey(key);
              iter.remove();
                        }
          }
        } else {
          // no events, remove those that timed out.
          Log.w("TvBoxScanner", "remove timeout keys================================>");
          long rightNow = SystemClock.uptimeMillis();
          Set<SelectionKey> allKeys = selector.keys();
          Iterator<SelectionKey> iter = allKeys.iterator();
          while (iter.hasNext()) {
            SelectionKey key = iter.next();
            ScanState scanState = (ScanState) key.attachment();
            if ((rightNow - scanState.startTime) > CONNECT_TIME_OUT) {
              Log.w("TvBoxScanner", "CONNECT_TIME_OUT finishKey keys================================>");
              cancelKey(key);
            }
          }
        }
      }
    } catch (IOException e) {
      Log.e("TvBoxScanner", "doInbackGround IOException:" + e.getMessage());
      closeSelector();
    } finally {
      closeSelector();
    }
    return null;
  }

  // Cancel every key currently registered with the selector.
  public void cancelAll() {
    if (selector != null && selector.isOpen()) {
      final Set<SelectionKey> keys = selector.keys();
      for (final SelectionKey key : keys) {
        cancelKey(key);
      }
    }
  }

  // Cancel an individual SelectionKey by pulling all of the resources associated with it and
  // canceling the key.
  private void cancelKey(final SelectionKey key) {
    if (key != null)
      if (key.isValid()) {
        final SelectableChannel channel = key.channel();
            closeChannel(channel);
        key.attach(null);
        key.cancel();
      }
  }

  private void closeChannel(final SelectableChannel channel) {
    if (channel instanceof SocketChannel) {
      Socket socket = ((SocketChannel) channel).socket();
      try {
        if (!socket.isInputShutdown()) {
          socket.shutdownInput();
        }
      } catch (IOException e) {
        // Trap here, expected to not be able to shutdown already shutdown streams.
      }
      try {
        if (!socket.isOutputShutdown()) {
          socket.shutdownOutput();;
        }
      } catch (IOException e) {
        // Trap here, expected to not be able to shutdown already shutdown streams.
      }
      try {
        socket.close();
      } catch (IOException e) {
        // Ignore, expected.
      }
    }
    try {
      if (channel != null) {
        if (channel.isOpen()) {
          channel.close();
        }
      }
      Log.w("TvBoxScanner", "channel is closed================================>");
    } catch (IOException e) {
      Log.w("TvBoxScanner", "channel close Exception==============>");
    } finally {
      if (channel != null) {
        try {
          if (channel.isOpen()) {
            channel.close();
          }
        } catch (IOException e) {
          Log.w("TvBoxScanner", "finally channel close Exception==============>");
        }
      }
    }
  }

  private void closeSelector() {
    try {
      if (selector != null && selector.isOpen()) {
        selector.close();
      }
    } catch (IOException e) {
      Log.e("TvBoxScanner", "closeSelector IOException:" + e.getMessage());
    } catch (ClosedSelectorException e) {
      if (e.getMessage() != null) {
        Log.e("TvBoxScanner", "closeSelector ClosedSelectorException:" + e.getMessage());
      }
    }
  }

  @Override
  protected Void doInBackground(final Integer... ports) {
    return scanRange(ports);
  }

  @Override
  protected void onPostExecute(final Void result) {
    finishScan(result);
  }

  protected void finishScan(final Void result) {
    if (listener != null) {
      listener.onScanFinished();
    }
  }

  @Override
  protected void onPreExecute() {
    if (listener != null) {
      listener.onScanStart();
    }
  }

  protected void reportFound(final InetSocketAddress... sockAddr) {
    if (listener != null) {
      for (final InetSocketAddress addr : sockAddr) {
        listener.onHostFound(addr);
      }
    }
  }

  @Override
  protected void onProgressUpdate(final InetSocketAddress... address) {
    reportFound(address);
  }

  @Override
  protected void onCancelled() {
    if (listener != null) {
      listener.onScanCancelled();
    }
  }

}
