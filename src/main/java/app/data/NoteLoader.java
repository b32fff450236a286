/*
 * Downloads a person's customer notes, turns each NoteDto into a Note, gathers them into one
 * ArrayList and hands that list to DataManager for background storing. Failures reach
 * LogErrorPredicate, which logs them.
 */
package app.data;

import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import g.a.b_2;
import g.a.g_2;
import g.a.n_2;
import g.a.y.d_2;
import g.a.z.e.a.e_2;
import g.a.z.e.e.c_2;
import g.a.z.e.f.h_2;
import app.data.realm.z2;

import app.util.m_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import timber.log.Timber;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Note;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetCustomerNotesAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.NoteDto;

public class NoteLoader {
    public DataManager dataManager;
    public ServerActions repository;
    public ServerHandler serverHandler;
    public final SessionUserPrefs session;

    public NoteLoader(DataManager dataManager, ServerActions repository, ServerHandler serverHandler, SessionUserPrefs session) {
        this.dataManager = dataManager;
        this.repository = repository;
        this.serverHandler = serverHandler;
        this.session = session;
    }

    /**
     * The request goes out under the session's department guid, while each resulting Note is
     * tagged with the personId given here.
     */
    public b_2 loadNotes(String personId) {
        GetCustomerNotesAction action = new GetCustomerNotesAction();
        m_2.e0(personId, "person id");
        action.setPersonId(personId);

        // Each item is cast to NoteDto before toNote, so any other type fails with a
        // ClassCastException.
        n_2 notes = serverHandler
                .addAction(action, session.getDepartmentGuid())
                .C(g.a.b0.a.a_4)
                .o(n_2::p,false)
                .t(dto -> toNote(personId, (NoteDto) dto));

        // Collect all notes into one list
        Callable initialValue = ArrayList::new;
        g.a.y.b_2 collector = (g.a.y.b_2<ArrayList, Note>) ArrayList::add;
        g.a.z.b.b_2.b(initialValue, "initialValueSupplier is null");
        g.a.z.b.b_2.b(collector, "collector is null");
        c_2 collected = new c_2<>(notes, initialValue, collector);
        // Uses c() when collected is a g.a.z.c.b_2 and wraps it in h_2 otherwise; either way
        // noteList feeds the store step.
        g_2 noteList = (Object) collected instanceof g.a.z.c.b_2
                ? ((g.a.z.c.b_2) (Object) collected).c()
                : new h_2<>(collected);

        // The whole list is stored in one backgroundCopyToRealmOrUpdate call, not one call per
        // note.
        d_2 store = (d_2<ArrayList>) dataManager::backgroundCopyToRealmOrUpdate;
        g_2 storedNotes = noteList.f(store, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
        g.a.z.e.b.m_2 completion = new g.a.z.e.b.m_2<>(storedNotes);

        LogErrorPredicate predicate = LogErrorPredicate.INSTANCE;
        g.a.z.b.b_2.b(predicate, "predicate is null");
        return new e_2(completion, predicate);
    }

    /**
     * An empty note collection gives false.
     */
    public static Boolean hasNotes(z2<Note> notes) throws Exception {
        return notes.size() > 0;
    }

    /**
     * dto.id becomes the primary key; personId comes from the caller because the dto fields read
     * here don't carry it.
     */
    public static Note toNote(String personId, NoteDto dto) throws Exception {
        Note n = new Note();
        n.setPrimaryKey(dto.id);
        n.setPersonId(personId);
        n.setTime(dto.time);
        n.setText(dto.text);
        n.setPersonnel(dto.personnel);
        return n;
    }

    public static boolean logNotesError(Throwable throwable) throws Exception {
        Timber.w(throwable, "Failed updating notes");
        return true;
    }

}
