package app.ads;

import app.util.LogUtil;

public abstract class AdItem implements Comparable {
    public AdConfig config;
    public int rank;
    public HostActivity activity;
    public int state = 0;

    /**
     * Whether the slot holds an ad it can show now.
     */
    public abstract boolean isLoaded();

    /**
     * Shows the loaded ad; false when there is none to show.
     */
    public abstract boolean show();
    public abstract void start();

    /**
     * True only when a config is set and the type passed is null.
     */
    public final boolean isValidFor(String type) {
        AdConfig cfg = this.config;
        if (cfg == null) {
            return false;
        }
        return type == null;
    }

    public void reset() {
        this.activity = null;
    }

    @Override
    public final int compareTo(Object o) {
        AdItem other = (AdItem) o;
        boolean prioritize;
        // eCPMs within 0.01 count as equal, and then the higher rank sorts later. Otherwise higher
        // eCPM sorts first. Returns 0 only for equal eCPMs and the same rank.
        if (Math.abs(other.config.ecpm - this.config.ecpm) < 0.01f) {
            if (this.rank == other.rank) {
                return 0;
            }
            prioritize = this.rank > other.rank;
        } else {
            prioritize = this.config.ecpm < other.config.ecpm;
        }
        return prioritize ? 1 : -1;
    }

    public boolean isReady() {
        int state = this.state;
        // States 0, 3 and 4 count as ready.
        if (state == 0 || state == 3 || state == 4) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return " type: " + LogUtil.adTypeName(this.config.type) + " ecpm: " + this.config.ecpm;
    }
}
