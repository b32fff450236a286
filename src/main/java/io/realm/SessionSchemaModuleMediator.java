/*
 * Routes each Realm operation for a fixed set of model classes to the generated proxy class that
 * handles that model. MODEL_CLASSES and getExpectedObjectSchemaInfoMap declare the set and the
 * schema expected for each member. createColumnInfo, getSimpleClassNameImpl, newInstance,
 * copyOrUpdate and createDetachedCopy each choose the proxy by testing the model class for exact
 * equality, in the same if-else order, and fall through to getMissingProxyClassException when
 * nothing matches. Realm calls these methods through the RealmProxyMediator base type. No instance
 * fields are kept: the only shared state is the static, unmodifiable MODEL_CLASSES set and the
 * thread-local object context that newInstance fills and then clears. Adding or removing a model
 * means changing the static set, the schema map and all five dispatch chains together, with the
 * same proxy pairing in each.
 */
package io.realm;

import helper.RealmHelpers;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.alarm.service.PrioritizedMessage;
import app.mmp.registration.CacheEntry;

import se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmForward;
import se.dravavia.utforarapp.data.models.AlarmLogEntry;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.data.models.Attachment;
import se.dravavia.utforarapp.data.models.ChatMessage;
import se.dravavia.utforarapp.data.models.ChatMessageUnseen;
import se.dravavia.utforarapp.data.models.CoWorkerInfo;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.DetachedVisit;
import se.dravavia.utforarapp.data.models.FirmwareSignature;
import se.dravavia.utforarapp.data.models.FirmwareVersion;
import se.dravavia.utforarapp.data.models.HealthInformationKeyWord;
import se.dravavia.utforarapp.data.models.LockHistory;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.LssPlannedShift;
import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Message;
import se.dravavia.utforarapp.data.models.NextPlannedVisitInfo;
import se.dravavia.utforarapp.data.models.Note;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.PerformerRelay;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.PersonnelActivity;
import se.dravavia.utforarapp.data.models.PersonnelInfo;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.data.models.RealmRole;
import se.dravavia.utforarapp.data.models.Relative;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.ScheduledService;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.data.models.ServiceId;
import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.data.models.StoredFeature;
import se.dravavia.utforarapp.data.models.TBDN;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.models.WorkShift;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

@RealmModule
public class SessionSchemaModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block below and then wrapped read-only. That lets getModelClasses
     * hand the same instance to every caller without any caller being able to change which classes
     * belong to this module.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 45 matches the number of classes passed in below. There are four
        // single adds, ten helper calls with four classes each and one final single add: 4 + 40 +
        // 1 = 45. The dispatch chains and the schema map each also cover 45 classes.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(45);
        modelClasses.add(se.dravavia.utforarapp.data.models.PerformerRelay.class);
        modelClasses.add(se.dravavia.utforarapp.data.models.PersonnelInfo.class);
        modelClasses.add(se.dravavia.utforarapp.data.models.LockInfo.class);
        modelClasses.add(se.dravavia.utforarapp.data.models.WorkShift.class);
        // Classes are passed to RealmHelpers.addFourClasses in groups of four. The groups mix
        // packages: CacheEntry from a registration package sits beside LssWorkShift from a realm
        // package. Membership therefore comes from this list alone, not from where a class lives.
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.realm.LssWorkShift.class, CacheEntry.class,
                se.dravavia.utforarapp.data.models.LssShift.class, se.dravavia.utforarapp.data.models.FirmwareVersion.class);
        // This class literal is the model RealmModule, written with its full name. The simple name
        // would resolve to the imported annotation type, which is not a RealmModel, and the call
        // would not compile.
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.RealmModule.class, se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class,
                se.dravavia.utforarapp.data.models.Parameter.class, se.dravavia.utforarapp.data.models.Relative.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.AlarmForward.class, se.dravavia.utforarapp.data.models.StoredFeature.class,
                se.dravavia.utforarapp.data.models.ColleagueInfo.class, se.dravavia.utforarapp.data.models.CoWorkerInfo.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.Message.class, se.dravavia.utforarapp.data.models.Note.class,
                se.dravavia.utforarapp.data.models.SessionUser.class, se.dravavia.utforarapp.data.models.LockHistory.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.Activity.class, se.dravavia.utforarapp.data.models.ChatMessage.class,
                se.dravavia.utforarapp.data.models.Visit.class, se.dravavia.utforarapp.data.models.Person.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.ServiceId.class, se.dravavia.utforarapp.data.models.AlarmLogEntry.class,
                se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class, se.dravavia.utforarapp.data.models.Service.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.Attachment.class, se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class,
                se.dravavia.utforarapp.data.models.AlarmSound.class, se.dravavia.utforarapp.data.models.ScheduledService.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.TBDN.class, se.dravavia.utforarapp.data.models.ChatMessageUnseen.class,
                se.dravavia.utforarapp.data.models.Presence.class, se.dravavia.utforarapp.data.models.PersonnelActivity.class);
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.Action.class, se.dravavia.utforarapp.data.models.Alarm.class,
                se.dravavia.utforarapp.data.models.DetachedVisit.class, se.dravavia.utforarapp.data.models.ScheduleVisit.class);
        // PrioritizedMessage comes from an alarm service package, yet it is registered in the same
        // way as the models. Its proxy in every dispatch chain is StoredMessageProxy.
        RealmHelpers.addFourClasses(modelClasses, se.dravavia.utforarapp.data.models.Department.class, se.dravavia.utforarapp.data.models.RealmRole.class,
                PrioritizedMessage.class, se.dravavia.utforarapp.data.models.FirmwareSignature.class);
        // LssPlannedShift is the only class added on its own after the grouped calls. It is also
        // the last branch in every dispatch chain, so a class added here should get a matching
        // branch in each chain.
        modelClasses.add(se.dravavia.utforarapp.data.models.LssPlannedShift.class);
        // Wrapping happens only after every add has run. As a result, the set published through
        // MODEL_CLASSES is already complete when static initialization of this class finishes, and
        // no later code can add to it.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Copies obj into realm, or with update true hands the proxy the chance to update an existing
     * stored object instead. The realm, update and cache arguments are passed through to the
     * chosen proxy unchanged. The proxy's result is then cast back to the caller's type E.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals on the exact class rather than instanceof. A subclass of a listed
        // model that is not itself listed will therefore match no branch and ends at the final
        // exception.
        if (clazz.equals(se.dravavia.utforarapp.data.models.PerformerRelay.class)) {
            // Each branch casts obj to the model type that the equality test has just confirmed.
            // clazz.cast then checks the proxy's return value against E at run time rather than
            // leaving the check unchecked.
            return clazz.cast(PerformerRelayProxy.copyOrUpdate(realm, (PerformerRelay) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelInfo.class)) {
            return clazz.cast(PersonnelInfoProxy.copyOrUpdate(realm, (PersonnelInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockInfo.class)) {
            return clazz.cast(LockInfoRealmProxy.copyOrUpdate(realm, (LockInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.WorkShift.class)) {
            return clazz.cast(WorkShiftRealmProxy.copyOrUpdate(realm, (WorkShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(LssWorkShiftProxy.copyOrUpdate(realm, (LssWorkShift) obj, update, cache));
        } else if (clazz.equals(CacheEntry.class)) {
            // CacheEntry is served by MmpRealmObjectProxy. Proxy names here do not always follow
            // model names, so when changing a pairing, look it up in these chains rather than
            // guessing from a naming pattern.
            return clazz.cast(MmpRealmObjectProxy.copyOrUpdate(realm, (CacheEntry) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssShift.class)) {
            return clazz.cast(LssShiftRealmProxy.copyOrUpdate(realm, (LssShift) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(FirmwareVersionProxy.copyOrUpdate(realm, (FirmwareVersion) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmModule.class)) {
            // The cast spells out the model's full name because the bare name RealmModule refers
            // to the imported annotation in this file.
            return clazz.cast(RealmModuleProxy.copyOrUpdate(realm, (se.dravavia.utforarapp.data.models.RealmModule) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, (NextPlannedVisitInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Parameter.class)) {
            return clazz.cast(ParameterRealmProxy.copyOrUpdate(realm, (Parameter) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Relative.class)) {
            return clazz.cast(RelativeRealmProxy.copyOrUpdate(realm, (Relative) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmForward.class)) {
            return clazz.cast(AlarmForwardRealmProxy.copyOrUpdate(realm, (AlarmForward) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.StoredFeature.class)) {
            return clazz.cast(StoredFeatureRealmProxy.copyOrUpdate(realm, (StoredFeature) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(ColleagueInfoRealmProxy.copyOrUpdate(realm, (ColleagueInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(CoWorkerInfoRealmProxy.copyOrUpdate(realm, (CoWorkerInfo) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Message.class)) {
            return clazz.cast(MessageProxy.copyOrUpdate(realm, (Message) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Note.class)) {
            return clazz.cast(NoteRealmProxy.copyOrUpdate(realm, (Note) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.SessionUser.class)) {
            return clazz.cast(SessionUserRealmProxy.copyOrUpdate(realm, (SessionUser) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockHistory.class)) {
            return clazz.cast(LockHistoryRealmProxy.copyOrUpdate(realm, (LockHistory) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Activity.class)) {
            return clazz.cast(ActivityRealmProxy.copyOrUpdate(realm, (Activity) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessage.class)) {
            return clazz.cast(ChatMessageRealmProxy.copyOrUpdate(realm, (ChatMessage) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Visit.class)) {
            return clazz.cast(VisitRealmProxy.copyOrUpdate(realm, (Visit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Person.class)) {
            return clazz.cast(PersonRealmProxy.copyOrUpdate(realm, (Person) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ServiceId.class)) {
            return clazz.cast(ServiceIdProxy.copyOrUpdate(realm, (ServiceId) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmLogEntry.class)) {
            return clazz.cast(AlarmLogEntryRealmProxy.copyOrUpdate(realm, (AlarmLogEntry) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class)) {
            return clazz.cast(HealthInformationKeyWordRealmProxy.copyOrUpdate(realm, (HealthInformationKeyWord) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Service.class)) {
            return clazz.cast(ServiceRealmProxy.copyOrUpdate(realm, (Service) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Attachment.class)) {
            return clazz.cast(AttachmentRealmProxy.copyOrUpdate(realm, (Attachment) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(ActionDataImplProxy.copyOrUpdate(realm, (ActionDataImpl) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmSound.class)) {
            return clazz.cast(AlarmSoundRealmProxy.copyOrUpdate(realm, (AlarmSound) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduledService.class)) {
            return clazz.cast(ScheduledServiceRealmProxy.copyOrUpdate(realm, (ScheduledService) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.TBDN.class)) {
            return clazz.cast(TbdnRealmProxy.copyOrUpdate(realm, (TBDN) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(ChatMessageUnseenProxy.copyOrUpdate(realm, (ChatMessageUnseen) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Presence.class)) {
            return clazz.cast(PresenceProxy.copyOrUpdate(realm, (Presence) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(PersonnelActivityProxy.copyOrUpdate(realm, (PersonnelActivity) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Action.class)) {
            return clazz.cast(ActionProxy.copyOrUpdate(realm, (Action) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Alarm.class)) {
            return clazz.cast(AlarmRealmProxy.copyOrUpdate(realm, (Alarm) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.DetachedVisit.class)) {
            return clazz.cast(DetachedVisitRealmProxy.copyOrUpdate(realm, (DetachedVisit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduleVisit.class)) {
            return clazz.cast(ScheduleVisitRealmProxy.copyOrUpdate(realm, (ScheduleVisit) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Department.class)) {
            return clazz.cast(DepartmentRealmProxy.copyOrUpdate(realm, (Department) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.copyOrUpdate(realm, (RealmRole) obj, update, cache));
        } else if (clazz.equals(PrioritizedMessage.class)) {
            // PrioritizedMessage is paired with StoredMessageProxy. The same pairing appears in
            // every other chain and in the schema map.
            return clazz.cast(StoredMessageProxy.copyOrUpdate(realm, (PrioritizedMessage) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareSignature.class)) {
            return clazz.cast(FirmwareSignatureRealmProxy.copyOrUpdate(realm, (FirmwareSignature) obj, update, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssPlannedShift.class)) {
            return clazz.cast(LssPlannedShiftRealmProxy.copyOrUpdate(realm, (LssPlannedShift) obj, update, cache));
        } else {
            // Reached when clazz equals none of the listed models. For example, an unmanaged
            // object of a class outside this module lands here. getMissingProxyClassException
            // supplies the exception that is thrown, so nothing is copied.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces the column metadata for one model class by asking that model's proxy to build it
     * from the given schemaInfo. No result is cached here; each call goes straight to the proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs on the argument before any branch is tried, so the argument is validated
        // before the equality chain is walked.
        checkClass(clazz);

        if (clazz.equals(se.dravavia.utforarapp.data.models.PerformerRelay.class)) {
            // The branch order matches the other chains. Only the called proxy method differs, so
            // a pairing changed in one chain has to be changed in all five to stay consistent.
            return PerformerRelayProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelInfo.class)) {
            return PersonnelInfoProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockInfo.class)) {
            return LockInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.WorkShift.class)) {
            return WorkShiftRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.realm.LssWorkShift.class)) {
            return LssWorkShiftProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CacheEntry.class)) {
            return MmpRealmObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssShift.class)) {
            return LssShiftRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareVersion.class)) {
            return FirmwareVersionProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmModule.class)) {
            return RealmModuleProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class)) {
            return NextPlannedVisitInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Parameter.class)) {
            return ParameterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Relative.class)) {
            return RelativeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmForward.class)) {
            return AlarmForwardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.StoredFeature.class)) {
            return StoredFeatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ColleagueInfo.class)) {
            return ColleagueInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.CoWorkerInfo.class)) {
            return CoWorkerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Message.class)) {
            return MessageProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Note.class)) {
            return NoteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.SessionUser.class)) {
            return SessionUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockHistory.class)) {
            return LockHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Activity.class)) {
            return ActivityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessage.class)) {
            return ChatMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Visit.class)) {
            return VisitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Person.class)) {
            return PersonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ServiceId.class)) {
            return ServiceIdProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmLogEntry.class)) {
            return AlarmLogEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class)) {
            return HealthInformationKeyWordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Service.class)) {
            return ServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Attachment.class)) {
            return AttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class)) {
            return ActionDataImplProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmSound.class)) {
            return AlarmSoundRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduledService.class)) {
            return ScheduledServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.TBDN.class)) {
            return TbdnRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessageUnseen.class)) {
            return ChatMessageUnseenProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Presence.class)) {
            return PresenceProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelActivity.class)) {
            return PersonnelActivityProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Action.class)) {
            return ActionProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Alarm.class)) {
            return AlarmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.DetachedVisit.class)) {
            return DetachedVisitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduleVisit.class)) {
            return ScheduleVisitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Department.class)) {
            return DepartmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmRole.class)) {
            return RealmRoleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrioritizedMessage.class)) {
            return StoredMessageProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareSignature.class)) {
            return FirmwareSignatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssPlannedShift.class)) {
            // This is the last listed model. Any class after it in MODEL_CLASSES without a branch
            // here would reach the exception below.
            return LssPlannedShiftRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name under which a model's table is known to Realm. In every branch the returned
     * value is a string literal. The value is therefore fixed by the literal below, not by
     * whatever the proxy getter computes.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The proxy's name getter is still invoked; the name itself is returned as a constant.
        if (clazz.equals(se.dravavia.utforarapp.data.models.PerformerRelay.class)) {
            // The getter's return value is discarded in every branch. Changing what a proxy's
            // getter returns does not change what this method returns.
            PerformerRelayProxy.getTableName();
            return "PerformerRelay";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelInfo.class)) {
            PersonnelInfoProxy.getTableName();
            return "PersonnelInfo";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockInfo.class)) {
            LockInfoRealmProxy.getTableName();
            return "LockInfo";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.WorkShift.class)) {
            WorkShiftRealmProxy.getTableName();
            return "WorkShift";
        } else if (clazz.equals(se.dravavia.utforarapp.data.realm.LssWorkShift.class)) {
            // LssWorkShift is the only branch that calls getClassName on its proxy instead of
            // getTableName. Its result is discarded in the same way.
            LssWorkShiftProxy.getClassName();
            return "LssWorkShift";
        } else if (clazz.equals(CacheEntry.class)) {
            MmpRealmObjectProxy.getTableName();
            // The returned name need not equal the Java simple name. CacheEntry yields
            // MmpRealmObject here, and PrioritizedMessage further down yields StoredMessage.
            // Editing either literal changes the name reported for that model.
            return "MmpRealmObject";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssShift.class)) {
            LssShiftRealmProxy.getTableName();
            return "LssShift";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareVersion.class)) {
            FirmwareVersionProxy.getTableName();
            return "FirmwareVersion";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmModule.class)) {
            RealmModuleProxy.getTableName();
            // The literal matches the model's simple name. Its Java reference still needs the full
            // package name because of the imported annotation.
            return "RealmModule";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class)) {
            NextPlannedVisitInfoRealmProxy.getTableName();
            return "NextPlannedVisitInfo";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Parameter.class)) {
            ParameterRealmProxy.getTableName();
            return "Parameter";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Relative.class)) {
            RelativeRealmProxy.getTableName();
            return "Relative";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmForward.class)) {
            AlarmForwardRealmProxy.getTableName();
            return "AlarmForward";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.StoredFeature.class)) {
            StoredFeatureRealmProxy.getTableName();
            return "StoredFeature";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ColleagueInfo.class)) {
            ColleagueInfoRealmProxy.getTableName();
            return "ColleagueInfo";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.CoWorkerInfo.class)) {
            CoWorkerInfoRealmProxy.getTableName();
            return "CoWorkerInfo";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Message.class)) {
            MessageProxy.getTableName();
            return "Message";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Note.class)) {
            NoteRealmProxy.getTableName();
            return "Note";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.SessionUser.class)) {
            SessionUserRealmProxy.getTableName();
            return "SessionUser";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockHistory.class)) {
            LockHistoryRealmProxy.getTableName();
            return "LockHistory";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Activity.class)) {
            ActivityRealmProxy.getTableName();
            return "Activity";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessage.class)) {
            ChatMessageRealmProxy.getTableName();
            return "ChatMessage";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Visit.class)) {
            VisitRealmProxy.getTableName();
            return "Visit";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Person.class)) {
            PersonRealmProxy.getTableName();
            return "Person";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ServiceId.class)) {
            ServiceIdProxy.getTableName();
            return "ServiceId";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmLogEntry.class)) {
            AlarmLogEntryRealmProxy.getTableName();
            return "AlarmLogEntry";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class)) {
            HealthInformationKeyWordRealmProxy.getTableName();
            return "HealthInformationKeyWord";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Service.class)) {
            ServiceRealmProxy.getTableName();
            return "Service";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Attachment.class)) {
            AttachmentRealmProxy.getTableName();
            return "Attachment";
        } else if (clazz.equals(se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class)) {
            ActionDataImplProxy.getTableName();
            return "ActionDataImpl";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmSound.class)) {
            AlarmSoundRealmProxy.getTableName();
            return "AlarmSound";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduledService.class)) {
            ScheduledServiceRealmProxy.getTableName();
            return "ScheduledService";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.TBDN.class)) {
            TbdnRealmProxy.getTableName();
            return "TBDN";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessageUnseen.class)) {
            ChatMessageUnseenProxy.getTableName();
            return "ChatMessageUnseen";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Presence.class)) {
            PresenceProxy.getTableName();
            return "Presence";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelActivity.class)) {
            PersonnelActivityProxy.getTableName();
            return "PersonnelActivity";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Action.class)) {
            ActionProxy.getTableName();
            return "Action";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Alarm.class)) {
            AlarmRealmProxy.getTableName();
            return "Alarm";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.DetachedVisit.class)) {
            DetachedVisitRealmProxy.getTableName();
            return "DetachedVisit";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduleVisit.class)) {
            ScheduleVisitRealmProxy.getTableName();
            return "ScheduleVisit";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Department.class)) {
            DepartmentRealmProxy.getTableName();
            return "Department";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmRole.class)) {
            RealmRoleRealmProxy.getTableName();
            return "RealmRole";
        } else if (clazz.equals(PrioritizedMessage.class)) {
            StoredMessageProxy.getTableName();
            // This literal matches the proxy's naming, StoredMessage, and not the model's simple
            // name, PrioritizedMessage.
            return "StoredMessage";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareSignature.class)) {
            FirmwareSignatureRealmProxy.getTableName();
            return "FirmwareSignature";
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssPlannedShift.class)) {
            LssPlannedShiftRealmProxy.getTableName();
            return "LssPlannedShift";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy of the requested class for a row. baseRealm is typed as Object and is
     * cast to BaseRealm when the context is set, so any other kind of argument fails with
     * ClassCastException before a proxy is made.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is a thread-local held by BaseRealm. Each thread works on its own context,
        // so calls made on different threads at the same time do not overwrite each other's
        // values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any proxy is constructed. The
            // constructors below take no arguments, so the row, column info, acceptDefaultValue
            // flag and excludeFields can reach the new proxy only through this context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(se.dravavia.utforarapp.data.models.PerformerRelay.class)) {
                // Only a new proxy object is created here, in the branch chosen by exact class
                // equality. No row data is copied in this method itself.
                return clazz.cast(new PerformerRelayProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelInfo.class)) {
                return clazz.cast(new PersonnelInfoProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockInfo.class)) {
                return clazz.cast(new LockInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.WorkShift.class)) {
                return clazz.cast(new WorkShiftRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.realm.LssWorkShift.class)) {
                return clazz.cast(new LssWorkShiftProxy());
            } else if (clazz.equals(CacheEntry.class)) {
                // CacheEntry is again paired with MmpRealmObjectProxy, as in copyOrUpdate and
                // createColumnInfo.
                return clazz.cast(new MmpRealmObjectProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssShift.class)) {
                return clazz.cast(new LssShiftRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareVersion.class)) {
                return clazz.cast(new FirmwareVersionProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmModule.class)) {
                return clazz.cast(new RealmModuleProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class)) {
                return clazz.cast(new NextPlannedVisitInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Parameter.class)) {
                return clazz.cast(new ParameterRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Relative.class)) {
                return clazz.cast(new RelativeRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmForward.class)) {
                return clazz.cast(new AlarmForwardRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.StoredFeature.class)) {
                return clazz.cast(new StoredFeatureRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.ColleagueInfo.class)) {
                return clazz.cast(new ColleagueInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.CoWorkerInfo.class)) {
                return clazz.cast(new CoWorkerInfoRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Message.class)) {
                return clazz.cast(new MessageProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Note.class)) {
                return clazz.cast(new NoteRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.SessionUser.class)) {
                return clazz.cast(new SessionUserRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockHistory.class)) {
                return clazz.cast(new LockHistoryRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Activity.class)) {
                return clazz.cast(new ActivityRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessage.class)) {
                return clazz.cast(new ChatMessageRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Visit.class)) {
                return clazz.cast(new VisitRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Person.class)) {
                return clazz.cast(new PersonRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.ServiceId.class)) {
                return clazz.cast(new ServiceIdProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmLogEntry.class)) {
                return clazz.cast(new AlarmLogEntryRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class)) {
                return clazz.cast(new HealthInformationKeyWordRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Service.class)) {
                return clazz.cast(new ServiceRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Attachment.class)) {
                return clazz.cast(new AttachmentRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class)) {
                return clazz.cast(new ActionDataImplProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmSound.class)) {
                return clazz.cast(new AlarmSoundRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduledService.class)) {
                return clazz.cast(new ScheduledServiceRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.TBDN.class)) {
                return clazz.cast(new TbdnRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessageUnseen.class)) {
                return clazz.cast(new ChatMessageUnseenProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Presence.class)) {
                return clazz.cast(new PresenceProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelActivity.class)) {
                return clazz.cast(new PersonnelActivityProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Action.class)) {
                return clazz.cast(new ActionProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Alarm.class)) {
                return clazz.cast(new AlarmRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.DetachedVisit.class)) {
                return clazz.cast(new DetachedVisitRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduleVisit.class)) {
                return clazz.cast(new ScheduleVisitRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.Department.class)) {
                return clazz.cast(new DepartmentRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmRole.class)) {
                return clazz.cast(new RealmRoleRealmProxy());
            } else if (clazz.equals(PrioritizedMessage.class)) {
                return clazz.cast(new StoredMessageProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareSignature.class)) {
                return clazz.cast(new FirmwareSignatureRealmProxy());
            } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssPlannedShift.class)) {
                // The last branch, kept in the same order as the other chains. The else that
                // follows throws while still inside the try, so the finally block runs for it too.
                return clazz.cast(new LssPlannedShiftRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally empties the context on every exit: after a successful
            // construction, after checkClass rejects the class and after the missing-proxy
            // exception. Values set for this call therefore do not linger in the thread-local
            // afterward.
            objectContext.clear();
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, with maxDepth limiting how many levels below
     * the object the proxy goes. The cache map is passed through to the proxy unchanged, and the
     * result is cast back to E.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(se.dravavia.utforarapp.data.models.PerformerRelay.class)) {
            // Every branch starts the copy at depth 0. maxDepth is therefore counted from the
            // object passed in: with maxDepth 1, that object is level 0 and directly linked
            // objects are level 1.
            return clazz.cast(PerformerRelayProxy.createDetachedCopy((PerformerRelay)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelInfo.class)) {
            return clazz.cast(PersonnelInfoProxy.createDetachedCopy((PersonnelInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockInfo.class)) {
            return clazz.cast(LockInfoRealmProxy.createDetachedCopy((LockInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.WorkShift.class)) {
            return clazz.cast(WorkShiftRealmProxy.createDetachedCopy((WorkShift)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.realm.LssWorkShift.class)) {
            return clazz.cast(LssWorkShiftProxy.createDetachedCopy((LssWorkShift)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CacheEntry.class)) {
            return clazz.cast(MmpRealmObjectProxy.createDetachedCopy((CacheEntry)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssShift.class)) {
            return clazz.cast(LssShiftRealmProxy.createDetachedCopy((LssShift)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareVersion.class)) {
            return clazz.cast(FirmwareVersionProxy.createDetachedCopy((FirmwareVersion)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmModule.class)) {
            // As in copyOrUpdate, the cast uses the model's full name because the simple name
            // belongs to the imported annotation.
            return clazz.cast(RealmModuleProxy.createDetachedCopy((se.dravavia.utforarapp.data.models.RealmModule)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class)) {
            return clazz.cast(NextPlannedVisitInfoRealmProxy.createDetachedCopy((NextPlannedVisitInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Parameter.class)) {
            return clazz.cast(ParameterRealmProxy.createDetachedCopy((Parameter)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Relative.class)) {
            return clazz.cast(RelativeRealmProxy.createDetachedCopy((Relative)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmForward.class)) {
            return clazz.cast(AlarmForwardRealmProxy.createDetachedCopy((AlarmForward)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.StoredFeature.class)) {
            return clazz.cast(StoredFeatureRealmProxy.createDetachedCopy((StoredFeature)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ColleagueInfo.class)) {
            return clazz.cast(ColleagueInfoRealmProxy.createDetachedCopy((ColleagueInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.CoWorkerInfo.class)) {
            return clazz.cast(CoWorkerInfoRealmProxy.createDetachedCopy((CoWorkerInfo)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Message.class)) {
            return clazz.cast(MessageProxy.createDetachedCopy((Message)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Note.class)) {
            return clazz.cast(NoteRealmProxy.createDetachedCopy((Note)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.SessionUser.class)) {
            return clazz.cast(SessionUserRealmProxy.createDetachedCopy((SessionUser)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LockHistory.class)) {
            return clazz.cast(LockHistoryRealmProxy.createDetachedCopy((LockHistory)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Activity.class)) {
            return clazz.cast(ActivityRealmProxy.createDetachedCopy((Activity)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessage.class)) {
            return clazz.cast(ChatMessageRealmProxy.createDetachedCopy((ChatMessage)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Visit.class)) {
            return clazz.cast(VisitRealmProxy.createDetachedCopy((Visit)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Person.class)) {
            return clazz.cast(PersonRealmProxy.createDetachedCopy((Person)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ServiceId.class)) {
            return clazz.cast(ServiceIdProxy.createDetachedCopy((ServiceId)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmLogEntry.class)) {
            return clazz.cast(AlarmLogEntryRealmProxy.realmGet$proxy((AlarmLogEntry)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class)) {
            return clazz.cast(HealthInformationKeyWordRealmProxy.createDetachedCopy((HealthInformationKeyWord)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Service.class)) {
            return clazz.cast(ServiceRealmProxy.createDetachedCopy((Service)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Attachment.class)) {
            return clazz.cast(AttachmentRealmProxy.createDetachedCopy((Attachment)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class)) {
            return clazz.cast(ActionDataImplProxy.createDetachedCopy((ActionDataImpl)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.AlarmSound.class)) {
            return clazz.cast(AlarmSoundRealmProxy.createDetachedCopy((AlarmSound)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduledService.class)) {
            return clazz.cast(ScheduledServiceRealmProxy.createDetachedCopy((ScheduledService)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.TBDN.class)) {
            return clazz.cast(TbdnRealmProxy.createDetachedCopy((TBDN)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ChatMessageUnseen.class)) {
            return clazz.cast(ChatMessageUnseenProxy.createDetachedCopy((ChatMessageUnseen)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Presence.class)) {
            return clazz.cast(PresenceProxy.createDetachedCopy((Presence)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.PersonnelActivity.class)) {
            return clazz.cast(PersonnelActivityProxy.createDetachedCopy((PersonnelActivity)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Action.class)) {
            return clazz.cast(ActionProxy.createDetachedCopy((Action)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Alarm.class)) {
            return clazz.cast(AlarmRealmProxy.createDetachedCopy((Alarm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.DetachedVisit.class)) {
            return clazz.cast(DetachedVisitRealmProxy.createDetachedCopy((DetachedVisit)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.ScheduleVisit.class)) {
            return clazz.cast(ScheduleVisitRealmProxy.createDetachedCopy((ScheduleVisit)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.Department.class)) {
            return clazz.cast(DepartmentRealmProxy.createDetachedCopy((Department)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.RealmRole.class)) {
            return clazz.cast(RealmRoleRealmProxy.createDetachedCopy((RealmRole)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrioritizedMessage.class)) {
            return clazz.cast(StoredMessageProxy.createDetachedCopy((PrioritizedMessage)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.FirmwareSignature.class)) {
            return clazz.cast(FirmwareSignatureRealmProxy.createDetachedCopy((FirmwareSignature)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(se.dravavia.utforarapp.data.models.LssPlannedShift.class)) {
            // This is the final model branch. Anything else falls to the exception below without
            // copying.
            return clazz.cast(LssPlannedShiftRealmProxy.createDetachedCopy((LssPlannedShift)realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared read-only set itself, not a copy. A caller that tries to add or remove a
     * class gets UnsupportedOperationException from the unmodifiable wrapper.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Builds a new map on every call. Each model class is paired with the static
     * expectedObjectSchemaInfo field of the proxy that the dispatch chains use for it. The map is
     * a plain HashMap, so the caller may change it without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 45 matches the 45 put calls below. Each key is a different class, so no entry
        // overwrites another and the map ends with 45 entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(45);
        infoMap.put(se.dravavia.utforarapp.data.models.PerformerRelay.class, PerformerRelayProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.PersonnelInfo.class, PersonnelInfoProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.LockInfo.class, LockInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.WorkShift.class, WorkShiftRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.realm.LssWorkShift.class, LssWorkShiftProxy.expectedObjectSchemaInfo);
        // Keys are model classes, while values come from proxies that may be named differently.
        // Here CacheEntry takes MmpRealmObjectProxy's schema, and below PrioritizedMessage takes
        // StoredMessageProxy's. Keep these pairings identical to those in the dispatch methods.
        infoMap.put(CacheEntry.class, MmpRealmObjectProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.LssShift.class, LssShiftRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.FirmwareVersion.class, FirmwareVersionProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.RealmModule.class, RealmModuleProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.NextPlannedVisitInfo.class, NextPlannedVisitInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Parameter.class, ParameterRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Relative.class, RelativeRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.AlarmForward.class, AlarmForwardRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.StoredFeature.class, StoredFeatureRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.ColleagueInfo.class, ColleagueInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.CoWorkerInfo.class, CoWorkerInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Message.class, MessageProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Note.class, NoteRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.SessionUser.class, SessionUserRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.LockHistory.class, LockHistoryRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Activity.class, ActivityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.ChatMessage.class, ChatMessageRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Visit.class, VisitRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Person.class, PersonRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.ServiceId.class, ServiceIdProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.AlarmLogEntry.class, AlarmLogEntryRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.HealthInformationKeyWord.class, HealthInformationKeyWordRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Service.class, ServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Attachment.class, AttachmentRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.actionpersistence.ActionDataImpl.class, ActionDataImplProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.AlarmSound.class, AlarmSoundRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.ScheduledService.class, ScheduledServiceRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.TBDN.class, TbdnRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.ChatMessageUnseen.class, ChatMessageUnseenProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Presence.class, PresenceProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.PersonnelActivity.class, PersonnelActivityProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Action.class, ActionProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Alarm.class, AlarmRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.DetachedVisit.class, DetachedVisitRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.ScheduleVisit.class, ScheduleVisitRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.Department.class, DepartmentRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.RealmRole.class, RealmRoleRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PrioritizedMessage.class, StoredMessageProxy.expectedObjectSchemaInfo);
        infoMap.put(se.dravavia.utforarapp.data.models.FirmwareSignature.class, FirmwareSignatureRealmProxy.expectedObjectSchemaInfo);
        // The last entry mirrors the final single add to MODEL_CLASSES. This map and that set list
        // the same 45 classes.
        infoMap.put(se.dravavia.utforarapp.data.models.LssPlannedShift.class, LssPlannedShiftRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Returns a constant true. Nothing in this class limits transactions by model class, thread or
     * any other condition.
     */
    @Override
    public boolean transactionsAllowed() {
        return true;
    }
}
