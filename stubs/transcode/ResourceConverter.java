package transcode;

import com.bumptech.glide.load.engine.Resource;

import app.codec.Options;

/** Stand-in for Glide's ResourceTranscoder as the program's copy names it. */
public interface ResourceConverter {
    Resource convert(Resource resource, Options options);
}
