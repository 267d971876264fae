package decoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import provider.BitmapProvider;

/** Stand-in for Glide's StandardGifDecoder: the buffers a frame loader releases. */
public class FrameDecoder {
    /**
     * Fields only: unlike Glide's decoder, nothing here decodes frames.
     */
    public final BitmapProvider bitmapProvider;
    public Object header;
    public Object frameInfo;
    public ByteBuffer rawData;
    public byte[] blockBuffer;
    public byte[] scratchBuffer;
    public int[] mainPixels;
    public Bitmap previousImage;

    public FrameDecoder(BitmapProvider bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }
}
