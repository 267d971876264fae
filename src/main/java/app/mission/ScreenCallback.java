/*
 * Passes each result of the database query to the play screen's LiveData.
 */
package app.mission;

import app.rx.Consumer;

/**
 * Hands the play screen the mission read from the database, again after each change of it.
 */
public final class ScreenCallback implements Consumer {

    public final ScreenViewModel viewModel;
    public final int kind;

    public ScreenCallback(ScreenViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object mission) {
        // LiveData.setValue requires the main thread, so this consumer must receive its values
        // there.
        viewModel.data.setValue(mission);
    }
}
