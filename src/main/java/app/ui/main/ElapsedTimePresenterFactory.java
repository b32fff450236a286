/*
 * Dagger factory that builds a new ElapsedTimePresenter on every get(), taking the
 * InitialDataLoader from its provider at that moment, so each call yields a separate presenter.
 */
package app.ui.main;

import app.alarm.service.InitialDataLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ElapsedTimePresenterFactory implements Factory<ElapsedTimePresenter> {
    public final Provider<InitialDataLoader> sessionControllerProvider;

    public ElapsedTimePresenterFactory(final Provider<InitialDataLoader> sessionControllerProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
    }

    @Override
    public ElapsedTimePresenter get() {
        return new ElapsedTimePresenter(sessionControllerProvider.get());
    }
}
