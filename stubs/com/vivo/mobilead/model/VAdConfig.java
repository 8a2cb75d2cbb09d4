// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry).
package com.vivo.mobilead.model;

public class VAdConfig {

    private final String mMediaId;
    private final boolean mDebug;
    private final VCustomController mCustomController;

    /**
     * Fields are never read in this stub; the SDK uses the media id.
     */
    private VAdConfig(Builder builder) {
        mMediaId = builder.mMediaId;
        mDebug = builder.mDebug;
        mCustomController = builder.mCustomController;
    }

    public static class Builder {
        private String mMediaId;
        private boolean mDebug;
        private VCustomController mCustomController;

        public Builder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public Builder setCustomController(VCustomController customController) {
            mCustomController = customController;
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(this);
        }
    }
}
