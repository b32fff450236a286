/*
 * Builds a new WorkShiftPresenter around the WorkShiftStarter taken from the provider on every
 * get() call. Presenters made by it therefore share neither ongoingShift nor the list
 * subscription.
 */
package app.workshift;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.WorkShiftStarter;

public final class WorkShiftPresenterFactory implements f.a.b_2<WorkShiftPresenter> {
  public final Provider<WorkShiftStarter> dataHolderProvider;

  public WorkShiftPresenterFactory(Provider<WorkShiftStarter> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public WorkShiftPresenter get() {
    return new WorkShiftPresenter(dataHolderProvider.get());
  }
}
