package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.bluetooth.ConfirmationListener;
import app.bluetooth.ParameterListener;
import app.mmp.registration.MmpEvent;
import app.session.SessionUserPrefs;
import app.ui.base.BaseActivity;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.Message;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.PersonnelActivity;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.PerformedActionReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.VisitDto;

/**
 * The shortened name under which callers reach the top-level functions of AppUtils.kt.
 */
public class m_2 {

    public static Date b(Date date, int numberOfHours) { return AppUtils.addHours(date, numberOfHours); }

    public static Date c(Date date, int numberOfMinutes) { return AppUtils.addMinutes(date, numberOfMinutes); }

    public static int c0(Date startTime, Date endTime) { return AppUtils.minutesBetween(startTime, endTime); }

    public static Intent D(Context context, Throwable throwable) { return AppUtils.createSessionErrorIntent(context, throwable); }

    public static String e(String text) { return AppUtils.capitalize(text); }

    public static <T extends CharSequence> T e0(T sequence, String name) { return AppUtils.checkArgumentNotEmpty(sequence, name); }

    public static <T> T f(T value, String name) { return AppUtils.requireNotNull(value, name); }

    public static Date F() { return AppUtils.now(); }

    public static String G(Date workingDate, String now, long workingTime, int duration, boolean keepSpace) {
        return AppUtils.formatDuration(workingDate, now, workingTime, duration, keepSpace);
    }

    public static void G0(SessionUserPrefs sessionUserPrefs) { AppUtils.setCrashlyticsSession(sessionUserPrefs); }

    public static Rect H(View view) { return AppUtils.getScreenRect(view); }

    public static SimpleDateFormat h0(String pattern) { return AppUtils.dateFormat(pattern); }

    public static void i0(Context context, MmpEvent event) { AppUtils.loadConnectionsAndSendMmp(context, event); }

    public static void j(BaseAction baseAction, Throwable throwable) { AppUtils.logActionError(baseAction, throwable); }

    public static List<Action> l(List<PerformedActionReceivedData> actions) { return AppUtils.toActions(actions); }

    public static Visit m(VisitReceivedData visitReceivedData, Visit visit, List<Action> actionList) throws java.text.ParseException {
        return AppUtils.fillVisit(visitReceivedData, visit, actionList);
    }

    public static void m0(BaseActivity activity, int title, int message, DialogInterface.OnDismissListener dismissListener) {
        AppUtils.showAlertDialogWithListener(activity, title, message, dismissListener);
    }

    public static void n0(BaseActivity activity, int title, List<Parameter> parameters, ParameterListener listener) {
        AppUtils.showParameterDialog(activity, title, parameters, listener);
    }

    public static boolean O(String text) { return AppUtils.isBlank(text); }

    public static Calendar q(String time) { return AppUtils.parseTime(time); }

    public static int s(Context context, String color) { return AppUtils.parseAlarmColor(context, color); }

    public static boolean T(boolean condition, String name) { return AppUtils.requireTrue(condition, name); }

    public static String u(Date date) { return AppUtils.formatTime(date); }

    public static String w(Date date) { return AppUtils.formatDateTime(date); }

    public static Department x0(DepartmentReceivedData department) { return AppUtils.toDepartment(department); }

    public static void Y(ConfirmationListener listener, View view) { AppUtils.onYesNoDialogNo(listener, view); }

    public static void Z(ConfirmationListener listener, View view) { AppUtils.onYesNoDialogYes(listener, view); }

    public static void a0() { AppUtils.onYesNoDialogCancel(); }

    public static Message z0(MessageDto messageDto) { return AppUtils.toMessage(messageDto); }

    public static PersonnelActivity B0(ActivityDto activityDto) { return AppUtils.toPersonnelActivity(activityDto); }

    public static ScheduleVisit C0(VisitDto visitDto) { return AppUtils.toScheduleVisit(visitDto); }
}
