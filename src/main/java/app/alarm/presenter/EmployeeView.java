package app.alarm.presenter;

import app.data.repository.LockDevice;
import app.device.control.ControlState;

/**
 * Presenter contract attached to app.alarm.view.LockDetailView covering an employee's name and
 * role, a timeline of ControlState records with per-record details, LockDevice data, contact
 * details passed as three separate strings, a count, and empty, no-records and saved states.
 */
public interface EmployeeView extends BaseView<app.alarm.view.LockDetailView> {

    void showEmployee();

    void showName(String name);

    void showRole(String role);

    void showEmptyList();

    void showTimeline();

    void showRecord(ControlState record);

    void showRecordDetails(ControlState record);

    void showData(LockDevice data);

    void showInfo();

    void showContactInfo(String phone, String email, String address);

    void showCount(int count);

    void showNoRecords();

    void showSaved();
}
