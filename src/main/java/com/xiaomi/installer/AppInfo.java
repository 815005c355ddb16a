/*
 * Holds one market app's six fields as strings fixed by the constructor; only the name, icon path
 * and download URL can be read back, through getters.
 */
package com.xiaomi.installer;

/**
 * One app of the market list, as the list JSON gives it.
 */
class AppInfo {
    private final String name;
    private final String pkg;
    private final String iconPath;
    private final String info;
    private final String size;
    private final String url;

    AppInfo(String name, String pkg, String iconPath, String info, String size, String url) {
        this.name = name;
        this.pkg = pkg;
        this.iconPath = iconPath;
        this.info = info;
        this.size = size;
        this.url = url;
    }

    String getName() {
        return name;
    }

    String getIconPath() {
        return iconPath;
    }

    String getUrl() {
        return url;
    }
}
