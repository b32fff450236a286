/*
 * Keeps only approve-visit response entries whose approved flag is set; one stateless shared
 * INSTANCE, and any other item type fails the cast.
 */
package app.presenter.schedule;

import g.a.y.h_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class ApprovedVisitPredicate implements h_2 {
  private ApprovedVisitPredicate() {
  }

  @Override
  public final boolean test(Object item) {
     return ((ApproveVisitVisitsReceivedData) item).approved;
  }

  public static final ApprovedVisitPredicate INSTANCE = new ApprovedVisitPredicate();
}
