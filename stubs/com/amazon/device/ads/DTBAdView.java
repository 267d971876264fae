// Stand-in for Amazon Publisher Services DTBAdView: a banner view; nothing is ever loaded into it.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

public class DTBAdView extends View {
    public DTBAdView(Context context, DTBAdBannerListener listener) {
        super(context);
    }
}
