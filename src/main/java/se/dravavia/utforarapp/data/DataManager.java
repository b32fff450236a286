package se.dravavia.utforarapp.data;

import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.alarm.AlarmPlayer;
import app.bluetooth.MainThreadHandler;
import app.data.AcknowledgeMethod;
import app.data.realm.j2;
import app.data.realm.p2;
import app.data.realm.z2;
import app.data.repository.LockError;
import g.a.g_2;
import io.realm.Case;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.Sort;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmLogEntry;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.data.models.AlarmState;
import se.dravavia.utforarapp.data.models.Attachment;
import se.dravavia.utforarapp.data.models.ChatMessage;
import se.dravavia.utforarapp.data.models.ChatMessageUnseen;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.DetachedVisit;
import se.dravavia.utforarapp.data.models.FirmwareSignature;
import se.dravavia.utforarapp.data.models.FirmwareVersion;
import se.dravavia.utforarapp.data.models.LockHistory;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Message;
import se.dravavia.utforarapp.data.models.Note;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.PerformerRelay;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.PersonnelActivity;
import se.dravavia.utforarapp.data.models.PersonnelInfo;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.PriorityType;
import se.dravavia.utforarapp.data.models.ScheduledService;
import se.dravavia.utforarapp.data.models.ServiceId;
import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.models.WorkShift;
import se.dravavia.utforarapp.data.realm.LssWorkShift;
import se.dravavia.utforarapp.data.realm.RealmFactory;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * The app's access to its stored data. It holds the signed-in user's session realm, opened by
 * setSessionRealm, and the selected department; every read and write goes to that realm on the
 * data manager thread (the main thread), except session users and firmware, which live in the app
 * realm. Results handed out are live: they follow later writes.
 */
public class DataManager {
    /**
     * Alarms in these states are over; they are history and may be cleaned up.
     */
    public static final AlarmStatus[] FINISHED_ALARMS = {AlarmStatus.Completed, AlarmStatus.CompletedByTimeout,
            AlarmStatus.Rejected, AlarmStatus.Revoked};

    public final RealmFactory realmFactory;
    public final MainThreadHandler handler;
    public j2 realm;
    public j2 appRealm;
    public String departmentId;
    public List<String> alarmDepartmentIds = new ArrayList<>();

    public DataManager(RealmFactory realmFactory, MainThreadHandler handler) {
        this.realmFactory = realmFactory;
        this.handler = handler;
    }

    // ---- session and thread ----

    /**
     * Runs at once when already on the data manager thread, else posts it there.
     */
    public void runOnDataManagerThread(Runnable runnable) {
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Opens the session realm of this user and records the user in the app realm, so the user's
     * settings (alarm mute, feature overrides) outlive the session.
     */
    public void setSessionRealm(String name, String key) {
        closeSessionRealm();
        RealmFactory.setSessionRealm(name, key);
        realm = realmFactory.getSessionRealm();
        realmFactory.appTransaction(r -> {
            if (r.where(SessionUser.class).equalTo("identifier", name).findFirst() == null) {
                SessionUser user = new SessionUser();
                user.setRealmName(RealmFactory.sessionRealmName(name));
                user.setIdentifier(name);
                user.setPersonnelId(key);
                r.copyToRealmOrUpdate(user);
            }
        });
        // One sound setting per alarm priority, with the app's alarm signal, until the user or
        // the server's settings change it.
        write(r -> {
            for (PriorityType type : PriorityType.values()) {
                int priority = type.ordinal() + 1;
                if (r.where(AlarmSound.class).equalTo("priority", priority).findFirst() == null) {
                    AlarmSound sound = new AlarmSound();
                    sound.setPriority(priority);
                    sound.setSound(true);
                    sound.setUri(AlarmPlayer.resourceUriPrefix + R.raw.alarm);
                    sound.setSoundName("DravaviaAlarmSignal");
                    sound.setVolume(4);
                    r.copyToRealm(sound);
                }
            }
        });
    }

    public void closeSessionRealm() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = null;
        if (appRealm != null && !appRealm.isClosed()) {
            appRealm.close();
        }
        appRealm = null;
        departmentId = null;
        alarmDepartmentIds = new ArrayList<>();
        RealmFactory.clearSessionRealm();
    }

    /**
     * The app realm stays open on the data manager thread, so what it hands out stays readable.
     */
    public j2 appRealm() {
        if (appRealm == null || appRealm.isClosed()) {
            appRealm = realmFactory.getAppRealm();
        }
        return appRealm;
    }

    public boolean isUsable() {
        return realm != null && !realm.isClosed();
    }

    public void write(j2.a transaction) {
        if (realm.isInTransaction()) {
            transaction.a(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public <E extends RealmModel> RealmQuery<E> query(Class<E> clazz) {
        return realm.where(clazz);
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> z2<E> results(RealmQuery<E> query) {
        return (z2<E>) query.findAll();
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> z2<E> results(RealmQuery<E> query, String field, Sort sort) {
        return (z2<E>) query.findAllSorted(field, sort);
    }

    /**
     * Matches any of the ids; no ids matches nothing.
     */
    public static <E extends RealmModel> RealmQuery<E> anyOf(RealmQuery<E> query, String field, Collection<String> ids) {
        return query.in(field, ids.isEmpty() ? new String[]{null} : ids.toArray(new String[0]));
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        List<E> copy = new ArrayList<>();
        write(r -> copy.add(r.copyToRealmOrUpdate(object)));
        return copy.get(0);
    }

    /**
     * Stores the objects from any thread: the write runs on the data manager thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void backgroundCopyToRealmOrUpdate(ArrayList objects) {
        runOnDataManagerThread(() -> {
            if (isUsable()) {
                write(r -> r.copyToRealmOrUpdate((Iterable<RealmModel>) objects));
            }
        });
    }

    /**
     * Drops visits and alarms that were finished longer ago than the time to store them (in
     * seconds). Unstarted and ongoing work is kept.
     */
    public void exerciseCleanup(int timeToStoreFinishedVisits) {
        exerciseCleanup(timeToStoreFinishedVisits, true);
    }

    public void exerciseCleanup(int timeToStoreFinishedVisits, boolean includeAlarms) {
        if (!isUsable()) {
            return;
        }
        Date limit = new Date(System.currentTimeMillis() - timeToStoreFinishedVisits * 1000L);
        write(r -> {
            r.where(Visit.class).equalTo("Done", true).lessThan("EndDate", limit).findAll().deleteAllFromRealm();
            r.where(Activity.class).isNotNull("StopDate").lessThan("StopDate", limit).findAll().deleteAllFromRealm();
            if (includeAlarms) {
                RealmQuery<Alarm> alarms = r.where(Alarm.class).lessThan("TimeReceived", limit).beginGroup();
                for (int i = 0; i < FINISHED_ALARMS.length; i++) {
                    if (i > 0) {
                        alarms.or();
                    }
                    alarms.equalTo("Status", FINISHED_ALARMS[i].name());
                }
                alarms.endGroup().findAll().deleteAllFromRealm();
            }
        });
    }

    public static void removeNotOngoingVisits(j2 realm) {
        realm.where(Visit.class).isNull("StartDate").findAll().deleteAllFromRealm();
    }

    public static void removeUnstartedPersonnelActivities(j2 realm) {
        realm.where(Activity.class).isNull("StartDate").isNotNull("personnelActivity").findAll().deleteAllFromRealm();
        List<PersonnelActivity> unstarted = new ArrayList<>(realm.where(PersonnelActivity.class).findAll());
        for (Activity started : realm.where(Activity.class).isNotNull("personnelActivity").findAll()) {
            unstarted.remove(started.getPersonnelActivity());
        }
        for (PersonnelActivity planned : unstarted) {
            planned.deleteFromRealm();
        }
    }

    public static void removeUnstartedPlannedVisits(j2 realm) {
        realm.where(Visit.class).equalTo("isPlanned", true).isNull("StartDate").findAll().deleteAllFromRealm();
    }

    // ---- departments ----

    /**
     * Keeps the persons already loaded for a department when its name, roles or modules change.
     */
    public void saveDepartment(Department department) {
        write(r -> {
            Department stored = r.where(Department.class).equalTo("id", department.getId()).findFirst();
            if (stored == null) {
                r.copyToRealmOrUpdate(department);
            } else {
                stored.setName(department.getName());
                stored.setRoles(department.getRoles());
                stored.setModules(department.getModules());
            }
        });
    }

    /**
     * Selects a stored department; false when the department is not stored.
     */
    public boolean setDepartment(String id) {
        if (!isUsable() || getDepartment(id) == null) {
            return false;
        }
        departmentId = id;
        String realmName = realm.getConfiguration().getRealmFileName();
        realmFactory.appTransaction(r -> {
            SessionUser user = r.where(SessionUser.class).equalTo("realmName", realmName).findFirst();
            if (user != null) {
                user.setDepartmentId(id);
            }
        });
        return true;
    }

    public Department getCurrentDepartment() {
        return departmentId == null ? null : getDepartment(departmentId);
    }

    public Department getDepartment(String id) {
        return query(Department.class).equalTo("id", id).findFirst();
    }

    public List<Department> getDepartments() {
        return query(Department.class).findAll();
    }

    public void setAlarmDepartments(List<String> ids) {
        alarmDepartmentIds = new ArrayList<>(ids);
    }

    // ---- persons ----

    public Person getPerson(String id) {
        return query(Person.class).equalTo("ID", id).findFirst();
    }

    /**
     * The active persons of the selected department, sorted by last name or by full name; the
     * inactive ones are listed apart (getInactives).
     */
    public z2<Person> getPersonList(boolean byLastName) {
        return results(query(Person.class).equalTo("departments.id", departmentId).equalTo("Inactive", false),
                byLastName ? "LastName" : "Name", Sort.ASCENDING);
    }

    public z2<Person> getPersonList() {
        return getPersonList(false);
    }

    public Set<String> departmentPersonIds() {
        Set<String> ids = new HashSet<>();
        Department department = getCurrentDepartment();
        if (department != null) {
            for (Person person : department.getPersons()) {
                ids.add(person.getID());
            }
        }
        return ids;
    }

    public p2<Person> getInactives() {
        Department department = getCurrentDepartment();
        return department != null ? department.getInactives() : new p2<>();
    }

    /**
     * Looks the tag up among the persons of the selected department and of the chosen alarm
     * departments; either of a person's two tags matches.
     */
    public Person getPersonByRfidInDepartment(String tag) {
        List<String> ids = new ArrayList<>();
        if (departmentId != null) {
            ids.add(departmentId);
        }
        ids.addAll(alarmDepartmentIds);
        for (String id : ids) {
            Department department = getDepartment(id);
            if (department == null) {
                continue;
            }
            for (Person person : department.getPersons()) {
                if (tag.equalsIgnoreCase(person.getRFID()) || tag.equalsIgnoreCase(person.getRFIDSecond())) {
                    return person;
                }
            }
        }
        return null;
    }

    /**
     * The name of another person who already carries this tag, or null.
     */
    public String isRFIDToSomeOneElse(String personId, String tag) {
        Person other = query(Person.class).notEqualTo("ID", personId).beginGroup()
                .equalTo("RFID", tag, Case.INSENSITIVE).or().equalTo("RFIDSecond", tag, Case.INSENSITIVE)
                .endGroup().findFirst();
        return other != null ? other.getName() : null;
    }

    public void setRFIDTag(Person person, String tag) {
        write(r -> person.setRFID(tag));
    }

    public void setSecondaryRFIDTag(Person person, String tag) {
        write(r -> person.setRFIDSecond(tag));
    }

    /**
     * Takes the tag away from whoever carries it, except the given person.
     */
    public void removeRFIDTag(String personId, String tag) {
        write(r -> {
            for (Person person : r.where(Person.class).notEqualTo("ID", personId).findAll()) {
                if (tag.equalsIgnoreCase(person.getRFID())) {
                    person.setRFID(null);
                }
                if (tag.equalsIgnoreCase(person.getRFIDSecond())) {
                    person.setRFIDSecond(null);
                }
            }
        });
    }

    public z2<Person> getPersonsWithLocks(boolean byLastName) {
        return personsMatching(byLastName, LockFilter.ANY);
    }

    public z2<Person> getPersonsWithoutLocks(boolean byLastName) {
        return personsMatching(byLastName, LockFilter.NONE);
    }

    public long getPersonsWithoutLocksCount() {
        return getPersonsWithoutLocks(false).size();
    }

    public z2<Person> getPersonsWithGate(boolean byLastName) {
        return personsMatching(byLastName, LockFilter.GATE);
    }

    public long getPersonsWithGateCount() {
        return getPersonsWithGate(false).size();
    }

    public z2<Person> getPersonsWithBatteryWarningLocks(boolean byLastName) {
        return personsMatching(byLastName, LockFilter.BATTERY);
    }

    public z2<Person> getPersonsWithBatteryWarningLocks() {
        return getPersonsWithBatteryWarningLocks(false);
    }

    public long getPersonsWithBatteryWarningLocksCount() {
        return getPersonsWithBatteryWarningLocks(false).size();
    }

    public enum LockFilter {ANY, NONE, GATE, BATTERY}

    public z2<Person> personsMatching(boolean byLastName, LockFilter filter) {
        Set<String> ids = new HashSet<>();
        Set<String> departmentPersons = departmentPersonIds();
        for (Person person : query(Person.class).findAll()) {
            if (!departmentPersons.contains(person.getID())) {
                continue;
            }
            List<LockInfo> locks = getLocksWithTBDN(person);
            boolean match = false;
            switch (filter) {
                case ANY:
                    match = !locks.isEmpty();
                    break;
                case NONE:
                    match = locks.isEmpty();
                    break;
                default:
                    for (LockInfo lock : locks) {
                        match |= filter == LockFilter.GATE ? lock.isGateLock()
                                : lock.getBattStatus() != null && lock.getBattStatus() != LockDto.BatteryStatus.OK;
                    }
            }
            if (match) {
                ids.add(person.getID());
            }
        }
        return results(anyOf(query(Person.class), "ID", ids), byLastName ? "LastName" : "Name", Sort.ASCENDING);
    }

    // ---- locks ----

    public LockInfo getLock(String deviceAddress) {
        return query(LockInfo.class).equalTo("DeviceAddress", deviceAddress).findFirst();
    }

    public z2<LockInfo> getAllLocks() {
        return results(query(LockInfo.class));
    }

    public List<LockInfo> getLocksForDepartment() {
        return query(LockInfo.class).equalTo("department.id", departmentId).findAll();
    }

    /**
     * The person's locks that carry a key (TBDN), that is the ones this phone can open.
     */
    public List<LockInfo> getLocksWithTBDN(Person person) {
        List<LockInfo> locks = new ArrayList<>();
        for (LockInfo lock : query(LockInfo.class).isNotNull("TBDN").findAll()) {
            if (lock.getPersons().contains(person)) {
                locks.add(lock);
            }
        }
        return locks;
    }

    /**
     * The person's locks, less the CareLock Med (device type 8).
     */
    public List<LockInfo> getPersonalLocksWithoutMed(Person person) {
        List<LockInfo> locks = new ArrayList<>();
        for (LockInfo lock : getLocksWithTBDN(person)) {
            if (lock.getDeviceType() != 8) {
                locks.add(lock);
            }
        }
        return locks;
    }

    public void saveNewLock(LockInfo lock, Person person) {
        write(r -> {
            LockInfo stored = r.copyToRealmOrUpdate(lock);
            stored.setDepartment(getCurrentDepartment());
            if (person != null && !stored.getPersons().contains(person)) {
                stored.getPersons().add(person);
            }
        });
    }

    public void removeLock(LockInfo lock) {
        write(r -> lock.deleteFromRealm());
    }

    public void saveLockDescription(LockInfo lock, String description) {
        write(r -> lock.setDescription(description));
    }

    public void setLockInstallationType(LockInfo lock, int type) {
        write(r -> lock.setInstallationType(type));
    }

    public void setOnGoingInstallation(LockInfo lock, boolean ongoing) {
        write(r -> lock.setOnGoingInstallation(ongoing));
    }

    public void setDeviceAddress(LockInfo lock, String address) {
        write(r -> lock.setDeviceAddress(address));
    }

    public void setDeviceType(LockInfo lock, int type) {
        write(r -> lock.setDeviceType(type));
    }

    public void setBattLevel(LockInfo lock, int level) {
        write(r -> lock.setBattLevel(level));
    }

    public void setBattLevel(String deviceAddress, int level) {
        LockInfo lock = getLock(deviceAddress);
        if (lock != null) {
            setBattLevel(lock, level);
        }
    }

    public void setBattStatus(LockInfo lock, LockDto.BatteryStatus status) {
        write(r -> lock.setBattStatus(status));
    }

    public void setDeviceName(LockInfo lock, String name) {
        write(r -> lock.setDeviceName(name));
    }

    public void setDeviceName(String deviceAddress, String name) {
        LockInfo lock = getLock(deviceAddress);
        if (lock != null) {
            setDeviceName(lock, name);
        }
    }

    public void setSerialNumber(LockInfo lock, String serialNumber) {
        write(r -> lock.setSerialNumber(serialNumber));
    }

    public void setSerialNumber(String deviceAddress, String serialNumber) {
        LockInfo lock = getLock(deviceAddress);
        if (lock != null) {
            setSerialNumber(lock, serialNumber);
        }
    }

    public void setInstalledFirmwareVersion(LockInfo lock, String version) {
        write(r -> lock.setInstalledFirmwareVersion(version));
    }

    public void setInstalledFirmwareVersion(String deviceAddress, String version) {
        LockInfo lock = getLock(deviceAddress);
        if (lock != null) {
            setInstalledFirmwareVersion(lock, version);
        }
    }

    public void setRecommendedFirmwareVersion(LockInfo lock, String version) {
        write(r -> lock.setRecommendedFirmwareVersion(version));
    }

    /**
     * Ace locks are the device types above 4; BT locks the others.
     */
    public String getRecommendedAceFirmwareVersion() {
        return recommendedFirmware(true);
    }

    public String getRecommendedBTFirmwareVersion() {
        return recommendedFirmware(false);
    }

    public String recommendedFirmware(boolean ace) {
        for (LockInfo lock : getLocksForDepartment()) {
            if ((lock.getDeviceType() > 4) == ace && !TextUtils.isEmpty(lock.getRecommendedFirmwareVersion())) {
                return lock.getRecommendedFirmwareVersion();
            }
        }
        return null;
    }

    public boolean hasRecommendedFirmwareForAce(String version) {
        return getFirmwareVersion(version) != null;
    }

    public boolean hasRecommendedFirmwareForBt(String version) {
        return getFirmwareVersion(version) != null;
    }

    /**
     * Firmware is kept in the app realm, so it survives sessions.
     */
    public FirmwareVersion getFirmwareVersion(String version) {
        return appRealm().where(FirmwareVersion.class).equalTo("Version", version).findFirst();
    }

    public FirmwareSignature getFirmwareSignature(String deviceAddress) {
        return query(FirmwareSignature.class).equalTo("DeviceAddress", deviceAddress).findFirst();
    }

    public void saveLockHistory(String deviceAddress, Person person, short event, short result, LockError error, Short resultCode) {
        LockInfo lock = getLock(deviceAddress);
        write(r -> {
            LockHistory history = new LockHistory();
            history.setId(UUID.randomUUID().toString());
            history.setDate(new Date());
            history.setEvent(event);
            history.setResult(result);
            history.setLockActionFailCode(error != null ? error.ordinal() : 0);
            history.setLockResultCode(resultCode != null ? resultCode : 0);
            history.setLockDesc(lock != null ? lock.getDescription() : deviceAddress);
            history.setLocation(lock != null ? lock.getLocation() : null);
            history.setPerson(person);
            r.copyToRealmOrUpdate(history);
        });
    }

    public g_2<z2<LockHistory>> getLockHistory() {
        return results(query(LockHistory.class), "Date", Sort.DESCENDING).h();
    }

    // ---- visits ----

    /**
     * The visit with the id; a planned visit not opened before is made from its schedule entry
     * (same id, its person, name and department, one planned action per scheduled service).
     */
    public Visit getVisit(String id) {
        Visit visit = query(Visit.class).equalTo("ID", id).findFirst();
        ScheduleVisit scheduleVisit = visit != null ? null : query(ScheduleVisit.class).equalTo("VisitID", id).findFirst();
        if (scheduleVisit == null) {
            return visit;
        }
        Visit planned = new Visit(id);
        planned.setName(scheduleVisit.getVisitName());
        planned.setDepartment(scheduleVisit.getDepartmentId());
        planned.setIsPlanned(true);
        planned.setStatus(scheduleVisit.getStatus());
        planned.setScheduleVisit(scheduleVisit);
        List<Visit> created = new ArrayList<>();
        write(r -> {
            Visit stored = r.copyToRealmOrUpdate(planned);
            if (scheduleVisit.getPerson() != null) {
                stored.getPersons().add(scheduleVisit.getPerson());
            }
            if (scheduleVisit.getScheduledServiceList() != null) {
                for (ScheduledService scheduled : scheduleVisit.getScheduledServiceList()) {
                    Service service = r.where(Service.class).equalTo("id", scheduled.getServiceID()).findFirst();
                    Action action = service != null ? new Action(service) : new Action();
                    action.setActionID(scheduled.getID());
                    action.setServiceID(scheduled.getServiceID());
                    action.setName(scheduled.getServiceName());
                    action.setAutoJournal(scheduled.isAutoJournal());
                    action.setCount(scheduled.getItemCount());
                    action.setTimeSelection(scheduled.getItemCount() == 0);
                    action.setPlanned(true);
                    stored.getActions().add(r.copyToRealm(action));
                }
            }
            created.add(stored);
        });
        return created.get(0);
    }

    /**
     * A new unplanned visit to the person, in the selected department.
     */
    public Visit createVisit(String personId) {
        Visit visit = new Visit(UUID.randomUUID().toString());
        visit.setDepartment(departmentId);
        Person person = getPerson(personId);
        List<Visit> created = new ArrayList<>();
        write(r -> {
            Visit stored = r.copyToRealmOrUpdate(visit);
            if (person != null) {
                stored.getPersons().add(person);
            }
            created.add(stored);
        });
        return created.get(0);
    }

    public Visit createGroupedVisit() {
        Visit visit = new Visit(UUID.randomUUID().toString());
        visit.setDepartment(departmentId);
        visit.setGroupedVisit(true);
        return copyToRealmOrUpdate(visit);
    }

    /**
     * The started, not yet ended visit to the person.
     */
    public Visit getOngoingVisit(String personId) {
        return query(Visit.class).equalTo("Persons.ID", personId).isNotNull("StartDate").isNull("EndDate")
                .equalTo("SoftDeleted", false).findFirst();
    }

    public boolean hasOngoingVisit() {
        return query(Visit.class).isNotNull("StartDate").isNull("EndDate").equalTo("SoftDeleted", false).count() > 0;
    }

    /**
     * Planned visits to the person not yet started, earliest first.
     */
    public List<ScheduleVisit> getUpcomingVisits(String personId) {
        List<ScheduleVisit> upcoming = new ArrayList<>();
        for (ScheduleVisit scheduleVisit : query(ScheduleVisit.class).equalTo("person.ID", personId)
                .equalTo("inactive", false).findAllSorted("StartDateTime", Sort.ASCENDING)) {
            if (query(Visit.class).equalTo("ID", scheduleVisit.getVisitID()).isNotNull("StartDate").count() == 0) {
                upcoming.add(scheduleVisit);
            }
        }
        return upcoming;
    }

    public z2<Visit> getVisitsWithStartDate() {
        return results(query(Visit.class).isNotNull("StartDate").equalTo("SoftDeleted", false), "StartDate", Sort.ASCENDING);
    }

    public z2<Visit> getVisitsWithStartDateWithoutDone() {
        return results(query(Visit.class).isNotNull("StartDate").equalTo("Done", false).equalTo("SoftDeleted", false),
                "StartDate", Sort.ASCENDING);
    }

    public z2<Visit> getDoneVisits() {
        return results(query(Visit.class).equalTo("Done", true).equalTo("SoftDeleted", false), "StartDate", Sort.DESCENDING);
    }

    /**
     * Planned visits of the department that have not been started as visits.
     */
    public z2<ScheduleVisit> getScheduledVisitsFilterStarted() {
        Set<String> started = new HashSet<>();
        for (Visit visit : query(Visit.class).isNotNull("StartDate").findAll()) {
            started.add(visit.getID());
        }
        RealmQuery<ScheduleVisit> query = query(ScheduleVisit.class).equalTo("departmentId", departmentId);
        if (!started.isEmpty()) {
            query.not().in("VisitID", started.toArray(new String[0]));
        }
        return results(query, "StartDateTime", Sort.ASCENDING);
    }

    public boolean hasVisitsToApprove() {
        return query(Visit.class).equalTo("Done", true).equalTo("approved", false).equalTo("SoftDeleted", false).count() > 0;
    }

    public void approveVisits(List<String> visitIds) {
        write(r -> {
            for (String id : visitIds) {
                Visit visit = r.where(Visit.class).equalTo("ID", id).findFirst();
                if (visit != null) {
                    visit.setApproved(true);
                }
            }
        });
    }

    public void saveVisitName(Visit visit, String name) {
        write(r -> visit.setName(name));
    }

    public void saveVisitPersons(Visit visit, List<Person> persons) {
        write(r -> {
            visit.getPersons().clear();
            visit.getPersons().addAll(persons);
        });
    }

    public void saveVisitStart(Visit visit, Date start, AcknowledgeMethod method) {
        write(r -> {
            visit.setStartDate(start);
            visit.setStartVerification(method.name());
        });
    }

    public void saveVisitEnd(Visit visit, Date end, AcknowledgeMethod method) {
        write(r -> {
            visit.setEndDate(end);
            visit.setEndVerification(method.name());
        });
    }

    public void saveVisitTime(Visit visit, Date start, Date end) {
        write(r -> {
            visit.setStartDate(start);
            visit.setEndDate(end);
            visit.setTimeChanged(true);
        });
    }

    /**
     * A visit closed without being stopped (cancelled or missed) ends when it is closed. A visit
     * done without an exception has its actions without an exception done.
     */
    public void saveVisitDone(Visit visit) {
        write(r -> {
            if (visit.getEndDate() == null) {
                visit.setEndDate(new Date());
            }
            for (Action action : visit.getActions()) {
                action.setDone(visit.getExceptionId() == null && action.getExceptionID() == null);
            }
            visit.setDone(true);
            visit.setStatus(doneStatus(visit));
        });
    }

    /**
     * Done; a visit closed with a reason is Skipped (a missed reason) or Cancelled.
     */
    private VisitStatusType doneStatus(Visit visit) {
        if (visit.getExceptionId() == null) {
            return VisitStatusType.Done;
        }
        return getParameter("VISITEXCEPT_MISSED", visit.getExceptionId()) != null ? VisitStatusType.Skipped : VisitStatusType.Cancelled;
    }

    public void saveVisitException(Visit visit, Parameter reason) {
        write(r -> {
            visit.setExceptionId(reason.getId());
            visit.setExceptionReason(reason.getText());
        });
    }

    public void updateVisitException(Visit visit, Parameter reason) {
        saveVisitException(visit, reason);
        if (visit.isDone()) {
            write(r -> visit.setStatus(doneStatus(visit)));
        }
    }

    /**
     * A visit never sent to the server is dropped; a sent one is only marked deleted, so the
     * deletion can be sent too. A planned visit is undone: it is dropped, and its schedule entry
     * is planned again.
     */
    public void deleteOrUndoVisit(Visit visit) {
        write(r -> {
            if (visit.getStartDate() == null || visit.getScheduleVisit() != null) {
                visit.getActions().deleteAllFromRealm();
                visit.deleteFromRealm();
            } else {
                visit.setSoftDeleted();
            }
        });
    }

    public void saveVisit(Visit visit, LinkedList<Action> actions) {
        write(r -> {
            for (Action action : actions) {
                visit.getActions().add(r.copyToRealm(action));
            }
        });
    }

    public void removeActionsFromVisit(Visit visit, LinkedList<Action> actions) {
        write(r -> {
            for (Action action : actions) {
                removeOne(visit, action);
            }
        });
    }

    public void removeOneActionFromVisit(Visit visit, Action action) {
        write(r -> removeOne(visit, action));
    }

    public static void removeOne(Visit visit, Action action) {
        visit.getActions().remove(action);
        if (action.isValid()) {
            action.deleteFromRealm();
        }
    }

    /**
     * From any thread (the undo probe's error path calls it from the server queue, possibly before
     * saveSession has opened the session realm): the write runs on the data manager thread.
     */
    public void removeAction(String actionId) {
        runOnDataManagerThread(() -> {
            if (isUsable()) {
                write(r -> {
                    Action action = r.where(Action.class).equalTo("ActionID", actionId).findFirst();
                    if (action != null) {
                        action.deleteFromRealm();
                    }
                });
            }
        });
    }

    public void setActionCount(Action action, int count) {
        write(r -> action.setCount(count));
    }

    public void setActionTime(Action action, int time) {
        write(r -> action.setTime(time));
    }

    public void setActionManualSelection(Action action, boolean manual) {
        write(r -> action.setManualSelection(manual));
    }

    public void setActionException(Action action, Parameter reason) {
        write(r -> {
            action.setExceptionID(reason.getId());
            action.setExceptionText(reason.getText());
            action.setDone(false);
        });
    }

    public void restoreActionFromException(Action action) {
        write(r -> {
            action.setExceptionID(null);
            action.setExceptionText(null);
        });
    }

    /**
     * Keeps a copy of the visit as it is now, so an edit can be undone.
     */
    public void backupVisit(Visit visit) {
        write(r -> r.copyToRealmOrUpdate(copyFields(visit, new DetachedVisit())));
    }

    public void restoreVisitFromBackup(Visit visit) {
        write(r -> {
            DetachedVisit backup = r.where(DetachedVisit.class).equalTo("ID", visit.getID()).findFirst();
            if (backup != null) {
                copyFields(backup, visit);
                backup.deleteFromRealm();
            }
        });
    }

    public void removeBackupVisit(String visitId) {
        write(r -> r.where(DetachedVisit.class).equalTo("ID", visitId).findAll().deleteAllFromRealm());
    }

    /**
     * True when the visit still equals its backup (or has none).
     */
    public boolean isVisitUnchanged(Visit visit) {
        DetachedVisit backup = query(DetachedVisit.class).equalTo("ID", visit.getID()).findFirst();
        return backup == null || sameFields(backup, visit);
    }

    /**
     * Visit and its backup DetachedVisit (a Visit) hold the same fields.
     */
    public static <T extends Visit> T copyFields(Visit from, T to) {
        try {
            for (Field field : Visit.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(from);
                if (value instanceof List) {
                    List<Object> list = (List<Object>) field.get(to);
                    if (list == null) {
                        list = new p2<>();
                        field.set(to, list);
                    }
                    list.clear();
                    for (Object element : (List<?>) value) {
                        // Actions have no primary key: as in Realm, a copy of the visit holds copies of them.
                        list.add(element instanceof Action ? copyAction((Action) element) : element);
                    }
                } else {
                    field.set(to, value);
                }
            }
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean sameFields(Visit a, Visit b) {
        try {
            for (Field field : Visit.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object left = field.get(a);
                Object right = field.get(b);
                if (left instanceof List && right instanceof List ? !sameElements((List<?>) left, (List<?>) right)
                        : !Objects.equals(left, right)) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Actions (copies in a backup) are compared by their fields, other elements as they are. */
    public static boolean sameElements(List<?> a, List<?> b) throws ReflectiveOperationException {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i);
            Object y = b.get(i);
            if (x instanceof Action && y instanceof Action ? !sameAction((Action) x, (Action) y) : !Objects.equals(x, y)) {
                return false;
            }
        }
        return true;
    }

    /** A copy of the action's fields, as Realm copies a row that has no primary key. */
    public static Action copyAction(Action action) throws ReflectiveOperationException {
        Action copy = new Action();
        for (Field field : Action.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(copy, field.get(action));
            }
        }
        return copy;
    }

    public static boolean sameAction(Action a, Action b) throws ReflectiveOperationException {
        for (Field field : Action.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (!Modifier.isStatic(field.getModifiers()) && !Objects.equals(field.get(a), field.get(b))) {
                return false;
            }
        }
        return true;
    }

    // ---- services, notes, relays, parameters ----

    public List<Service> getServices() {
        return query(Service.class).findAll();
    }

    public List<Service> getServices(List<String> excludedIds) {
        RealmQuery<Service> query = query(Service.class);
        if (excludedIds != null && !excludedIds.isEmpty()) {
            query.not().in("id", excludedIds.toArray(new String[0]));
        }
        return query.findAllSorted("text", Sort.ASCENDING);
    }

    public List<Service> getGrantedServices(Person person, List<String> excludedIds) {
        List<Service> granted = new ArrayList<>();
        if (person == null) {
            return granted;
        }
        for (ServiceId serviceId : person.getGrantedServices()) {
            if (excludedIds != null && excludedIds.contains(serviceId.getId())) {
                continue;
            }
            Service service = query(Service.class).equalTo("id", serviceId.getId()).findFirst();
            if (service != null) {
                granted.add(service);
            }
        }
        return granted;
    }

    public z2<Note> getNotes(String personId) {
        return results(query(Note.class).equalTo("personId", personId), "Time", Sort.DESCENDING);
    }

    public PerformerRelay getPerformerRelay(String personId) {
        return query(PerformerRelay.class).equalTo("personId", personId).findFirst();
    }

    public z2<PerformerRelay> getPerformerRelays(String personId) {
        return results(query(PerformerRelay.class).equalTo("personId", personId));
    }

    public void removeRelay(String personId) {
        write(r -> r.where(PerformerRelay.class).equalTo("personId", personId).findAll().deleteAllFromRealm());
    }

    public Attachment getAttachment(String id) {
        return query(Attachment.class).equalTo("AttachmentID", id).findFirst();
    }

    public List<Parameter> getTesList(String type) {
        return query(Parameter.class).equalTo("type", type).findAllSorted("text", Sort.ASCENDING);
    }

    /**
     * The list without the one entry given.
     */
    public List<Parameter> getTesList(String type, String excludedId) {
        return query(Parameter.class).equalTo("type", type).notEqualTo("id", excludedId)
                .findAllSorted("text", Sort.ASCENDING);
    }

    public Parameter getParameter(String type, String id) {
        return query(Parameter.class).equalTo("type", type).equalTo("id", id).findFirst();
    }

    // ---- personnel activities and work shifts ----

    public List<Parameter> getChoosableActivities() {
        return getTesList("ACTIVITY_TYPE");
    }

    public Activity createPersonnelActivity(String department) {
        Activity activity = new Activity();
        activity.setId(UUID.randomUUID().toString());
        activity.setDepartment(department);
        return copyToRealmOrUpdate(activity);
    }

    /**
     * The activity with that id (a started one on the timeline), or the one recorded for the planned
     * personnel activity with that instance id, created on first use.
     */
    public Activity getPersonnelActivity(String personnelActivityId, String department) {
        Activity activity = query(Activity.class).equalTo("Id", personnelActivityId).or().equalTo("personnelActivity.instanceID", personnelActivityId).findFirst();
        if (activity != null) {
            return activity;
        }
        PersonnelActivity planned = query(PersonnelActivity.class).equalTo("instanceID", personnelActivityId).findFirst();
        if (planned == null) {
            return null;
        }
        Activity created = new Activity();
        created.setId(UUID.randomUUID().toString());
        created.setDepartment(department);
        created.setName(planned.getActivityName());
        created.setActivityType(planned.getActivityID());
        created.setPersonnelActivity(planned);
        return copyToRealmOrUpdate(created);
    }

    public void saveActivityType(Activity activity, String name, String type) {
        write(r -> {
            activity.setName(name);
            activity.setActivityType(type);
        });
    }

    public void saveActivityStart(Activity activity, Date start) {
        write(r -> activity.setStartDate(start));
    }

    public void saveActivityStop(Activity activity, Date stop) {
        write(r -> activity.setStopDate(stop));
    }

    public void removeActivity(Activity activity) {
        write(r -> activity.deleteFromRealm());
    }

    public boolean hasOngoingActivity() {
        return query(Activity.class).isNotNull("StartDate").isNull("StopDate").count() > 0;
    }

    public z2<Activity> getActivitiesWithStartDate() {
        return results(query(Activity.class).isNotNull("StartDate"), "StartDate", Sort.ASCENDING);
    }

    public z2<Activity> getActivitiesWithNullStopDate() {
        return results(query(Activity.class).isNotNull("StartDate").isNull("StopDate"), "StartDate", Sort.ASCENDING);
    }

    public z2<Activity> getDoneActivities() {
        return results(query(Activity.class).isNotNull("StopDate"), "StartDate", Sort.DESCENDING);
    }

    /**
     * Planned personnel activities that have no started activity yet.
     */
    public z2<PersonnelActivity> getPersonnelActivitiesFilterStarted() {
        Set<String> started = new HashSet<>();
        for (Activity activity : query(Activity.class).isNotNull("StartDate").isNotNull("personnelActivity").findAll()) {
            started.add(activity.getPersonnelActivity().getInstanceID());
        }
        RealmQuery<PersonnelActivity> query = query(PersonnelActivity.class);
        if (!started.isEmpty()) {
            query.not().in("instanceID", started.toArray(new String[0]));
        }
        return results(query, "startDateTime", Sort.ASCENDING);
    }

    public z2<PersonnelInfo> getPersonnelInfo() {
        return results(query(PersonnelInfo.class));
    }

    public g_2<z2<WorkShift>> getWorkshifts() {
        return results(query(WorkShift.class), "startDate", Sort.ASCENDING).h();
    }

    public WorkShift getOngoingWorkshift() {
        return query(WorkShift.class).isNull("stopDate").findFirst();
    }

    public WorkShift startNewWorkShift() {
        WorkShift workShift = new WorkShift();
        workShift.setStartDate(new Date());
        List<WorkShift> created = new ArrayList<>();
        write(r -> created.add(r.copyToRealm(workShift)));
        return created.get(0);
    }

    // ---- LSS work shifts ----

    public LssWorkShift getLssWorkShift(String id) {
        return query(LssWorkShift.class).equalTo("id", id).findFirst();
    }

    public LssWorkShift getOngoingLssWorkShift() {
        return query(LssWorkShift.class).isNotNull("start").equalTo("done", false).findFirst();
    }

    public boolean hasOngoingLssWorkShift() {
        return getOngoingLssWorkShift() != null;
    }

    public LssWorkShift getUnstartedLssWorkShift() {
        return query(LssWorkShift.class).isNull("start").findFirst();
    }

    public List<LssWorkShift> getLssShiftHistory() {
        return query(LssWorkShift.class).equalTo("done", true).findAllSorted("start", Sort.DESCENDING);
    }

    public LssShift addLssShift(LssWorkShift workShift, LssShift shift) {
        List<LssShift> added = new ArrayList<>();
        write(r -> {
            LssShift stored = r.copyToRealm(shift);
            workShift.getShifts().add(stored);
            added.add(stored);
        });
        return added.get(0);
    }

    public void addLssShift(LssWorkShift workShift, ArrayList<LssShift> shifts) {
        write(r -> {
            for (LssShift shift : shifts) {
                workShift.getShifts().add(r.copyToRealm(shift));
            }
        });
    }

    public void saveLssShift(LssShift shift, String typeId, String type, Date from, Date to) {
        write(r -> {
            shift.setTypeId(typeId);
            shift.setType(type);
            shift.setFrom(from);
            shift.setTo(to);
        });
    }

    public void saveLssShiftFrom(LssShift shift, Date from) {
        write(r -> shift.setFrom(from));
    }

    public void saveLssShiftTo(LssShift shift, Date to) {
        write(r -> shift.setTo(to));
    }

    public void removeLssShift(LssShift shift) {
        write(r -> shift.deleteFromRealm());
    }

    public void removeLssWorkShift(LssWorkShift workShift) {
        write(r -> {
            workShift.getShifts().deleteAllFromRealm();
            workShift.deleteFromRealm();
        });
    }

    public void saveLssWorkShiftStart(LssWorkShift workShift, Date start, AcknowledgeMethod method) {
        write(r -> {
            workShift.setStart(start);
            workShift.setStartVerification(method.name());
        });
    }

    public void saveLssWorkShiftStop(LssWorkShift workShift, Date stop, AcknowledgeMethod method) {
        write(r -> {
            workShift.setStop(stop);
            workShift.setStopVerification(method.name());
        });
    }

    public void saveLssWorkShiftDone(LssWorkShift workShift, boolean done) {
        write(r -> workShift.setDone(done));
    }

    // ---- alarms ----

    public Alarm getAlarm(String id) {
        return query(Alarm.class).equalTo("ID", id).findFirst();
    }

    /**
     * Alarms in any of the given states, newest first; no states gives every alarm.
     */
    public z2<Alarm> getAlarms(AlarmStatus... statuses) {
        RealmQuery<Alarm> query = query(Alarm.class);
        if (statuses.length > 0) {
            query.beginGroup();
            for (int i = 0; i < statuses.length; i++) {
                if (i > 0) {
                    query.or();
                }
                query.equalTo("Status", statuses[i].name());
            }
            query.endGroup();
        }
        return results(query, "TimeReceived", Sort.DESCENDING);
    }

    /**
     * Every alarm, in a list that later changes of the realm leave as it is.
     */
    public List<Alarm> getDetachedCopyOfAlarms() {
        return new ArrayList<>(realm.copyFromRealm(getAlarms()));
    }

    public List<Alarm> getAlarmHistory(AlarmStatus... statuses) {
        return getAlarms(statuses);
    }

    public List<Alarm> getRejectedAlarms() {
        return query(Alarm.class).equalTo("Rejected", true).findAll();
    }

    public z2<Alarm> getIncomingAlarmsForPerson(String personId) {
        return results(getAlarms(AlarmStatus.Unhandled, AlarmStatus.Accepted).where().equalTo("person.ID", personId));
    }

    public z2<Alarm> getMonitoredAlarmsForPerson(String personId) {
        return results(getAlarms(AlarmStatus.Monitored).where().equalTo("person.ID", personId));
    }

    public z2<Alarm> getOutgoingAlarmsForPerson(String personId) {
        return results(getAlarms(AlarmStatus.Assigned, AlarmStatus.AcceptedByPresence).where().equalTo("person.ID", personId));
    }

    /**
     * The ongoing alarm of the person with this alarm code.
     */
    public Alarm findOngoingAlarm(String alarmCode) {
        return getAlarms(AlarmStatus.Unhandled, AlarmStatus.Accepted, AlarmStatus.Assigned).where()
                .equalTo("Code", alarmCode).findFirst();
    }

    /**
     * The ongoing alarm of the person with this alarm code that waits for presence.
     */
    public Alarm findOngoingAlarmPresence(String alarmCode) {
        return getAlarms(AlarmStatus.Accepted, AlarmStatus.Assigned).where()
                .equalTo("Code", alarmCode).equalTo("RequiresPresence", true).isNull("TimePresence").findFirst();
    }

    public long alarmWithPresenceCount() {
        return getAlarms(AlarmStatus.AcceptedByPresence).size();
    }

    public void saveAlarmStatus(Alarm alarm, AlarmStatus status) {
        write(r -> alarm.setStatus(status));
    }

    public void saveAlarmState(Alarm alarm, AlarmState state) {
        write(r -> alarm.setState(state));
    }

    public void saveAlarmAcknowledge(Alarm alarm, Date date, AcknowledgeMethod method) {
        write(r -> {
            alarm.setTimeAcknowledged(date);
            alarm.setAcknowledgeMethod(method.name());
        });
    }

    public void saveAlarmPresenceTime(Alarm alarm, Date date, AcknowledgeMethod method) {
        write(r -> {
            alarm.setTimePresence(date);
            alarm.setPresenceVerification(method.name());
        });
    }

    public void saveAlarmReason(Alarm alarm, String reasonId) {
        Parameter reason = getParameter("ALARM_REASON", reasonId);
        write(r -> {
            alarm.setReasonId(reasonId);
            alarm.setReasonName(reason != null ? reason.getText() : null);
        });
    }

    public void saveAlarmIndoorPosition(Alarm alarm, String position) {
        write(r -> alarm.setIndoorPositionName(position));
    }

    public void saveAlarmGeoposition(Alarm alarm, String coordinates) {
        write(r -> alarm.setGeoCoordinates(coordinates));
    }

    public void saveAlarmResponsePerson(Alarm alarm, String name) {
        write(r -> alarm.setResponsePerson(name));
    }

    public void saveIsRejected(Alarm alarm) {
        write(r -> alarm.setRejected(true));
    }

    public void setAlarmSwiped(Alarm alarm, boolean swiped) {
        write(r -> alarm.setSwiped(swiped));
    }

    public z2<AlarmLogEntry> getAlarmLogList() {
        return results(query(AlarmLogEntry.class), "AlarmReceivedTime", Sort.DESCENDING);
    }

    public void clearAlarmLog() {
        write(r -> r.delete(AlarmLogEntry.class));
    }

    // ---- alarm sounds ----

    public List<AlarmSound> getAlarmSounds() {
        return query(AlarmSound.class).findAllSorted("priority", Sort.ASCENDING);
    }

    public AlarmSound getAlarmSound(int priority) {
        return query(AlarmSound.class).equalTo("priority", priority).findFirst();
    }

    public void saveAlarmSound(AlarmSound sound, boolean playSound, boolean silentHours, boolean vibration) {
        write(r -> {
            sound.setSound(playSound);
            sound.setSilentHoursEnabled(silentHours);
            sound.setVibration(vibration);
        });
    }

    public void saveAlarmSoundSignal(AlarmSound sound, String name, String uri) {
        write(r -> {
            sound.setUri(uri);
            sound.setSoundName(name);
        });
    }

    public void saveSilentHours(AlarmSound sound, Date start, Date end) {
        write(r -> {
            sound.setStartOff(start);
            sound.setEndOff(end);
        });
    }

    public void setAlarmVolume(AlarmSound sound, int volume) {
        write(r -> sound.setVolume(volume));
    }

    // ---- session users (app realm) ----

    public SessionUser getSessionUser(String identifier) {
        return appRealm().where(SessionUser.class).equalTo("identifier", identifier).findFirst();
    }

    public List<SessionUser> getSessionUsers() {
        return appRealm().where(SessionUser.class).findAll();
    }

    public void setAlarmEnabled(String identifier, boolean enabled) {
        realmFactory.appTransaction(r -> {
            SessionUser user = r.where(SessionUser.class).equalTo("identifier", identifier).findFirst();
            if (user != null) {
                user.setAlarmVolumeMuted(!enabled);
            }
        });
    }

    public boolean getIsAlarmMuted(String identifier) {
        SessionUser user = getSessionUser(identifier);
        return user != null && user.isAlarmVolumeMuted();
    }

    // ---- presence ----

    /**
     * The latest unfinished presence in the given state.
     */
    public Presence getPresence(int state) {
        List<Presence> presences = query(Presence.class).equalTo("PresenceState", state).isNull("StopPresenceTime")
                .findAllSorted("StartPresenceTime", Sort.DESCENDING);
        return presences.isEmpty() ? null : presences.get(0);
    }

    public z2<Presence> getPresenceList() {
        return results(query(Presence.class).isNull("StopPresenceTime").equalTo("PresenceState", 0), "StartPresenceTime", Sort.DESCENDING);
    }

    public List<Presence> getPresenceHistory() {
        return query(Presence.class).isNotNull("StopPresenceTime").findAllSorted("StartPresenceTime", Sort.DESCENDING);
    }

    public void savePresence(Presence presence) {
        write(r -> r.copyToRealm(presence));
    }

    public void updatePresenceState(Presence presence, int state) {
        write(r -> presence.setPresenceState(state));
    }

    public void setPresenceStopState(Presence presence, Date stop, String reason, String verification) {
        write(r -> {
            presence.setPresenceStopTime(stop);
            presence.setReason(reason);
            presence.setStopVerfication(verification);
        });
    }

    // ---- messages and chat ----

    public g_2<z2<Message>> getMessages() {
        return results(query(Message.class), "SentDate", Sort.DESCENDING).h();
    }

    public z2<Message> getUnreadMessages() {
        return results(query(Message.class).equalTo("Read", false));
    }

    public Message getMessage(String id) {
        return query(Message.class).equalTo("id", id).findFirst();
    }

    public void saveMessageRead(Message message, boolean read) {
        write(r -> message.setRead(read));
    }

    /**
     * Whether requests of this user (its personnel id) still wait in the failed-request realm.
     */
    public boolean hasStoredMessages(String personnel) {
        j2 failedRealm = realmFactory.getFailedRequestDataRealm();
        try {
            return RealmActionPersister.getActionDataQuery(failedRealm, personnel).count() > 0;
        } finally {
            failedRealm.close();
        }
    }

    public ColleagueInfo getColleagueInfo(String personnelCode) {
        return query(ColleagueInfo.class).equalTo("PersonnelCode", personnelCode).findFirst();
    }

    /**
     * Every colleague but the user, by name.
     */
    public g_2<z2<ColleagueInfo>> getColleaguesInfo(String ownPersonnelCode) {
        return results(query(ColleagueInfo.class).notEqualTo("PersonnelCode", ownPersonnelCode), "Name", Sort.ASCENDING).h();
    }

    public z2<ChatMessage> getChatHistory(String personnelCode) {
        return results(query(ChatMessage.class).beginGroup().equalTo("FromPersonnelId", personnelCode).or()
                .equalTo("ToPersonnelId", personnelCode).endGroup(), "Time", Sort.ASCENDING);
    }

    public void saveChatHistory(ChatMessage message) {
        write(r -> r.copyToRealmOrUpdate(message));
    }

    public ChatMessageUnseen getUnSeenCount(String fromPersonnelId) {
        long count = query(ChatMessage.class).equalTo("FromPersonnelId", fromPersonnelId).equalTo("Seen", false).count();
        return new ChatMessageUnseen(fromPersonnelId, (int) count);
    }

    public List<ChatMessageUnseen> getUnSeenCount() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ChatMessage message : query(ChatMessage.class).equalTo("Seen", false).findAll()) {
            counts.merge(message.getFromPersonnelId(), 1, Integer::sum);
        }
        List<ChatMessageUnseen> unseen = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            unseen.add(new ChatMessageUnseen(entry.getKey(), entry.getValue()));
        }
        return unseen;
    }

    public void seenAllFrom(String fromPersonnelId) {
        write(r -> {
            for (ChatMessage message : r.where(ChatMessage.class).equalTo("FromPersonnelId", fromPersonnelId)
                    .equalTo("Seen", false).findAll()) {
                message.setSeen(true);
            }
            // Read: the next unseen message from this sender is news again, and notified.
            r.copyToRealmOrUpdate(new ChatMessageUnseen(fromPersonnelId, 0));
        });
    }
}
