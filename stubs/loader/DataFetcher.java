package loader;

/** Stand-in for Glide's DataFetcher as the program's copy names it. */
public class DataFetcher {
}
