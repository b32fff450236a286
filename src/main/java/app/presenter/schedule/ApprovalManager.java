/*
 * Declares visit approval: a password-checked approval call, per-visit selection, and a four-state
 * flow that callers start, advance or cancel.
 */
package app.presenter.schedule;

public interface ApprovalManager {
    boolean approveVisitsFor(String password);

    boolean isSelected(String visitGuid);

    boolean toggleSelected(String visitGuid);

    ApprovalState getState();

    void advanceApproval();

    void startApproval();

    void cancel();

	boolean canApprove();

	enum ApprovalState {
        NO_APPROVE, APPROVE_POSSIBLE, APPROVAL_ONGOING, SIGNING_ONGOING
    }
}
