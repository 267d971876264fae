package app.codec;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.image.ImageOptions;

public interface ImageHeaderParser {

    ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException;

    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /**
     * The second parameter is an ImageOptions, despite its name arrayPool.
     */
    int getOrientation(InputStream inputStream, ImageOptions arrayPool) throws IOException;
}
