package app.ui.base2;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;

import java.util.ArrayList;

import app.alarm.presenter.BaseView;
import app.di.component.AppComponent;
import app.keychain.lock.LockListAdapter;
import app.keychain.lock.LockPresenter;
import app.keychain.lock.LockSearchFragment;
import app.model.lockitem.PersonLock;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;

/**
 * Setup assumes the concrete subclass is LockSearchFragment. Any other subclass fails the cast in
 * setUpDependencies with a ClassCastException.
 */
public abstract class ScanBaseFragment<T extends BaseView<V>, V extends app.alarm.view.BaseView>
    extends BaseDialogFragment<FragmentHost> {

/*
 * Builds the presenter graph of the screen component and injects the lock search fragment.
 */
public final void setUpDependencies(View view, Bundle bundle) {
    // The host's screen tracker must be the screen subcomponent, or this cast throws.
    // Screen-scoped providers such as navigator, lock manager and lock scanner come from it, and
    // app-wide ones come from its appComponent.
    AppComponent.SubComponent subComponent = (AppComponent.SubComponent) listener.getScreenTracker();
    // The screen's presenters come from the app's one component, as PresenterBaseFragment takes them.
    AppComponent.SubComponent.FeatureComponent component = subComponent.new FeatureComponent(null);

    // The injected fields must be filled before the presenter is read at the dialog and init steps
    // below.
    LockSearchFragment fragment = (LockSearchFragment) this;
    // The search presenter is the key chain's LockPresenter. The cancel button later casts it back,
    // so the provider must yield that type.
    fragment.presenter = component.lockPresenter.get();

    Activity activity = fragment.getActivity();
    LockSearchFragment.LockFilter scanCallback = fragment.filterMode;
    LockListAdapter.LockClickListener clickListener = new app.keychain.lock.LockActionHandler(fragment);
    ArrayList<PersonLock> items = new ArrayList<>();
    // The adapter starts with an empty list and is kept both in the fragment field and in this
    // local.
    LockListAdapter adapter = fragment.adapter = new LockListAdapter(activity, scanCallback, clickListener, items);
    DialogBuilder dialog = fragment.dialogWrapper;
    dialog.setListItems(adapter, R.layout.widget_scanning, null);
    // The title starts at a count of 0, which matches the empty item list.
    dialog.setTitleFormat(R.string.x_found_locks, 0);
    View.OnClickListener searchAgainListener = clicked -> fragment.onRetryClick(clicked);
    dialog.setButton(dialog.primaryButton, R.string.search_again, searchAgainListener, false);
    // The cancel action ends the search through this presenter, so it needs the presenter
    // assigned above.
    dialog.setCancelButton(R.string.cancel, ((LockPresenter) fragment.presenter)::showNoLinks);

    // Empty footer of half the screen height below the found locks
    View footer = new View(fragment.getActivity());
    // getActivity() returns null once the fragment is detached, so this setup only works while the
    // fragment is attached.
    Activity metricsActivity = fragment.getActivity();
    DisplayMetrics metrics = new DisplayMetrics();
    metricsActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The footer is half the display height, truncated by the int cast. For example, 1920 px gives
    // 960 and 1921 px also gives 960.
    int footerHeight = (int) (metrics.heightPixels * 0.5);
    footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, footerHeight));
    // Disabling the footer keeps the blank space from acting as a clickable list item.
    footer.setEnabled(false);
    fragment.dialogWrapper.listView.addFooterView(footer);

    // Keep the scan dialog visible and the screen on, also over the lock screen
    DialogBuilder scanDialog = fragment.dialogWrapper;
    // The flags go on the scan dialog's window, not the activity's window, and they are only added
    // here, never cleared.
    scanDialog.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    scanDialog.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    scanDialog.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    scanDialog.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

    // The cast to V is unchecked, so the concrete fragment must implement V.
    presenter.attachView((V) this);
    Bundle arguments = fragment.getArguments();
    // When there are no arguments, or the arguments lack "person_id", the presenter is initialised
    // with null.
    if (arguments != null)
        fragment.presenter.init(arguments.getString("person_id"));
    else
        fragment.presenter.init(null);
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    presenter.onStart();
}

/**
 * Both the view-created path and the content path run the same full setup.
 */
@Override
public void onViewCreated(View view, Bundle bundle) {
    setUpDependencies(view, bundle);
}

@Override
public void setupContent(Bundle bundle) {
    // getView() returns null until the fragment's view exists.
    setUpDependencies(getView(), bundle);
}

/**
 * This is the presenter the base class attaches the view to.
 */
public T presenter;
}
