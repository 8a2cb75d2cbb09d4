// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {

    private final int mSplashOrientation;

    /**
     * Only orientation is kept; timeout, title, description and back link are dropped in this
     * stub, unlike the SDK.
     */
    private SplashAdParams(Builder builder) {
        mSplashOrientation = builder.mSplashOrientation;
    }

    public int getSplashOrientation() {
        return mSplashOrientation;
    }

    public static class Builder {
        private final String mPositionId;
        private int mFetchTimeout;
        private String mAppTitle;
        private String mAppDesc;
        private BackUrlInfo mBackUrlInfo;
        private int mSplashOrientation;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            mFetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            mAppTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            mAppDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mBackUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            mSplashOrientation = splashOrientation;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
