package inject;

/** Stand-in for the DataTransport uploader factory: builds what it provides. */
public interface Provider {
    Object buildConfig();
}
