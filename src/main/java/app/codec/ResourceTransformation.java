/*
 * Transforms a Resource to an output size and, as a CacheKey, also contributes to cache digests.
 */
package app.codec;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation extends CacheKey {

    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
