// Stand-in for the phone maker's ad SDK (stubs/: not served by any registry). The ad is a
// placeholder of one colour with a close button.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class VivoNativeExpressView extends FrameLayout {

    private final UnifiedVivoNativeExpressAdListener mListener;
    private boolean mShown;

    public VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        mListener = listener;
        setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
        setOnClickListener(view -> listener.onAdClick(this));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(view -> listener.onAdClose(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mShown) {
            mShown = true;
            mListener.onAdShow(this);
        }
    }
}
