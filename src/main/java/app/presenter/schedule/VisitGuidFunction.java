/*
 * Maps an approve-visit response entry to its visit GUID; one stateless shared INSTANCE, and other
 * item types fail the cast.
 */
package app.presenter.schedule;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class VisitGuidFunction implements g_2 {
  private VisitGuidFunction() {
  }

  @Override
  public final Object apply(Object item) {
    return ((ApproveVisitVisitsReceivedData) item).visitGuid;
  }

  public static final VisitGuidFunction INSTANCE = new VisitGuidFunction();
}
