/*
 * Returns the relay for a person, serving it from local storage when present. Otherwise it
 * requests the relay from the server, converts the response and stores it. fetchPerformerRelay is
 * the only instance method; the static helpers convert a PerformerRelayDto and test whether a z2
 * list has elements.
 */
package app.data;

import g.a.k_2;
import g.a.w.a.a;
import g.a.z.b.b_2;
import g.a.z.e.c.d_2;
import app.data.realm.z2;

import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.PerformerRelay;
import se.dravavia.utforarapp.tesrest.Preconditions;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetRelayAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.PerformerRelayDto;

public class PerformerRelayRepository {
  public DataManager dataManager;
  public ServerActions store;
  public ServerHandler serverHandler;
  public final SessionUserPrefs scheduler;
  public final ServerActions serverActions;

  public PerformerRelayRepository(DataManager dataManager, ServerActions store,
                                  ServerHandler serverHandler, SessionUserPrefs scheduler) {
    this.dataManager = dataManager;
    this.store = store;
    this.serverHandler = serverHandler;
    this.scheduler = scheduler;
    // store and serverActions both refer to the same object passed in as store.
    this.serverActions = store;
  }

  public k_2<PerformerRelay> fetchPerformerRelay(final String personId) {
    // personId goes through Preconditions.notEmpty, with the label person id, before the local
    // lookup.
    PerformerRelay localRelay = dataManager.getPerformerRelay(Preconditions.notEmpty(personId, "person id"));

    if (localRelay != null) {
      b_2.b(localRelay, "item is null");
      // A stored relay is wrapped in d_2 without any server call.
      return new d_2<>(localRelay);
    } else {
      GetRelayAction action = new GetRelayAction();
      action.setPersonId(personId);
      // On a miss, a GetRelayAction for the person is queued under the department guid from
      // scheduler. The response is cast to PerformerRelayDto, turned into a PerformerRelay and
      // passed to dataManager.copyToRealmOrUpdate.
      return
              serverHandler.addActionMaybe(action, scheduler.getDepartmentGuid())
                      .h(a.a())
                      .f(dto -> toPerformerRelay(personId, (PerformerRelayDto) dto))
                      .f(dataManager::copyToRealmOrUpdate);
    }
  }

  public static PerformerRelay toPerformerRelay(String personId, PerformerRelayDto dto)
      throws Exception {
    PerformerRelay relay = new PerformerRelay();

    // The person id comes from the argument, not the DTO. Every other field is copied from the DTO
    // unchanged.
    relay.setPersonId(personId);
    relay.setCreated(dto.created);
    relay.setText(dto.text);
    relay.setFrom(dto.from);
    relay.setId(dto.id);
    relay.setAttachmentId(dto.attachmentId);
    relay.setAttachmentType(dto.attachmentType);

    return relay;
  }

  public static Boolean hasItems(z2 list) throws Exception {
    // This gives true for one or more elements and false for an empty list.
    return list.size() > 0;
  }

  public static Boolean hasRelays(z2 list) throws Exception {
    return hasItems(list);
  }

}
