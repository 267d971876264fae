/*
 * Runnable that calls a static DoodleBI entry point on the thread that runs it: mode 0 calls
 * callCommitEvent, and any other mode calls callRequestEventLogging.
 */
package com.doodlemobile.doodle_bi;

public final class BiTaskRunner implements Runnable {
    public final int mode;
    public final DoodleBI doodleBI;

    public BiTaskRunner(DoodleBI doodleBI, int type) {
        this.mode = type;
        this.doodleBI = doodleBI;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: DoodleBI.callCommitEvent(doodleBI); break;
            default: DoodleBI.callRequestEventLogging(doodleBI); break;
        }
    }
}
