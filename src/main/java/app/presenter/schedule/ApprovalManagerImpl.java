/*
 * Tracks a visit-approval flow through four states and a set of selected visit GUIDs. Approval
 * counts as possible only while the VisitApproval feature is on and the data manager has visits to
 * approve, a test repeated by the constructor, getState and after each approval. advanceApproval
 * moves APPROVE_POSSIBLE to APPROVAL_ONGOING, then to SIGNING_ONGOING once something is selected;
 * cancel returns either ongoing state to APPROVE_POSSIBLE.
 */
package app.presenter.schedule;

import g.a.n_2;

import app.util.m_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.FeatureManager;
import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.domain.TesFeature;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.ApproveVisitsAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitSentData;

public class ApprovalManagerImpl implements ApprovalManager {

    public final SessionUserPrefs session;
	public final DataManager dataManager;
	public final FeatureManager features;
	public final ApplicationSettings settings;
	public ApprovalState state = ApprovalState.NO_APPROVE;
    public Set<String> selectedVisitIds = new HashSet<>();

    public ApprovalManagerImpl(SessionUserPrefs session,
								DataManager dataManager,
								FeatureManager features,
								ApplicationSettings settings){
        this.session = session;
		this.dataManager = dataManager;
		this.features = features;
		this.settings = settings;
		if (hasApprovableVisits())
			this.state = ApprovalState.APPROVE_POSSIBLE;
	}

	public final boolean hasApprovableVisits() {
		return features.isTesFeatureEnabled(TesFeature.VisitApproval) && dataManager.hasVisitsToApprove();
	}

	@Override
	public void cancel() {
		if (state == ApprovalState.APPROVAL_ONGOING || state == ApprovalState.SIGNING_ONGOING) {
			state = ApprovalState.APPROVE_POSSIBLE;
		}
	}

	@Override
	public boolean approveVisitsFor(String password) {
		// The return value is the password check alone; a failed send after a good password still
		// returns true.
		boolean success = session.checkPassword(password, settings.isFederatedAuth());
		if (success) {
			// The selection is copied and cleared before sending, so it is empty afterwards
			// whether or not the send succeeds.
			List<String> selected = new ArrayList<>(selectedVisitIds);
			selectedVisitIds.clear();

			ApproveVisitsAction action = new ApproveVisitsAction();
			action.setApproveVisitSentData(new ApproveVisitSentData(session.getPersonnelId(), new Date(), selected));

			try {
				// Keeps only response entries flagged approved and maps them to visit GUIDs, so
				// the local update covers just what the server accepted.
				List<String> approvedIds = (List<String>) TESApp.restComponent
																					  .getServerHandler()
																					  .addAction(action, session.getDepartmentGuid())
																					  .o(data -> n_2.p(data.visits),
																						 false
																					  )
																					  .l(ApprovedVisitPredicate.INSTANCE)
																					  .t(VisitGuidFunction.INSTANCE)
																					  .F()
																					  .b();
				dataManager.runOnDataManagerThread(() -> dataManager.approveVisits(approvedIds));

				if (hasApprovableVisits())
					state = ApprovalState.APPROVE_POSSIBLE;
				else
					state = ApprovalState.NO_APPROVE;
			} catch (Exception e) {
				m_2.j(action, e);
			}
		}
		return success;
	}

	@Override
    public boolean isSelected(String visitGuid) {
        return selectedVisitIds.contains(visitGuid);
    }

    @Override
    public boolean toggleSelected(String visitGuid) {
        // Selection changes only while APPROVAL_ONGOING; the GUID is removed if present, else
        // added, and true reports that the toggle applied.
        if (state == ApprovalState.APPROVAL_ONGOING) {
			if (!selectedVisitIds.remove(visitGuid)) {
				selectedVisitIds.add(visitGuid);
			}
			return true;
        } else
            return false;
    }

    @Override
    public ApprovalState getState() {
        // Re-checks approvability on each read: with nothing left to approve, even an ongoing
        // approval or signing drops to NO_APPROVE, and NO_APPROVE rises to APPROVE_POSSIBLE once
        // visits appear.
        switch (state) {
            case NO_APPROVE:
				if (hasApprovableVisits()) {
					state = ApprovalState.APPROVE_POSSIBLE;
				}
                break;
            case SIGNING_ONGOING:
            case APPROVAL_ONGOING:
            case APPROVE_POSSIBLE:
				if (!hasApprovableVisits()) {
					state = ApprovalState.NO_APPROVE;
				}
        }
        return state;
    }

    @Override
    public void advanceApproval() {
        if (state == ApprovalState.APPROVAL_ONGOING) {
			if (selectedVisitIds.size() > 0)
				state = ApprovalState.SIGNING_ONGOING;
		} else if (state == ApprovalState.APPROVE_POSSIBLE) {
			state = ApprovalState.APPROVAL_ONGOING;
		}
	}

	@Override
	public void startApproval() {
		// Unlike advanceApproval, this enters APPROVAL_ONGOING from any state, even NO_APPROVE.
		state = ApprovalState.APPROVAL_ONGOING;
	}

	@Override
	public boolean canApprove() {
		return session.hasSession() && dataManager.isUsable();
	}

}
