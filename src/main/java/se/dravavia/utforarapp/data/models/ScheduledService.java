package se.dravavia.utforarapp.data.models;

import app.data.realm.ScheduledServiceRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A service planned for a scheduled visit.
 */
public class ScheduledService extends RealmObject implements ScheduledServiceRealmInterface {

    @PrimaryKey
    private String ID;

    private String Type;
    private String SubType;
    private String ServiceID;
    private String ServiceName;
    private boolean AutoJournal;
    private int ItemCount;

    public ScheduledService() {
        // Each planned service is a row of its own; the schedule DTO carries no id for it.
        ID = java.util.UUID.randomUUID().toString();
    }

    public String getID() {
        return realmGet$ID();
    }

    public void setID(String id) {
        realmSet$ID(id);
    }

    public String getType() {
        return realmGet$Type();
    }

    public void setType(String type) {
        realmSet$Type(type);
    }

    public String getSubType() {
        return realmGet$SubType();
    }

    public void setSubType(String subType) {
        realmSet$SubType(subType);
    }

    public String getServiceID() {
        return realmGet$ServiceID();
    }

    public void setServiceID(String serviceID) {
        realmSet$ServiceID(serviceID);
    }

    public String getServiceName() {
        return realmGet$ServiceName();
    }

    public void setServiceName(String serviceName) {
        realmSet$ServiceName(serviceName);
    }

    public boolean isAutoJournal() {
        return realmGet$AutoJournal();
    }

    public void setAutoJournal(boolean autoJournal) {
        realmSet$AutoJournal(autoJournal);
    }

    public int getItemCount() {
        return realmGet$ItemCount();
    }

    public void setItemCount(int itemCount) {
        realmSet$ItemCount(itemCount);
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
    }

    @Override
    public String realmGet$Type() {
        return Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }

    @Override
    public String realmGet$SubType() {
        return SubType;
    }

    @Override
    public void realmSet$SubType(String value) {
        this.SubType = value;
    }

    @Override
    public String realmGet$ServiceID() {
        return ServiceID;
    }

    @Override
    public void realmSet$ServiceID(String value) {
        this.ServiceID = value;
    }

    @Override
    public String realmGet$ServiceName() {
        return ServiceName;
    }

    @Override
    public void realmSet$ServiceName(String value) {
        this.ServiceName = value;
    }

    @Override
    public boolean realmGet$AutoJournal() {
        return AutoJournal;
    }

    @Override
    public void realmSet$AutoJournal(boolean value) {
        this.AutoJournal = value;
    }

    @Override
    public int realmGet$ItemCount() {
        return ItemCount;
    }

    @Override
    public void realmSet$ItemCount(int value) {
        this.ItemCount = value;
    }
}
