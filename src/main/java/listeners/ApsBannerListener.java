package listeners;

import com.amazon.device.ads.DTBAdBannerListener;

/**
 * The listener an APS banner view is created with; the banner reacts to none of its events.
 */
public final class ApsBannerListener implements DTBAdBannerListener {
}
