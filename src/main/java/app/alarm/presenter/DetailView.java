package app.alarm.presenter;

import app.alarm.view.NoteView;
import app.model.lockitem.PersonLock;

/**
 * Presenter contract attached to NoteView that lists, opens and removes PersonLock links, shows a
 * no-links state and takes a person id through init.
 */
public interface DetailView extends BaseView<NoteView> {

    void showLinks();

    void openLink(PersonLock link);

    void init(String personId);

    void removeLink(PersonLock link);

    void showNoLinks();

}
