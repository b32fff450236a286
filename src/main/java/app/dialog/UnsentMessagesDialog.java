package app.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import e.e.a.c.e.n.s;

import app.data.realm.j2;
import app.data.realm.n2;
import app.data.realm.z2;

import app.di.component.AppComponent;
import app.ui.base.DrawerActivity;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.utforarapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.ServerHandler;

/**
 * Tells the user that there are unsent messages and shows the progress while the
 * stored messages are sent again. The user may log out from the dialog.
 *
 * This class observes the length of the list of unsent messages.
 */
public class UnsentMessagesDialog extends DialogBuilder {

  public final n2<z2<ActionDataImpl>> changeListener;
  public final z2<ActionDataImpl> unsentMessages;
  public final ProgressBar progressBar;
  public final TextView unsentMessagesText;
  public final TextView sendCountText;
  public final int totalCount;
  public final Context context2;
  public final j2 failedRequestRealm;
  public ServerHandler serverHandler;
  public final LogoutListener listener;

  /**
   * The listener to the presses on the dialog
   */
  public interface LogoutListener {
    /**
     * Called when the user requests a logout via the dialog.
     */
    void onLogout();
  }


  /**
   * @param context           the context of this dialog.
   * @param realmActionFactory the factory that provides the realm of failed requests.
   * @param departmentGuid        the department this user is switched to
   * @param listener          the listener notified when the user chooses to log out.
   */
  public UnsentMessagesDialog(DrawerActivity context, RealmFactory realmActionFactory, String departmentGuid, LogoutListener listener) {
    super(context);
    this.context2 = context;
    this.listener = listener;
    failedRequestRealm = realmActionFactory.getFailedRequestDataRealm();
    unsentMessages = RealmActionPersister.getActionDataQuery(failedRequestRealm, departmentGuid)
            .j();
    // totalCount is fixed at construction, and progress is measured as how many have left the list
    // since then. Example: 5 unsent at open and 2 still left gives 3 of 5.
    totalCount = unsentMessages.size();

    // The base view.
    @SuppressLint("InflateParams")
    View view = View.inflate(context, R.layout.dialog_unsent_messages, null);
    unsentMessagesText = view.findViewById(R.id.unsent_messages);
    sendCountText = view.findViewById(R.id.send_count);
    progressBar = view.findViewById(R.id.sent_progress);

    // Set the initial states for the views.
    sendCountText.setText(context2.getString(R.string.x_of_y, 0, totalCount));
    progressBar.setMax(totalCount);
    // Stays indeterminate until the first change callback arrives.
    progressBar.setIndeterminate(true);

    // Listen to changes.
    changeListener = this::onUnsentChanged;
    unsentMessages.i(changeListener, true);
    unsentMessages.h.a(unsentMessages, changeListener);

    // Builder stuff.
    setTitleResource(R.string.unsent_messages);
    contentView.addView(view);
    showCancelButton();
    setPrimaryButton(R.string.logout, view1 -> this.listener.onLogout());
    // The listener is removed before the realm is closed, because the observed results belong to
    // that realm.
    dismissListener = dialogInterface -> {
      unsentMessages.l(changeListener);
      failedRequestRealm.close();
    };

    ServerHandler handler = ((AppComponent) TESApp.appComponent).restComponent.getServerHandler();
    s.w(handler, "Cannot return null from a non-@Nullable component method");
    serverHandler = handler;

    // The dialog is shown before the resend starts, so change callbacks update a visible dialog.
    show();
    serverHandler.restoreFailed();
  }

  /**
   * This is a observe function on the unsentMessages list.
   *
   * @param elements The list currently, ignored.
   */
  public void onUnsentChanged(z2<ActionDataImpl> elements) {
    // Update the visual progress
    progressBar.setIndeterminate(false);
    // Sent count is the starting total minus what is still unsent, not a count of callbacks.
    int sentCount = (int)(totalCount - unsentMessages.size());
    progressBar.setProgress(sentCount);
    progressBar.setSecondaryProgress(sentCount);

    unsentMessagesText.setText(R.string.sending_messages);
    sendCountText.setText(context2.getString(R.string.x_of_y, sentCount, totalCount));
    // Only an empty list switches the text to all sent. At that point the count line reads total
    // of total.
    if (unsentMessages.size() == 0) {
      unsentMessagesText.setText(R.string.all_messages_sent);
    }
  }
}
