/*
 * A consumer whose accept ignores the value it receives and calls AlarmHandler.handleAlarms with
 * the list and department id fixed at construction, so every accept repeats the same call.
 */
package app.session;

import app.alarm2.AlarmHandler;
import g.a.y.d_2;

import java.util.List;

public final class UploadConsumer implements d_2 {
    public final AlarmHandler uploader;
    public final String departmentId;
    public final List items;

    /**
     * Takes the list before the id, the reverse of the argument order of handleAlarms.
     */
    public UploadConsumer(AlarmHandler alarmHandler, List list, String str) {
        this.uploader = alarmHandler;
        this.items = list;
        this.departmentId = str;
    }

    @Override
    public final void accept(Object obj) {
        this.uploader.handleAlarms(this.items, this.departmentId);
    }
}
