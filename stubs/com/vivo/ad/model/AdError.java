// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.ad.model;

public class AdError {

    private final int mCode;
    private final String mErrorMsg;

    public AdError(int code, String errorMsg) {
        mCode = code;
        mErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + mCode + ", msg=" + mErrorMsg + "}";
    }
}
