// Stand-in for Amazon Publisher Services DTBAdBannerListener: a banner's listener; the game uses none of its callbacks.
package com.amazon.device.ads;

public interface DTBAdBannerListener {
}
