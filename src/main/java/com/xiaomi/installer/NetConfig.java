package com.xiaomi.installer;

import java.net.InetAddress;

public class NetConfig {
    static InetAddress hostAddress;
    static int port;
    static String uploadUrl;
    static String updateUrl;
}
