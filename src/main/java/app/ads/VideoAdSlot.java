package app.ads;

/**
 * 视频广告
 */
public abstract class VideoAdSlot extends AdItem {
    /**
     * 视频管理器
     */
    public VideoAdManager manager;

    /**
     * 加载广告
     */
    public abstract void loadAd(AdConfig config, int index, VideoAdManager manager, HostActivity activity);

}
