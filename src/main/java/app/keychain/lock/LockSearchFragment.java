package app.keychain.lock;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.alarm.presenter.DetailView;
import app.alarm.view.NoteView;
import app.model.lockitem.PersonLock;
import app.ui.base2.ScanBaseFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Fragment listing nearby locks.
 *
 * If a selection listener is set, the fragment returns the selected lock to the listener.
 * Otherwise, the lock procedure is handled by the LockPresenter.
 *
 * With the ONLY_LOCK filter, gate and personal gear locks are hidden while searching.
 */

public class LockSearchFragment extends ScanBaseFragment<DetailView, NoteView> implements NoteView {

    public enum LockFilter {BOTH, ONLY_LOCK, ONLY_UNLOCK}

    public LockFilter filterMode;

    public LockListAdapter adapter;
    public boolean hasResults;

    public LockSelectionListener listener2;

    @Override
    public String getScreenName() {
        // Any arguments at all, even an empty bundle, count as the filtered screen.
        return getArguments() != null ? "Keychain Filtered" : "Keychain Search";
    }

    public void onRetryClick(View v) {
        presenter.showLinks();
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public void hideProgress() {
        dialogWrapper.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLocks(List<PersonLock> lockInfos) {
        LockListAdapter adapter = this.adapter;

        // Syncs the adapter list in place: entries missing from lockInfos are dropped, then new
        // ones are appended, so existing rows keep their order. contains uses equals, so a
        // duplicate in lockInfos is added only once.
        Iterator<PersonLock> it = adapter.items.iterator();
        while (it.hasNext()) {
            PersonLock i = it.next();
            if (!lockInfos.contains(i)) {
                it.remove();
            }
        }

        for (PersonLock i : lockInfos) {
            if (!adapter.items.contains(i)) {
                adapter.items.add(i);
            }
        }

        // While searching with ONLY_LOCK, gate and personal gear locks are removed because their
        // rows hide the lock icon.
        if (adapter.searchActive) {
            Iterator<PersonLock> it2 = adapter.items.iterator();

            while (it2.hasNext()) {
                LockInfo i2 = it2.next().lock;

                boolean keep = true;

                if (adapter.filter == LockFilter.ONLY_LOCK) {
                    keep = (!i2.isGateLock() && !i2.isPersonalDorneVex());
                }

                if (!keep) {
                    it2.remove();
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The count title is set only until showSearching sets hasResults.
        if (!hasResults) {
            dialogWrapper.showToast(R.string.x_found_locks, this.adapter.getCount());
        }
    }

    @Override
    public void closeScreen() {
        dismiss();
    }

    @Override
    public void showOutOfRange() {
        showError(R.string.lock_out_of_range);
    }

    @Override
    public void showProgress() {
        dialogWrapper.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearching(List<PersonLock> items) {
        // hasResults is never cleared here, so later showLocks calls no longer set the count
        // title.
        hasResults = true;
        LockListAdapter adapter = this.adapter;
        adapter.searchActive = true;
        adapter.notifyDataSetChanged();
        dialogWrapper.showToast(R.string.search_locks);
    }

    public interface LockSelectionListener {
    }
}
