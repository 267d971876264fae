package imaging;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.codec.ImageHeaderParser;

/**
 * Stand-in for Glide's ImageHeaderParserUtils: asks each parser in turn over the same marked
 * stream and returns the first answer that is known.
 */
public final class HeaderReader {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    private HeaderReader() {
    }

    public static int orientation(ArrayPool pool, InputStream stream, List<?> parsers) throws IOException {
        // Needs a stream that supports mark; Glide wraps a stream without mark support in a pooled
        // buffered stream and answers unknown for null.
        stream.mark(MARK_LIMIT);
        for (Object parser : parsers) {
            try {
                int orientation = ((ImageHeaderParser) parser).getOrientation(stream, pool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                stream.reset();
            }
        }
        return -1;
    }

    public static ImageType imageType(ArrayPool pool, InputStream stream, List<?> parsers) throws IOException {
        stream.mark(MARK_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageType type = ((ImageHeaderParser) parser).getType(stream);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }
}
