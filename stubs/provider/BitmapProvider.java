package provider;

/** Stand-in for Glide's GifBitmapProvider: the array and bitmap pools a decoder returns its buffers to. */
public class BitmapProvider {
    public final Object arrayPool;
    public final Object bitmapPool;

    public BitmapProvider(Object arrayPool, Object bitmapPool) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
    }
}
