/*
 * Writes server DTOs into Realm, either through a j2 the caller passes in or through one obtained
 * from RealmFactory. Each DTO is mapped to a model object that is handed to g0 or e0. The static
 * savers leave the realm to their caller. saveLocks, saveWorkTypes, saveItems, savePersons,
 * savePersonnelSchedule, saveServices and saveVisits get the session realm themselves, call d()
 * before writing and k() after, and close it. Chat sync stores messages and counts unseen ones per
 * sender against stored ChatMessageUnseen records; only senders whose count changed reach
 * NotificationHelper.
 */
package app.alarm.service;

import android.text.TextUtils;

import helper.RealmHelpers;

import app.data.realm.j2;
import app.data.realm.p2;
import app.data.realm.v;
import app.data.realm.y2;
import app.data.realm.z2;

import app.util.AppUtils;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.alarm.NotificationHelper;

import timber.log.Timber;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.AlarmLogEntry;
import se.dravavia.utforarapp.data.models.ChatMessage;
import se.dravavia.utforarapp.data.models.ChatMessageUnseen;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.FirmwareSignature;
import se.dravavia.utforarapp.data.models.FirmwareVersion;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.PersonnelInfo;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.utforarapp.tesrest.model.actiondata.services.ServiceDto;
import se.dravavia.utforarapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmLogDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.ItemDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.LockDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.LssWorkTypeDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.VisitDto;

public class DataSyncRepository {
    /**
     * realmFactory supplies the session realm and the transactions used by the instance methods;
     * notifier is called only from saveChatMessages.
     */
    public final RealmFactory realmFactory;
    public final NotificationHelper notifier;

    public DataSyncRepository(RealmFactory realmFactory, NotificationHelper notifier) {
        this.realmFactory = realmFactory;
        this.notifier = notifier;
    }

    /**
     * Calls k0 with AlarmLogEntry.class before the loop, then builds one AlarmLogEntry per DTO by
     * copying its eight fields and passes each to g0; an empty list still makes the k0 call.
     */
    public static void saveAlarmLogs(List<AlarmLogDto> alarmLogs, j2 realm) {
        realm.k0(AlarmLogEntry.class);

        for (AlarmLogDto log : alarmLogs) {
            AlarmLogEntry entry = new AlarmLogEntry();
            entry.setAlarmSerialNumber(log.alarmSerialNumber);
            entry.setAlarmCode(log.alarmCode);
            entry.setCareTaker(log.careTaker);
            entry.setAlarmHandled(log.alarmHandled);
            entry.setAlarmReceivedTime(log.alarmReceivedTime);
            entry.setAlarmRespondedName(log.alarmRespondedName);
            entry.setAlarmRespondedTime(log.alarmRespondedTime);
            entry.setAlarmType(log.alarmType);

            realm.g0(entry);
        }
    }

    /**
     * Same pattern as saveAlarmLogs for ColleagueInfo, except that the server state goes through
     * transformState instead of being copied.
     */
    public static void saveColleagues(List<ColleagueDto> colleagues, j2 realm) {
        realm.k0(ColleagueInfo.class);

        for (ColleagueDto colleague : colleagues) {
            ColleagueInfo info = new ColleagueInfo();
            info.setPersonnelCode(colleague.personnelCode);
            info.setName(colleague.name);
            info.setPhone(colleague.phone);
            info.setPresence(colleague.presence);
            info.setPresenceTime(colleague.presenceTime);
            info.setState(transformState(colleague.state));
            info.setDepartmentUuid(colleague.departmentUuid);
            info.setDepartmentName(colleague.departmentName);

            realm.g0(info);
        }
    }

    // Maps the state received from the server to the stored state value
    private static int transformState(int state) {
        // Worked values: server 1 becomes 0, 2 becomes 1, 3 stays 3, and any other value, such as
        // 0, 4 or a negative, becomes 2.
        switch (state) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * Unlike the other static savers this makes no k0 call. Integer.parseInt throws
     * NumberFormatException when checksum is null or not a decimal int, before anything reaches
     * g0.
     */
    public static void saveFirmwareVersion(FirmwareVersionDto firmwareVersionDto, j2 realm) {
        FirmwareVersion firmwareVersion = new FirmwareVersion();
        firmwareVersion.setChecksum(Integer.parseInt(firmwareVersionDto.checksum));
        firmwareVersion.setData(firmwareVersionDto.data);
        firmwareVersion.setDataLength(firmwareVersionDto.dataLength);
        firmwareVersion.setDecodedDataLength(firmwareVersionDto.decodedDataLength);
        firmwareVersion.setVersion(firmwareVersionDto.version);

        realm.g0(firmwareVersion);
    }

    /**
     * Only the keys of unseenMessages are used; the counts are ignored. Each key gets a fresh
     * ColleagueInfo query on PersonnelCode, and a key is dropped when p() yields null. The list
     * order follows HashMap key iteration, which is unspecified.
     */
    public final List<ColleagueInfo> loadColleagues(j2 realm, Map<String, Integer> unseenMessages) {
        List<ColleagueInfo> fromColleagues = new ArrayList<>();

        for (String personnelId : unseenMessages.keySet()) {
            y2<ColleagueInfo> colleagues = RealmHelpers.createRealmResults(realm, realm,
                    ColleagueInfo.class);
            colleagues.i("PersonnelCode", personnelId, v.SENSITIVE);
            ColleagueInfo colleague = colleagues.p();

            if (colleague != null) {
                fromColleagues.add(colleague);
            }
        }

        return fromColleagues;
    }

    /**
     * Returns what p() yields for a Department query on id; saveLocks, savePersons and
     * savePersonnelSchedule treat null as no such department.
     */
    public final Department loadDepartment(j2 realm, String departmentToLoad) {
        y2<Department> departments = RealmHelpers.createRealmResults(realm, realm, Department.class);
        departments.i("id", departmentToLoad, v.SENSITIVE);
        return departments.p();
    }

    /**
     * First tallies messages per FromPersonnelId, e.g. senders A, A, B give {A=2, B=1}.
     */
    public final Map<String, Integer> countUnseenMessages(j2 realm, z2<ChatMessage> messages) {
        Map<String, Integer> unseenMessages = new HashMap<>();

        for (ChatMessage message : messages) {
            Integer integer = unseenMessages.get(message.getFromPersonnelId());
            if (integer == null) {
                unseenMessages.put(message.getFromPersonnelId(), 1);
            } else {
                unseenMessages.put(message.getFromPersonnelId(), integer + 1);
            }
        }

        // Check which person has messages 
        // then check if there are new messages -> check count and notify accordingly
        // Gonna keep this record to make sure a notification isnt shown for the same amount twice
        HashMap<String, Integer> differentUnseenMessages = new HashMap<>();
        // Example: with a stored ChatMessageUnseen A=2 and none for B, only B=1 is passed to g0
        // and returned, so A gets no repeat notice; if A later reaches 3, A=3 is written and
        // returned.
        for (String personnelId : unseenMessages.keySet()) {

            Integer unseenMessageCount = unseenMessages.get(personnelId);
            y2<ChatMessageUnseen> partialMessage = RealmHelpers.createRealmResults(realm, realm,
                    ChatMessageUnseen.class);
            partialMessage.i("FromPersonnelId", personnelId, v.SENSITIVE);
            ChatMessageUnseen messageCountForPerson = partialMessage.p();

            if (messageCountForPerson == null || messageCountForPerson.getCount() !=
                    unseenMessageCount) {
                // cache to not notify about the same amount twice
                realm.g0(new ChatMessageUnseen(personnelId, unseenMessageCount));

                differentUnseenMessages.put(personnelId, unseenMessageCount);
            }
        }

        return differentUnseenMessages;
    }

    public void saveChatMessages(List<ChatMessageDto> chatMessages, String fromPersonnelId, j2
            realm) {
        // The query on Id with 0 is evaluated, and e() called on its j() results, before any
        // incoming message is converted by AppUtils.toChatMessage and passed to g0.
        y2<ChatMessage> messagesToRemove = realm.p0(ChatMessage.class).w("Id", 0);
        messagesToRemove.j().e();
        for (ChatMessageDto chatMessageDto : chatMessages) {
            realm.g0(AppUtils.toChatMessage(chatMessageDto));
        }

        //Notifying for any unseen message from any person
        y2<ChatMessage> differentUnseensMessages = realm.p0(ChatMessage.class)
                .A("FromPersonnelId", fromPersonnelId)
                .g("Seen", false);

        // messages to notify about
        Map<String, Integer> unseenMessages = countUnseenMessages(realm, differentUnseensMessages.j());

        // Empty when no sender's count differs from its stored ChatMessageUnseen, in which case
        // the notifier is not called.
        if (!unseenMessages.isEmpty()) {
            notifier.notifyNewChatMessages(loadColleagues(realm, unseenMessages));
        }
    }

    public void saveColleaguesAsync(final List<ColleagueDto> colleagues) {
        // The j2 comes from realmFactory.sessionTransaction; saveFirmwareVersionAsync below uses
        // appTransaction instead.
        realmFactory.sessionTransaction(realm -> saveColleagues(colleagues, realm));
    }

    public void saveFirmwareVersionAsync(FirmwareVersionDto firmwareVersion) {
        realmFactory.appTransaction(realm -> saveFirmwareVersion(firmwareVersion, realm));
    }

    public void saveLocks(LockInfoReceivedData lockInfoReceivedData, String departmentId) {
        // The department lookup happens before d(); when it yields null no lock is written and the
        // realm is only closed.
        j2 realm = realmFactory.getSessionRealm();
        Department department = loadDepartment(realm, departmentId);
        if (department != null) {
            realm.d();
            try {
                if (lockInfoReceivedData.locks != null) {
                    for (LockDto lock : lockInfoReceivedData.locks) {
                        p2<Person> persons = new p2<>();

                        // The first id starts a Person query on ID, and each further id is chained
                        // onto it through C(); the j() results fill persons. With an empty
                        // personIds list the query is skipped and the lock gets no persons.
                        int size = lock.personIds.size();
                        if (size >= 1) {
                            y2<Person> query = RealmHelpers.createRealmResults(realm, realm, Person.class);
                            query.i("ID", lock.personIds.get(0),
                                    v.SENSITIVE);

                            for (int i = 1; i < lock.personIds.size(); i++) {
                                query.C()
                                        .i("ID", lock.personIds.get(i),
                                                v.SENSITIVE);
                            }

                            persons.addAll(query.j());
                        }

                        // The same recommended values from lockInfoReceivedData are passed for
                        // every lock, along with that lock's matched persons and the department.
                        LockInfo lockInfo = AppUtils.toLockInfo(lock, lockInfoReceivedData.recommendedAce, lockInfoReceivedData.recommendedBt, lockInfoReceivedData.recommendedMini, persons, department);

                        // The rest of the loop works on the object g0 returns, not on the one
                        // toLockInfo built, so the TBDN department link and the signature use the
                        // returned object.
                        lockInfo = realm.g0(lockInfo);

                        if (lockInfo.getTBDN() != null) {
                            lockInfo.getTBDN().setDepartment(department);
                        }

                        handleFirmwareSignature(realm, lock, lockInfo);
                    }
                }
                realm.k();
            } catch (RuntimeException e) {
                // As Realm's executeTransaction does: a body that throws leaves no write transaction open.
                realm.cancelTransaction();
                // close is needed here because the rethrow skips the close at the end of the
                // method.
                realm.close();
                throw e;
            }
        }
        realm.close();
    }

    /**
     * Each work type becomes a Parameter with type WORKTYPELIST and equivalentValue stored as
     * text. saveItems writes the same Parameter type with the caller's type string and no value,
     * so the type field is what separates these lists.
     */
    public void saveWorkTypes(final LssWorkTypesListDto lssWorkTypes) {
        j2 realm = realmFactory.getSessionRealm();

        realm.d();
        for (LssWorkTypeDto lssWorkTypeDto : lssWorkTypes.lssWorkTypes) {
            Parameter worktype = new Parameter();
            worktype.setId(lssWorkTypeDto.id);
            worktype.setText(lssWorkTypeDto.name);
            worktype.setValue(String.valueOf(lssWorkTypeDto.equivalentValue));
            worktype.setType("WORKTYPELIST");

            realm.g0(worktype);
        }
        realm.k();
        realm.close();
    }

    public void saveItems(List<ItemDto> items, String type) {
        j2 realm = realmFactory.getSessionRealm();

        realm.d();
        for (ItemDto item : items) {
            Parameter parameter = new Parameter();
            parameter.setId(item.id);
            parameter.setText(item.name);
            parameter.setType(type);

            realm.g0(parameter);
        }
        realm.k();
        realm.close();
    }

    public void savePersons(List<PersonDto> persons, String departmentId) {
        j2 realm = realmFactory.getSessionRealm();

        Department department = loadDepartment(realm, departmentId);
        if (department != null) {
            realm.d();

            p2<Person> departmentPersons = department.getPersons();
            p2<Person> inactivePersons = department.getInactives();
            // Both department lists are emptied first, so after k() they hold only persons from
            // this payload, or nothing when persons is null.
            departmentPersons.clear();
            inactivePersons.clear();
            if (persons != null) {
                for (PersonDto person : persons) {
                    Person realmPerson = realm.g0(AppUtils.toPerson(person));
                    p2<Department> departments = realmPerson.getDepartments();
                    // The contains check means a person repeated in the payload is listed once,
                    // and gets this department added to its departments only on its first
                    // occurrence.
                    if (!departmentPersons.contains(realmPerson)) {
                        departmentPersons.add(realmPerson);
                        departments.add(department);
                    }

                    // Inactive persons stay in departmentPersons and are also added to
                    // inactivePersons.
                    if (realmPerson.isInactive() && !inactivePersons.contains(realmPerson)) {
                        inactivePersons.add(realmPerson);
                    }
                }
            }
            realm.k();
        }
        realm.close();
    }

    public void savePersonnelSchedule(PersonnelSchedule personnelSchedule) {
        j2 realm = realmFactory.getSessionRealm();

        realm.d();

        // PersonnelInfo is written only when both times are set. Its id is
        // workStartTime.getTime(), so two schedules with the same start time share an id.
        if (personnelSchedule.workStartTime != null && personnelSchedule.workStopTime != null) {
            // store the work start and stop times
            PersonnelInfo personnelInfo = new PersonnelInfo();
            personnelInfo.setId(personnelSchedule.workStartTime.getTime());
            personnelInfo.setWorkStart(personnelSchedule.workStartTime);
            personnelInfo.setWorkStop(personnelSchedule.workStopTime);

            realm.g0(personnelInfo);
        }

        // DataManager's removal calls run before any incoming activity or visit is added, so they
        // act only on what was stored before this schedule.
        DataManager.removeUnstartedPersonnelActivities(realm);
        DataManager.removeUnstartedPlannedVisits(realm);

        if (personnelSchedule.activities != null) {
            for (ActivityDto activityDto : personnelSchedule.activities) {
                realm.e0(AppUtils.toPersonnelActivity(activityDto));
            }
        }

        if (personnelSchedule.visits != null) {
            for (VisitDto visitDto : personnelSchedule.visits) {
                ScheduleVisit scheduleVisit = AppUtils.toScheduleVisit(visitDto);
                // The flag is read from the incoming person before that person may be replaced by
                // the stored one, and the stored person is then given this flag.
                boolean isInactive = scheduleVisit.getPerson().isInactive();

                Department department = loadDepartment(realm, scheduleVisit.getDepartmentId());

                //Try to match the Person manually
                realm.e();
                y2<Person> personQuery = new y2<>(realm, Person.class)
                        .i("ID", scheduleVisit.getPerson().getID(), v.SENSITIVE);
                Person person = personQuery.p();
                // When a stored Person has the same ID, the visit is pointed at it. Otherwise the
                // incoming person is added to the stored LockInfo with the same DeviceAddress;
                // when there is none, it goes to the incoming LockInfo, whose TBDN is linked back
                // to that lock.
                if (person != null) {
                    scheduleVisit.setPerson(person);
                    person.setInactive(isInactive);
                } else {
                    // no stored Person matches, so link the person to its locks instead
                    if (scheduleVisit.getPerson() != null && scheduleVisit.getPerson().getLocks() != null) {
                        for (LockInfo lockInfo : scheduleVisit.getPerson().getLocks()) {
                            LockInfo storedLockInfo = RealmHelpers.createRealmResults(realm, realm, LockInfo.class)
                                    .i("DeviceAddress", lockInfo.getDeviceAddress(), v.SENSITIVE)
                                    .p();
                            if (storedLockInfo != null) {
                                storedLockInfo.getPersons().add(scheduleVisit.getPerson());
                            } else {
                                lockInfo.getTBDN().setLock(lockInfo);
                                lockInfo.getPersons().add(scheduleVisit.getPerson());
                            }
                        }
                    }
                }

                // The department's inactives follow the incoming flag, added when inactive and
                // removed otherwise; nothing changes when the visit's department is not stored.
                if (department != null) {
                    if (isInactive) {
                        department.getInactives().add(scheduleVisit.getPerson());
                    } else {
                        department.getInactives().remove(scheduleVisit.getPerson());
                    }
                }

                realm.g0(scheduleVisit);
            }
        }


        realm.k();
        realm.close();
    }

    public void saveServices(ServicesReceivedData servicesReceivedData) {
        j2 realm = realmFactory.getSessionRealm();
        realm.d();
        try {

        // A null itemCount is stored as 0.
        for (ServiceDto serviceDto : servicesReceivedData.services) {
            Service service = new Service();
            service.setId(serviceDto.id);
            service.setAutoJournal(serviceDto.autoJournal);
            service.setText(serviceDto.name);
            service.setType(serviceDto.type);
            service.setSubType(serviceDto.subType);
            service.setFixedTime(serviceDto.fixedTime);
            service.setItemCount(serviceDto.itemCount == null ? 0 : serviceDto.itemCount);

            // defaultTime keeps the part before the first of , ; . : or *, e.g. "15:30" gives 15
            // and "20" gives 20, while null or empty gives 0. A value that starts with a
            // separator, such as ".5", leaves an empty first part, so parseInt throws and the
            // catch below cancels the transaction.
            String timeStr = !TextUtils.isEmpty(serviceDto.defaultTime) ? serviceDto.defaultTime.split("[,;.:\\*]")[0] : serviceDto.defaultTime;
            int defaultTime = !TextUtils.isEmpty(serviceDto.defaultTime) ? Integer.parseInt(timeStr) : 0;

            service.setDefaultTime(defaultTime);
            realm.g0(service);
        }
        realm.k();
        } catch (RuntimeException e) {
            // As in saveLocks: a body that throws leaves no write transaction open.
            realm.cancelTransaction();
            // As in saveLocks, this close is needed because the rethrow skips the close after the
            // try.
            realm.close();
            throw e;
        }
        realm.close();
    }

    public void saveVisits(List<VisitReceivedData> visitsReceivedData) {
        j2 realm = realmFactory.getSessionRealm();
        try {
            realm.d();
            //Remove visits that are not ongoing
            DataManager.removeNotOngoingVisits(realm);
            for (final VisitReceivedData visitReceivedData : visitsReceivedData) {
                // A ParseException or RealmPrimaryKeyConstraintException here skips only this
                // visit: it is logged and the loop goes on.
                try {
                    realm.e();
                    //Step1
                    //Find a visit with same Uuid
                    y2<Visit> visitQuery = new y2<>(realm, Visit.class)
                            .i("ID", visitReceivedData.id, v.SENSITIVE);
                    Visit visit;
                    // A new Visit is built only when no stored visit has this ID, or the stored
                    // one is stopped or not yet started. A stored visit that is started and not
                    // stopped is left as it is.
                    if (
                            (visit = visitQuery.p()) == null
                                    || visit.isVisitStopped()
                                    || !visit.isVisitStarted()
                    ) {
                        //Step2
                        //If ongoing, ignore
                        //Otherwise, find a person to which this visit refers.
                        realm.e();
                        y2<Person> personQuery = new y2<>(realm, Person.class)
                                .i("ID", visitReceivedData.personId, v.SENSITIVE);
                        Person person = personQuery.p();
                        // Without a stored Person for personId the visit is logged and skipped,
                        // since the new Visit needs a person to attach.
                        if (person == null) {
                            Timber.e("Could not get person info for personId=%s", visitReceivedData.personId);
                            continue;
                        }
                        //Step3
                        //Create a Visit and fill it with data
                        visit = realm.g0(new Visit(visitReceivedData.id));
                        visit.getPersons().add(person);
                        visit.setDepartment(visitReceivedData.departmentId);
                        AppUtils.fillVisit(
                                visitReceivedData,
                                visit,
                                realm.f0(AppUtils.toActions(visitReceivedData.actions))
                        );
                        realm.e0(visit);
                    }
                } catch (ParseException e) {
                    Timber.e(e, "Something went wrong when saving visit");
                } catch (RealmPrimaryKeyConstraintException e) {
                    Timber.d(e, "Value with same primary key exists, skipping this value");
                }
            }
        } finally {
            // k() and close run from finally whether the loop finishes or some other exception
            // escapes it.
            realm.k();
            realm.close();
        }
    }

    /**
     * A FirmwareSignature carrying the lock's device address, its recommended version and the DTO
     * signature goes to g0 only when both the version and a non-empty signature are present;
     * otherwise nothing is written for this lock.
     */
    private void handleFirmwareSignature(j2 realm, LockDto lockDto, LockInfo lockInfo) {
        if (lockInfo.getRecommendedFirmwareVersion() != null && !TextUtils.isEmpty(lockDto.signature)) {
            FirmwareSignature firmwareSignature = new FirmwareSignature();
            firmwareSignature.setDeviceAddress(lockInfo.getDeviceAddress());
            firmwareSignature.setFirmwareVersion(lockInfo.getRecommendedFirmwareVersion());
            firmwareSignature.setSignature(lockDto.signature);
            realm.g0(firmwareSignature);
        }
    }
}
