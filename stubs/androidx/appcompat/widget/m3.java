package androidx.appcompat.widget;

/** Stand-in for the holder of the seven providers a DataTransport uploader is built from. */
public final class m3 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
