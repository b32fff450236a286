package se.dravavia.utforarapp.data.actionpersistence;

import app.data.realm.PendingRequestRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.dravavia.utforarapp.tesrest.actionhandler.ActionData;

/**
 * A server request kept until it is sent: the action class, its data and the department it is for.
 */
public class ActionDataImpl extends RealmObject implements PendingRequestRealmInterface, ActionData {

    @PrimaryKey
    private String mId;

    private String mClassName;
    private String mDepartmentGuid;
    private String mData;
    private String mPersonnel;
    private boolean mFailed;
    private long mTimeStamp;

    public ActionDataImpl() {
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String mId) {
        realmSet$mId(mId);
    }

    public String getClassName() {
        return realmGet$mClassName();
    }

    public void setClassName(String mClassName) {
        realmSet$mClassName(mClassName);
    }

    public String getDepartmentGuid() {
        return realmGet$mDepartmentGuid();
    }

    public void setDepartmentGuid(String mDepartmentGuid) {
        realmSet$mDepartmentGuid(mDepartmentGuid);
    }

    public String getData() {
        return realmGet$mData();
    }

    public void setData(String mData) {
        realmSet$mData(mData);
    }

    public String getPersonnel() {
        return realmGet$mPersonnel();
    }

    public void setPersonnel(String mPersonnel) {
        realmSet$mPersonnel(mPersonnel);
    }

    public boolean isFailed() {
        return realmGet$mFailed();
    }

    public void setFailed(boolean mFailed) {
        realmSet$mFailed(mFailed);
    }

    public long getTimeStamp() {
        return realmGet$mTimeStamp();
    }

    public void setTimeStamp(long mTimeStamp) {
        realmSet$mTimeStamp(mTimeStamp);
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(String value) {
        this.mId = value;
    }

    @Override
    public String realmGet$mClassName() {
        return mClassName;
    }

    @Override
    public void realmSet$mClassName(String value) {
        this.mClassName = value;
    }

    @Override
    public String realmGet$mDepartmentGuid() {
        return mDepartmentGuid;
    }

    @Override
    public void realmSet$mDepartmentGuid(String value) {
        this.mDepartmentGuid = value;
    }

    @Override
    public String realmGet$mData() {
        return mData;
    }

    @Override
    public void realmSet$mData(String value) {
        this.mData = value;
    }

    @Override
    public String realmGet$mPersonnel() {
        return mPersonnel;
    }

    @Override
    public void realmSet$mPersonnel(String value) {
        this.mPersonnel = value;
    }

    @Override
    public boolean realmGet$mFailed() {
        return mFailed;
    }

    @Override
    public void realmSet$mFailed(boolean value) {
        this.mFailed = value;
    }

    @Override
    public long realmGet$mTimeStamp() {
        return mTimeStamp;
    }

    @Override
    public void realmSet$mTimeStamp(long value) {
        this.mTimeStamp = value;
    }
}
