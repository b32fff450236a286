package se.dravavia.utforarapp.data.models;

import android.text.TextUtils;

import app.data.realm.LockInfoRealmModel;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import se.dravavia.android.network.dtos.LockDto;

/**
 * A door lock with its key (TBDN), battery state, firmware and the persons it belongs to.
 * Installation type 0 is a shared (gate) lock and 1 a personal one; device types below 5 are BT, 5
 * to 13 ACE and from 14 on DorneVex locks.
 */
public class LockInfo extends RealmObject implements LockInfoRealmModel {

    @PrimaryKey
    private String DeviceAddress;

    @Required
    private String SerialNumber;

    @Required
    private String DeviceName;

    private int DeviceType;

    @Required
    private String Description;

    private String Location;
    private String BattStatus;
    private int BattLevel;
    private int BattLowLevel;
    private int InstallationType;
    private String InstalledFirmwareVersion;
    private String RecommendedFirmwareVersion;
    private int HoldTime;
    private boolean onGoingInstallation;
    private int productId;
    private TBDN TBDN;
    private Department department;
    private p2<Person> persons;

    public LockInfo() {
    }

    public LockDto.BatteryStatus getBattStatus() {
        return realmGet$BattStatus() == null ? null : LockDto.BatteryStatus.valueOf(realmGet$BattStatus());
    }

    public void setBattStatus(LockDto.BatteryStatus battStatus) {
        realmSet$BattStatus(battStatus == null ? null : battStatus.name());
    }

    public boolean isGateLock() {
        return realmGet$InstallationType() == 0;
    }

    public boolean isPersonalDorneVex() {
        return realmGet$InstallationType() == 1 && realmGet$DeviceType() >= 14;
    }

    /**
     * The address to upgrade the lock at, when the server recommends firmware other than the
     * installed one; null when no upgrade is due.
     */
    public String upgradeLockAddress() {
        String recommended = realmGet$RecommendedFirmwareVersion();
        if (TextUtils.isEmpty(recommended) || recommended.equals(realmGet$InstalledFirmwareVersion())) {
            return null;
        }
        return realmGet$DeviceAddress();
    }

    public String getDeviceAddress() {
        return realmGet$DeviceAddress();
    }

    public void setDeviceAddress(String deviceAddress) {
        realmSet$DeviceAddress(deviceAddress);
    }

    public String getSerialNumber() {
        return realmGet$SerialNumber();
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$SerialNumber(serialNumber);
    }

    public String getDeviceName() {
        return realmGet$DeviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$DeviceName(deviceName);
    }

    public int getDeviceType() {
        return realmGet$DeviceType();
    }

    public void setDeviceType(int deviceType) {
        realmSet$DeviceType(deviceType);
    }

    public String getDescription() {
        return realmGet$Description();
    }

    public void setDescription(String description) {
        realmSet$Description(description);
    }

    public String getLocation() {
        return realmGet$Location();
    }

    public void setLocation(String location) {
        realmSet$Location(location);
    }

    public int getBattLevel() {
        return realmGet$BattLevel();
    }

    public void setBattLevel(int battLevel) {
        realmSet$BattLevel(battLevel);
    }

    public int getBattLowLevel() {
        return realmGet$BattLowLevel();
    }

    public void setBattLowLevel(int battLowLevel) {
        realmSet$BattLowLevel(battLowLevel);
    }

    public int getInstallationType() {
        return realmGet$InstallationType();
    }

    public void setInstallationType(int installationType) {
        realmSet$InstallationType(installationType);
    }

    public String getInstalledFirmwareVersion() {
        return realmGet$InstalledFirmwareVersion();
    }

    public void setInstalledFirmwareVersion(String installedFirmwareVersion) {
        realmSet$InstalledFirmwareVersion(installedFirmwareVersion);
    }

    public String getRecommendedFirmwareVersion() {
        return realmGet$RecommendedFirmwareVersion();
    }

    public void setRecommendedFirmwareVersion(String recommendedFirmwareVersion) {
        realmSet$RecommendedFirmwareVersion(recommendedFirmwareVersion);
    }

    public int getHoldTime() {
        return realmGet$HoldTime();
    }

    public void setHoldTime(int holdTime) {
        realmSet$HoldTime(holdTime);
    }

    public boolean getOnGoingInstallation() {
        return realmGet$onGoingInstallation();
    }

    public void setOnGoingInstallation(boolean onGoingInstallation) {
        realmSet$onGoingInstallation(onGoingInstallation);
    }

    public int getProductId() {
        return realmGet$productId();
    }

    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    public TBDN getTBDN() {
        return realmGet$TBDN();
    }

    public void setTBDN(TBDN tbdn) {
        realmSet$TBDN(tbdn);
    }

    public Department getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(Department department) {
        realmSet$department(department);
    }

    public RealmList<Person> getPersons() {
        return realmGet$persons();
    }

    public void setPersons(RealmList<Person> persons) {
        realmSet$persons(persons);
    }

    @Override
    public String realmGet$DeviceAddress() {
        return DeviceAddress;
    }

    @Override
    public void realmSet$DeviceAddress(String value) {
        this.DeviceAddress = value;
    }

    @Override
    public String realmGet$SerialNumber() {
        return SerialNumber;
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        this.SerialNumber = value;
    }

    @Override
    public String realmGet$DeviceName() {
        return DeviceName;
    }

    @Override
    public void realmSet$DeviceName(String value) {
        this.DeviceName = value;
    }

    @Override
    public int realmGet$DeviceType() {
        return DeviceType;
    }

    @Override
    public void realmSet$DeviceType(int value) {
        this.DeviceType = value;
    }

    @Override
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public String realmGet$Location() {
        return Location;
    }

    @Override
    public void realmSet$Location(String value) {
        this.Location = value;
    }

    @Override
    public String realmGet$BattStatus() {
        return BattStatus;
    }

    @Override
    public void realmSet$BattStatus(String value) {
        this.BattStatus = value;
    }

    @Override
    public int realmGet$BattLevel() {
        return BattLevel;
    }

    @Override
    public void realmSet$BattLevel(int value) {
        this.BattLevel = value;
    }

    @Override
    public int realmGet$BattLowLevel() {
        return BattLowLevel;
    }

    @Override
    public void realmSet$BattLowLevel(int value) {
        this.BattLowLevel = value;
    }

    @Override
    public int realmGet$InstallationType() {
        return InstallationType;
    }

    @Override
    public void realmSet$InstallationType(int value) {
        this.InstallationType = value;
    }

    @Override
    public String realmGet$InstalledFirmwareVersion() {
        return InstalledFirmwareVersion;
    }

    @Override
    public void realmSet$InstalledFirmwareVersion(String value) {
        this.InstalledFirmwareVersion = value;
    }

    @Override
    public String realmGet$RecommendedFirmwareVersion() {
        return RecommendedFirmwareVersion;
    }

    @Override
    public void realmSet$RecommendedFirmwareVersion(String value) {
        this.RecommendedFirmwareVersion = value;
    }

    @Override
    public int realmGet$HoldTime() {
        return HoldTime;
    }

    @Override
    public void realmSet$HoldTime(int value) {
        this.HoldTime = value;
    }

    @Override
    public boolean realmGet$onGoingInstallation() {
        return onGoingInstallation;
    }

    @Override
    public void realmSet$onGoingInstallation(boolean value) {
        this.onGoingInstallation = value;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(int value) {
        this.productId = value;
    }

    @Override
    public TBDN realmGet$TBDN() {
        return TBDN;
    }

    @Override
    public void realmSet$TBDN(TBDN value) {
        this.TBDN = value;
    }

    @Override
    public Department realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(Department value) {
        this.department = value;
    }

    @Override
    public p2<Person> realmGet$persons() {
        return persons;
    }

    @Override
    public void realmSet$persons(RealmList<Person> value) {
        this.persons = ModelLists.of(value);
    }
}
