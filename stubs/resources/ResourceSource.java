package resources;

/** Stand-in for a Glide registry type that TaggedHolder kind 10 only stores. */
public interface ResourceSource {
}
