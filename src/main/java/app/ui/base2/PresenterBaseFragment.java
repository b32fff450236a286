/*
 * Base for dialog fragments whose content is inflated from a subclass's layout id and which bind a
 * presenter. In onViewCreated, injection runs first, then setUpDependencies, then the presenter is
 * attached to this fragment, then onViewBound runs, so the presenter must be assigned before
 * attachment.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.alarm.presenter.BaseView;
import app.core2.Marker;
import app.di.component.AppComponent;

public abstract class PresenterBaseFragment<T extends BaseView<V>, V extends app.alarm.view.BaseView>
    extends BaseDialogFragment<FragmentHost> {

public abstract void injectComponent(Marker marker);

public abstract void setUpDependencies(View view, Bundle bundle);

public abstract int getLayoutId();

public void onViewBound() {

}

/**
 * Returning false stops onPause and onResume from calling the presenter.
 */
public boolean shouldManagePresenter() {
    return true;
}

@Override
public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Passing false lets the inflater use the parent's layout params without adding the view to
    // it.
    return layoutInflater.inflate(getLayoutId(), viewGroup, false);
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    presenter.onStart();
}

@Override
public void onPause() {
    super.onPause();
    if (shouldManagePresenter())
        presenter.onStop();
}

@Override
public void onResume() {
    super.onResume();
    if (shouldManagePresenter())
        presenter.detachView();
}

@Override
public void onViewCreated(View view, Bundle bundle) {
    AppComponent.SubComponent subComponent = (AppComponent.SubComponent) listener.getScreenTracker();
    injectComponent(subComponent.new FeatureComponent(null));
    setUpDependencies(view, bundle);
    // The cast is unchecked, so the subclass must implement V.
    presenter.attachView((V) this);
    onViewBound();
}

public T presenter;
}
