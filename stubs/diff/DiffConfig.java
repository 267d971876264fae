package diff;

/** Stand-in for AsyncDifferConfig: holds the item callback (a DiffUtil.ItemCallback). */
public class DiffConfig {
    public Object itemCallback;
}
