// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {

    /**
     * Stored but never read in this stub; the SDK reads these settings for its ad requests.
     */
    private final Builder mBuilder;

    private AdParams(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        private final String mPositionId;
        private BackUrlInfo mBackUrlInfo;
        private int mVideoPolicy;
        private int mNativeExpressWidth;
        private int mNativeExpressHeight;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            mBackUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            mVideoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            mNativeExpressWidth = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            mNativeExpressHeight = height;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
