/*
 * Converts the int form of an IPv4 address into an InetAddress and builds the other addresses of
 * its /24 network.
 */
package com.xiaomi.installer;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IPv4 addresses as WifiInfo.getIpAddress() gives them: the first octet in the low byte.
 */
class IpAddressUtil {
    static InetAddress toInetAddress(int address) throws UnknownHostException {
        return InetAddress.getByAddress(new byte[]{(byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)});
    }

    // The address of host number host (1..254) in the /24 network of address.
    static int hostIp(int address, int host) {
        return (address & 0x00FFFFFF) | (host << 24);
    }
}
