/*
 * Answers module and role questions from the session's stored module and role strings, comparing
 * each enum by its toString() value. Department lookups go through DataManager, and the FCM check
 * also reads ApplicationSettings.
 */
package app.data;

import app.session.SessionUserPrefs;

import java.util.Set;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Handles permissions for users and modules.
 */
public class ModulePermissions {
    public DataManager dataManager;
    public SessionUserPrefs session;
    public ApplicationSettings settings;

    public ModulePermissions(DataManager dataManager, SessionUserPrefs userSession, ApplicationSettings settings) {
        this.dataManager = dataManager;
        this.session = userSession;
        this.settings = settings;
    }

    /**
     * True only for a set of exactly one matching entry: {Alarm} with Alarm gives true, while
     * {Alarm, Lock} or an empty set gives false.
     */
    public boolean hasOnlyModule(Module module) {
        Set<String> currentModules = session.getModules();
        return currentModules.size() == 1 && currentModules.contains(module.toString());
    }

    public boolean hasModule(Module module) {
        return session.getModules().contains(module.toString());
    }

    public boolean hasRole(Role role) {
        return session.getRoles().contains(role.toString());
    }

    /**
     * Gives the same answer as hasRole.
     */
    public boolean c(Role role) {
        return hasRole(role);
    }

    /**
     * The role is checked on the session's department, not on the person; the person only has to
     * be among that department's persons, otherwise the answer is false.
     */
    public boolean hasRoleForPerson(Role role, Person person) {
        Department personsDepartment = dataManager.getDepartment(session.getDepartmentGuid());
        if(personsDepartment.getPersons().contains(person)) {
            return personsDepartment.hasRole(role);
        }
        return false;
    }

    public boolean hasAlarmModule() {
        return hasModule(Module.Alarm);
    }

    public boolean hasAlarmAccess() {
        return hasAlarmModule();
    }

    public boolean isAlarmEnabled() {
        return hasAlarmModule();
    }

    /**
     * Reads the stored "ALL_MODULES" string set instead of getModules, so it can differ from
     * hasModule for the same module.
     */
    public boolean hasGlobalModule(Module module) {
        return session.getStringSet("ALL_MODULES").contains(module.toString());
    }

    public boolean departmentHasModule(Module module, String departmentGuid) {
        Department d = dataManager.getDepartment(departmentGuid);
        // A department id with no stored department gives false instead of failing.
        return d != null && d.hasModule(module);
    }

    /**
     * Whether the FCM token still has to be registered.
     * Requires the alarm operator role, the alarm module and no stored token.
     */
    public boolean needsFcmRegistration() {
        return  hasRole(Role.AlarmOp) &&
                hasModule(Module.Alarm) &&
                settings.getFcmToken() == null;
    }

}
