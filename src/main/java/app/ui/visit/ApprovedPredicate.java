/*
 * Stateless predicate singleton that casts its input to ApproveVisitVisitsReceivedData and passes
 * only items whose approved flag is true.
 */
package app.ui.visit;

import g.a.y.h_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class ApprovedPredicate implements h_2 {
  public static final ApprovedPredicate INSTANCE = new ApprovedPredicate();

  private ApprovedPredicate() {}

  @Override
  public final boolean test(Object data) {
    ApproveVisitVisitsReceivedData it = (ApproveVisitVisitsReceivedData) data;
    return it.approved;
  }
}
