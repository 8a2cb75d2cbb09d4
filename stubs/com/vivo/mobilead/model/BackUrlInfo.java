// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.mobilead.model;

public class BackUrlInfo {

    private final String mUrl;
    private final String mName;

    public BackUrlInfo(String url, String name) {
        mUrl = url;
        mName = name;
    }
}
