/*
 * Chat screen with one colleague. The colleague id travels in the fragment arguments.
 * setUpDependencies passes it, with the logged-in personnel id, to the presenter and builds the
 * list, adapter and send button. The presenter pushes the title and message list back through
 * setTitle and showMessages. Resume and pause set and clear the colleague id as the notifier's
 * active chat.
 */
package o.a.b.o.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.alarm.NotificationHelper;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.ChatMessage;
import se.dravavia.utforarapp.views.TitleBar;

public class ChatFragment extends BasePresenterFragment<ChatPresenter, ChatView> implements ChatView {

  public EditText messageInput;
  public RecyclerView chatList;
  public TitleBar titleBar;
  public ChatAdapter adapter;

  /**
   * Empty until setTitle runs, so getScreenName returns an empty string before then.
   */
  public String title = "";
  public String colleagueId;
  public NotificationHelper chatNotifier;
  /**
   * Last list received from the presenter; it is null until the first showMessages.
   */
  public List<ChatMessage> messages;

  /**
   * Use this factory: setUpDependencies reads COLLEAGUE_ID from the arguments and fails without
   * them.
   */
  public static ChatFragment newInstance(String colleagueId) {
    Bundle args = new Bundle();
    args.putString(COLLEAGUE_ID, colleagueId);
    ChatFragment fragment = new ChatFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_chat_list;
  }

  @Override
  public String getScreenName() {
    return title;
  }

  @Override
  public void setUpDependencies(View view, Bundle savedInstanceState) {
    colleagueId = getArguments().getString(COLLEAGUE_ID);
    // init resolves the colleague that the presenter's detachView and sendMessage later read, so
    // it has to run before them.
    presenter.init(navigator.getPersonnelId(), colleagueId);

    RelativeLayout chatContainer = view.findViewById(R.id.chat_container);
    titleBar = view.findViewById(R.id.titlebar_chat);

    chatList = view.findViewById(R.id.rv_chat);
    chatList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter gets the same personnel id as the presenter so it can split sent and received
    // rows.
    adapter = new ChatAdapter(getActivity(), navigator.getPersonnelId());
    chatList.setAdapter(adapter);

    messageInput = view.findViewById(R.id.edit_chat);
    messageInput.setOnFocusChangeListener(this::onFocusChanged);
    view.findViewById(R.id.iv_send_chat).setOnClickListener(v -> {
      String chatMessage = messageInput.getText().toString();
      // The check rejects only the empty string; the input is cleared only after the text has been
      // handed to the presenter.
      if (!chatMessage.isEmpty()) {
        presenter.sendMessage(chatMessage);
        messageInput.setText("");
      }
    });
  }

  @Override
  public void injectComponent(Marker feature) {
    // Requires a FeatureComponent. The chat presenter comes from its obreViaPresenter provider and
    // the rest from the app component.
    AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) feature;
    navigator = component.subComponent.appComponent().preferences.get();
    messenger = component.subComponent.appComponent().toastHelperProvider.get();
    preferences = component.subComponent.appComponent().modulePermissions.get();
    screenTracker = component.subComponent.appComponent().analytics.get();
    presenter = component.obreViaPresenter.get();
    chatNotifier = component.subComponent.appComponent().notificationHelper.get();
  }

  public void onFocusChanged(View view, boolean hasFocus) {
    // Acts only when the input gains focus and a list has arrived, passing the index of the last
    // message to chatList.k0.
    if (hasFocus && messages != null) {
      chatList.k0(messages.size() - 1);
    }
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    titleBar.setTitle(title);
  }

  @Override
  public void showMessages(List<ChatMessage> chat) {
    messages = chat;
    // The same list goes to the adapter; notifyDataSetChanged rebinds every row, so the day
    // headers are recomputed.
    adapter.messages = chat;
    adapter.notifyDataSetChanged();

    if (messages != null) {
      chatList.k0(messages.size() - 1);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The colleague id is the notifier's active chat while the screen is resumed, and it is reset
    // to null on pause.
    chatNotifier.setActiveChat(colleagueId);
  }

  @Override
  public void onPause() {
    super.onPause();
    chatNotifier.setActiveChat(null);
  }

  private static final String COLLEAGUE_ID = "COLLEAGUE_ID";
}
