package app.mission;

import app.rx.Consumer;

/**
 * Takes the server's answer to the time-zone sync, a number (above 0 when the day data changed),
 * and publishes it.
 */
public final class SyncResultConsumer implements Consumer {

    public final SyncViewModel viewModel;
    public final int kind;

    public SyncResultConsumer(SyncViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object body) {
        viewModel.liveData.postValue(Integer.valueOf(String.valueOf(body).trim()));
    }
}
