/*
 * Two-step decoding contract: canDecode checks a source against Options, then decode builds a
 * Resource at the requested width and height.
 */
package app.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {

    boolean canDecode(Object source, Options options) throws IOException;

    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
