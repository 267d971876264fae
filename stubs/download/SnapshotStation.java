package download;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for FileDownloader's message station: the ids still waiting and the owner that receives. */
public class SnapshotStation {
    public final Owner owner;
    public final Collection<Integer> pending = new ArrayList<>();

    public SnapshotStation(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public Object receiver;
    }
}
