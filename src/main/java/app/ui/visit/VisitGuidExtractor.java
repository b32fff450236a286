/*
 * Stateless singleton mapping approval result data to its visitGuid; approveVisit in
 * VisitPresenter uses it in the approval result chain to obtain visit guid strings.
 */
package app.ui.visit;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class VisitGuidExtractor implements g_2<ApproveVisitVisitsReceivedData, String> {
  public static final VisitGuidExtractor INSTANCE = new VisitGuidExtractor();

  private VisitGuidExtractor() { }

  @Override
  public final String apply(ApproveVisitVisitsReceivedData t) {
    return t.visitGuid;
  }
}
