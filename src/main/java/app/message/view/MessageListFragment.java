/*
 * List screen of messages with pull-to-refresh on both the list and its empty view. Both refresh
 * layouts call showEmpty on the presenter. The view callbacks hideRefreshing, showFetchSuccess and
 * showFetchFailed report how the refresh ended. Contents arrive through showMessages, and tapping
 * a row passes that message to the presenter's showMessage.
 */
package app.message.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.alarm.presenter.MessageView;
import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Message;

public class MessageListFragment extends BasePresenterFragment<MessageView, app.alarm.view.MessageView> implements app.alarm.view.MessageView {

    public MessageAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout emptySwipeRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {

        emptySwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.empty_swipe);
        emptySwipeRefresh.setOnRefreshListener(((MessageView) presenter)::showEmpty);
        ListView listView = (ListView) view.findViewById(R.id.list);
        // The empty view is itself a refresh layout, so a pull to refresh still works when the
        // list has no items.
        listView.setEmptyView(emptySwipeRefresh);
        // The adapter is kept in a field because showMessages and the click handler both use it.
        listView.setAdapter(adapter = new MessageAdapter(getActivity()));
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            ((MessageView) presenter).showMessage((Message) adapter.getItem(i));
            // Redraws the rows after the presenter has handled the tap, so a change to that
            // message's read state shows up.
            adapter.notifyDataSetChanged();
        });

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(((MessageView) presenter)::showEmpty);
    }

    @Override
    public void injectComponent(Marker component) {

        AppComponent.SubComponent.FeatureComponent fragmentComponent =
                (AppComponent.SubComponent.FeatureComponent) component;
        messenger = fragmentComponent.subComponent.appComponent().toastHelperProvider.get();
        navigator = fragmentComponent.subComponent.appComponent().preferences.get();
        screenTracker = fragmentComponent.subComponent.appComponent().analytics.get();
        settings = fragmentComponent.subComponent.appComponent().settings.get();
        presenter = fragmentComponent.alarmListPresenter.get();
    }

    @Override
    public void showMessages(List<Message> messageList) {
        // Clears first so the list matches messageList exactly instead of growing with each
        // update.
        adapter.clear();
        adapter.addAll(messageList);
    }

    @Override
    public void showFetchFailed() {
        showError(R.string.fetch_new_messages_fail);
    }

    @Override
    public void hideRefreshing() {
        // Both layouts are cleared because either one may have started the refresh.
        emptySwipeRefresh.setRefreshing(false);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showFetchSuccess() {
        showSuccess(R.string.fetch_new_messages_success);
    }

    @Override
    public String getScreenName() {
        return "Message List";
    }

}
