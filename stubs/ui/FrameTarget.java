package ui;

/** Stand-in for the frame target TaggedHolder kind 3 stores. */
public interface FrameTarget {
}
