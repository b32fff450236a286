package se.dravavia.utforarapp.data.models;

import io.realm.RealmObject;

import java.util.Date;

/**
 * The key a lock is opened with (address and key), valid between validFrom and validUntil.
 */
public class TBDN extends RealmObject {

    private String address;
    private String key;
    private long validFromSeconds;
    private long validUntilSeconds;
    private Date validFrom;
    private Date validUntil;
    private Department department;
    private LockInfo lock;

    public TBDN() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getValidFromSeconds() {
        return validFromSeconds;
    }

    public void setValidFromSeconds(long validFromSeconds) {
        this.validFromSeconds = validFromSeconds;
    }

    public long getValidUntilSeconds() {
        return validUntilSeconds;
    }

    public void setValidUntilSeconds(long validUntilSeconds) {
        this.validUntilSeconds = validUntilSeconds;
    }

    public Date getValidFrom() {
        // A key converted from the server's seconds holds no Date; its Date is the seconds'.
        return validFrom == null && validFromSeconds > 0 ? new Date(validFromSeconds * 1000) : validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidUntil() {
        return validUntil == null && validUntilSeconds > 0 ? new Date(validUntilSeconds * 1000) : validUntil;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setLock(LockInfo lock) {
        this.lock = lock;
    }
}
