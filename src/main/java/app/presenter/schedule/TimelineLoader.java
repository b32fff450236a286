/*
 * Converts Realm query results into ScheduleItem lists for the timeline and merges those lists
 * into one sorted list. The activity, personnel, schedule and work-shift converters are static and
 * need only the results. Visit converters are instance methods because each visit item is built
 * with the stored context and DataManager. Sorting uses ScheduleItem's natural ordering through
 * Collections.sort, which is stable, so equal items keep the order in which the lists were
 * concatenated.
 */
package app.presenter.schedule;

import android.content.Context;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.SessionUserPrefs;
import app.model.lockitem.ScheduleItem;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.PersonnelActivity;
import se.dravavia.utforarapp.data.models.PersonnelInfo;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.models.WorkShift;

public class TimelineLoader {

  public DataManager dataManager;
  public Context context;

  /**
   * Only the DataManager and Context are stored; the session argument is not kept.
   */
  public TimelineLoader(DataManager dataManager, Context context, SessionUserPrefs state) {
    this.dataManager = dataManager;
    this.context = context;
  }

  /**
   * The three activity loaders that follow each build an identical list, one ScheduleItem per
   * Activity in result order, presized to the result count.
   */
  public static List loadActivities(RealmResults<Activity> timelineActivities) throws Exception {
    ArrayList<ScheduleItem> activities = new ArrayList<ScheduleItem>(timelineActivities.size());
    for (Activity activity : timelineActivities) {
      activities.add(new ScheduleItem(activity));
    }

    return activities;
  }

  public static List loadActivityItems(RealmResults<Activity> timelineActivities) throws Exception {
    ArrayList<ScheduleItem> activities = new ArrayList<ScheduleItem>(timelineActivities.size());
    for (Activity activity : timelineActivities) {
      activities.add(new ScheduleItem(activity));
    }

    return activities;
  }

  public static List loadActivityList(RealmResults<Activity> timelineActivities) throws Exception {
    ArrayList<ScheduleItem> activities = new ArrayList<ScheduleItem>(timelineActivities.size());
    for (Activity activity : timelineActivities) {
      activities.add(new ScheduleItem(activity));
    }

    return activities;
  }

  /**
   * Equal-ranked items keep their order, with activities before visits, because the sort is
   * stable.
   */
  public static List mergeAndSort(List<ScheduleItem> activities, List<ScheduleItem> visits)
      throws Exception {
    ArrayList<ScheduleItem> allAppointments = new ArrayList<>();
    allAppointments.addAll(activities);
    allAppointments.addAll(visits);

    Collections.sort(allAppointments);
    return allAppointments;
  }

  public static List loadPersonnelActivities(RealmResults<PersonnelActivity> timelineActivities)
      throws Exception {
    ArrayList<ScheduleItem> activities = new ArrayList<ScheduleItem>(timelineActivities.size());
    for (PersonnelActivity activity : timelineActivities) {
      activities.add(new ScheduleItem(activity));
    }

    return activities;
  }

  /**
   * Each PersonnelInfo adds up to two markers; a null start or stop date simply adds nothing for
   * that side.
   */
  public static List loadScheduleItems(RealmResults<PersonnelInfo> scheduleItems) throws Exception {
    ArrayList<ScheduleItem> items = new ArrayList<>();

    for (PersonnelInfo scheduleItem : scheduleItems) {
      if (scheduleItem.getWorkStart() != null) {
        items.add(new ScheduleItem(ScheduleItem.ItemType.ScheduleStart,
            scheduleItem.getWorkStart()));
      }
      if (scheduleItem.getWorkStop() != null) {
        items.add(new ScheduleItem(ScheduleItem.ItemType.ScheduleStop, scheduleItem.getWorkStop()));
      }
    }

    return items;
  }

  /**
   * The concatenation order sets the tie order after the stable sort: activities, visits,
   * personnel activities, schedule markers, activity items, then work-shift markers.
   */
  public static List mergeAllAndSort(List<ScheduleItem> activities, List<ScheduleItem> visits,
      List<ScheduleItem> personnelActivities,
      List<ScheduleItem> scheduleItems, List<ScheduleItem> activityItems, List<ScheduleItem> workshiftItems)
      throws Exception {
    ArrayList<ScheduleItem> allAppointments = new ArrayList<>();
    allAppointments.addAll(activities);
    allAppointments.addAll(visits);
    allAppointments.addAll(personnelActivities);
    allAppointments.addAll(scheduleItems);
    allAppointments.addAll(activityItems);
    allAppointments.addAll(workshiftItems);

    Collections.sort(allAppointments);
    return allAppointments;
  }

  /**
   * Each shift always adds a start marker and adds a stop marker only when a stop date exists, so
   * at most two entries per shift fit the presized capacity.
   */
  public static List loadWorkShiftItems(RealmResults<WorkShift> scheduleItems) throws Exception {
    ArrayList<ScheduleItem> items = new ArrayList<>(scheduleItems.size() * 2);

    for (WorkShift scheduleItem : scheduleItems) {
      items.add(new ScheduleItem(ScheduleItem.ItemType.WorkShiftStart, scheduleItem.getStartDate()));
      if (scheduleItem.getStopDate() != null) {
        items.add(new ScheduleItem(ScheduleItem.ItemType.WorkShiftStop, scheduleItem.getStopDate()));
      }
    }

    return items;
  }

  /**
   * All visit loaders share this helper, so changing it changes every visit list.
   */
  public ScheduleItem createVisitItem(Visit visit) {
    return new ScheduleItem(visit, context, dataManager);
  }

  public List loadVisitsSorted(RealmResults<Visit> timelineVisits)
      throws Exception {
    ArrayList<ScheduleItem> visits = new ArrayList<>(timelineVisits.size());
    for (Visit visit : timelineVisits) {
      visits.add(createVisitItem(visit));
    }

    // Only this visit loader sorts; loadVisits and loadVisitsUnsorted keep the query's result
    // order.
    Collections.sort(visits);

    return visits;
  }

  public List loadScheduleVisits(RealmResults<ScheduleVisit> timelineVisits)
      throws Exception {
    ArrayList<ScheduleItem> visits = new ArrayList<>(timelineVisits.size());

    for (ScheduleVisit visit : timelineVisits) {
      // Schedule visits use the ScheduleVisit constructor directly rather than createVisitItem.
      visits.add(new ScheduleItem(visit, context, dataManager));
    }

    return visits;
  }

  public List loadVisits(RealmResults<Visit> visits) throws Exception {
    ArrayList<ScheduleItem> appointments = new ArrayList<>(visits.size());
    for (Visit visit : visits) {
      appointments.add(createVisitItem(visit));
    }

    return appointments;
  }

  public List loadVisitsUnsorted(RealmResults<Visit> timelineVisits)
      throws Exception {
    ArrayList<ScheduleItem> visits = new ArrayList<>(timelineVisits.size());
    for (Visit visit : timelineVisits) {
      visits.add(createVisitItem(visit));
    }

    return visits;
  }
}
