package registry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import publisher.AdSessionStatePublisher;

/** Stand-in for the ad measurement SDK's registry of ad sessions and the views they watch. */
public final class AdSessionRegistry {
    public static AdSessionRegistry instance;

    public final Collection<Session> adSessions = new ArrayList<>();

    /** An ad session: the view it watches, its id and the publisher of its state. */
    public static final class Session {
        public final WeakReference<Object> adViewRef;
        public Object adSessionId;
        public AdSessionStatePublisher publisher;

        public Session(Object adView) {
            adViewRef = new WeakReference<>(adView);
        }
    }
}
