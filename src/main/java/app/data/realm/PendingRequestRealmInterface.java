/*
 * Declares seven getter and setter pairs for a persisted pending-request record: four strings for
 * id, class name, department guid, data and personnel, a failed flag and a long timestamp.
 */
package app.data.realm;

@SuppressWarnings("WeakerAccess")
public interface PendingRequestRealmInterface {
    String realmGet$mId();
    String realmGet$mClassName();
    String realmGet$mDepartmentGuid();
    String realmGet$mData();
    String realmGet$mPersonnel();
    boolean realmGet$mFailed();
    long realmGet$mTimeStamp();

    void realmSet$mId(String id);
    void realmSet$mClassName(String className);
    void realmSet$mDepartmentGuid(String departmentGuid);
    void realmSet$mData(String data);
    void realmSet$mPersonnel(String personnel);
    void realmSet$mFailed(boolean failed);
    void realmSet$mTimeStamp(long timeStamp);
}
