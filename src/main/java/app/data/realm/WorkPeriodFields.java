/*
 * Declares accessor pairs for a work period: startTime as a long, and workStart and workStop as
 * Date values.
 */
package app.data.realm;

import java.util.Date;

public interface WorkPeriodFields {

    public long realmGet$startTime();

    public Date realmGet$workStart();

    public Date realmGet$workStop();

    public void realmSet$startTime(long startTime);

    public void realmSet$workStart(Date workStart);

    public void realmSet$workStop(Date workStop);
}
