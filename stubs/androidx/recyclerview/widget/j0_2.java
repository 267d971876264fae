package androidx.recyclerview.widget;

/** Stand-in for ListUpdateCallback as the program's copy names it: a moved, d inserted, e removed, h changed. */
public interface j0_2 {
    void a(int fromPosition, int toPosition);

    void d(int position, int count);

    void e(int position, int count);

    void h(int position, int count, Object payload);
}
