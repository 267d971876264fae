package animated;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Stand-in for Glide's GifDrawable: a drawable whose state holds its frame loader. */
public class AnimatedDrawable extends Drawable implements Animatable {
    public final State state;
    public boolean recycled;
    private boolean running;

    public AnimatedDrawable(State state) {
        this.state = state;
    }

    @Override
    public void start() {
        // This stub only sets a flag, whereas Glide's GifDrawable also starts its frame loader and
        // redraws.
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class State {
        public final Object frameLoader;

        public State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
