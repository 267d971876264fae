package animated;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.ArrayList;
import java.util.List;

import decoder.FrameDecoder;

/** Stand-in for Glide's GifFrameLoader: the frames of an animated drawable and what they are loaded with. */
public class FrameLoader {
    public final List<Object> callbacks = new ArrayList<>();
    public final BitmapPool bitmapPool;
    public final RequestManager requestManager;
    public final FrameDecoder decoder;
    public Bitmap firstFrame;
    public int firstFrameSize;
    public boolean running;
    public boolean cleared;
    public FrameTarget current;
    public FrameTarget next;
    public FrameTarget pending;

    public FrameLoader(BitmapPool bitmapPool, RequestManager requestManager, FrameDecoder decoder) {
        this.bitmapPool = bitmapPool;
        this.requestManager = requestManager;
        this.decoder = decoder;
    }

    /** The loaded frame becomes the current one and the frame it replaces is released. */
    public void onFrameReady(FrameTarget frame) {
        if (cleared) {
            requestManager.clear(frame);
            return;
        }
        // When the loader is not running, Glide keeps the frame as pending; this stub swaps it in
        // anyway and neither notifies callbacks nor loads the next frame.
        FrameTarget previous = current;
        current = frame;
        if (previous != null) {
            requestManager.clear(previous);
        }
    }
}
