package loader;

/** Stand-in for Glide's ModelLoader as the program's copy names it. */
public interface ModelLoader {
}
