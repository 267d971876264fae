/*
 * Glide Resource wrapping a Drawable, with kind choosing the behaviour: 0 for a plain drawable,
 * otherwise an AnimatedDrawable backed by a FrameLoader and FrameDecoder. A plain drawable is
 * sized from its intrinsic dimensions and nothing is recycled. The animated kind stops on recycle
 * and returns its frame bitmaps and decode buffers to Glide pools. get returns a fresh copy when a
 * constant state exists, and initialize warms the first bitmap for drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animated.AnimatedDrawable;
import animated.FrameLoader;
import animated.FrameTarget;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.RequestManager;

import decoder.FrameDecoder;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import provider.BitmapProvider;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource implements Resource, Initializable {
    /**
     * recycle, getResourceClass and getSize treat every value other than 0 as animated, while
     * initialize tests for 1 alone.
     */
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        // Null is rejected here, so drawable is non-null for the life of the resource.
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void clearState() {
    }

    /**
     * Warms the bitmap of a BitmapDrawable or the first frame of an AnimatedDrawable; other
     * drawable types are left alone.
     */
    public final void prepareBitmap() {
        Drawable current = this.drawable;
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().prepareToDraw();
        } else if (current instanceof AnimatedDrawable) {
            ((FrameLoader) ((AnimatedDrawable) current).state.frameLoader).firstFrame.prepareToDraw();
        }
    }

    @Override
    public final void recycle() {
        int kind = this.kind;
        Drawable dr = this.drawable;
        switch (kind) {
            case 0:
                break;
            default:
                // Stops the animation, flags it recycled, drops callbacks and returns the first
                // frame to the bitmap pool. It then clears the current, next and pending frame
                // targets through the request manager and nulls each one.
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) dr;
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                FrameLoader frameLoader = (FrameLoader) animatedDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget currentTarget = frameLoader.current;
                RequestManager requestManager = frameLoader.requestManager;
                if (currentTarget != null) {
                    requestManager.clear(currentTarget);
                    frameLoader.current = null;
                }
                FrameTarget nextTarget = frameLoader.next;
                if (nextTarget != null) {
                    requestManager.clear(nextTarget);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pending;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    frameLoader.pending = null;
                }
                // Decoder byte and pixel buffers go back to the array pool only when the provider
                // has one; previousImage goes to the bitmap pool without that check.
                FrameDecoder frameDecoder = frameLoader.decoder;
                frameDecoder.header = null;
                byte[] buffer = frameDecoder.blockBuffer;
                BitmapProvider bitmapProvider = frameDecoder.bitmapProvider;
                if (buffer != null) {
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(buffer);
                    }
                }
                int[] mainPixels = frameDecoder.mainPixels;
                if (mainPixels != null) {
                    ArrayPool arrayPool1 = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool1 != null) {
                        arrayPool1.put(mainPixels);
                    }
                }
                Bitmap bitmap1 = frameDecoder.previousImage;
                if (bitmap1 != null) {
                    ((BitmapPool) bitmapProvider.bitmapPool).put(bitmap1);
                }
                frameDecoder.previousImage = null;
                frameDecoder.rawData = null;
                frameDecoder.frameInfo = null;
                byte[] scratchBuffer = frameDecoder.scratchBuffer;
                if (scratchBuffer != null) {
                    ArrayPool arrayPool2 = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(scratchBuffer);
                    }
                }
                // cleared is set only after every pooled resource has been handed back.
                frameLoader.cleared = true;
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        int kind = this.kind;
        Drawable d = this.drawable;
        switch (kind) {
            case 0:
                return d.getClass();
            default:
                return AnimatedDrawable.class;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        // A constant state gives a new drawable on each call, so callers don't share per-drawable
        // settings such as bounds; without one, the same instance is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            return constantState.newDrawable();
        }
        return drawable;
    }

    @Override
    public final int getSize() {
        int kind = this.kind;
        Drawable dr = this.drawable;
        switch (kind) {
            case 0:
                // Assumes four bytes per pixel, so 100 x 50 gives 20000; a zero or negative
                // product, such as from an intrinsic size of -1, is clamped to 1.
                int intrinsicDrawableSize = dr.getIntrinsicWidth() * dr.getIntrinsicHeight() * 4;
                return Math.max(1, intrinsicDrawableSize);
            default:
                FrameLoader frameLoader = (FrameLoader) ((AnimatedDrawable) dr).state.frameLoader;
                FrameDecoder frameDecoder = frameLoader.decoder;
                ByteBuffer byteBuffer = frameDecoder.rawData;
                // Requires blockBuffer, rawData and mainPixels to be non-null. For example, 256 +
                // 10000 + 40000 * 4 + 160000 gives 330256.
                int length = frameDecoder.blockBuffer.length + byteBuffer.limit() + frameDecoder.mainPixels.length*4 + frameLoader.firstFrameSize;
                return length;
        }
    }

    @Override
    public void initialize() {
        int kind = this.kind;
        Drawable dr = this.drawable;
        switch (kind) {
            // Kind 1 warms the animated first frame directly; other kinds go through
            // prepareBitmap, which checks the drawable's class.
            case 1:
                ((FrameLoader) ((AnimatedDrawable) dr).state.frameLoader).firstFrame.prepareToDraw();
                return;
            default:
                prepareBitmap();
                return;
        }
    }
}
