package model;

import content.Content;
import drawing.CompositionDrawable;
import layer.Layer;

/** Stand-in for Lottie's ContentModel. */
public interface ContentModel {
    Content toContent(CompositionDrawable drawable, Layer layer);
}
