/*
 * Holds one message for a personnel id with sender, content, priority, received and updated times,
 * a status and a retry count. The overridden accessor methods read and write these public fields
 * directly.
 */
package app.alarm.service;

import app.data.realm.u3;
import app.data.realm.v2;

public class PrioritizedMessage extends v2 implements u3 {

    public String personnelId;

    public String sender;
    public String content;
    public String priority;
    public long receivedTime;
    public long updatedTime;
    public int status;

    public int retryCount;

    public PrioritizedMessage() {
        // g and q set status and retryCount, so a new message starts with both at -1, which tells
        // it apart from one explicitly set to 0.
        this.g(-1);
        this.q(-1);
    }

    @Override
    public String realmGet$personnelId() {
        return personnelId;
    }

    @Override
    public String realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$personnelId(String value) {
        this.personnelId = value;
    }

    @Override
    public String c() {
        return this.sender;
    }

    @Override
    public void b(String value) {
        this.sender = value;
    }

    @Override
    public String f() {
        return this.content;
    }

    @Override
    public void i(String value) {
        this.content = value;
    }

    @Override
    public void h(String value) {
        this.priority = value;
    }

    @Override
    public int l() {
        return this.retryCount;
    }

    @Override
    public void q(int value) {
        this.retryCount = value;
    }

    /**
     * receivedTime is read through n() and written through s(); updatedTime below uses o() and
     * j().
     */
    @Override
    public long n() {
        return receivedTime;
    }

    @Override
    public void s(long value) {
        this.receivedTime = value;
    }

    @Override
    public long o() {
        return this.updatedTime;
    }

    @Override
    public void j(long value) {
        this.updatedTime = value;
    }

    @Override
    public int k() {
        return this.status;
    }

    @Override
    public void g(int value) {
        this.status = value;
    }
}
