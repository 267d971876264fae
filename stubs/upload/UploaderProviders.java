package upload;

/** Stand-in for the holder of the seven providers a DataTransport uploader is built from (Uploader_Factory's fields). */
public final class UploaderProviders {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
