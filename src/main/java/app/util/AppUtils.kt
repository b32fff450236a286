@file:JvmName("AppUtils")

package app.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.realm.Realm
import io.realm.RealmList
import app.data.realm.p2
import app.mmp.registration.CacheEntry
import app.mmp.registration.MmpEvent
import app.mmp.registration.MmpRegistrationPost
import app.download.MmpConnectTask
import app.di.component.AppComponent
import app.bluetooth.ConfirmationListener
import app.bluetooth.ParameterListener
import app.ui.adapter.ParameterAdapter
import app.ui.dialog.DialogBuilder
import app.ble.lock.model.BatteryLevel
import app.ble.lock.model.LockCommand
import app.ble.lock.model.ResultCode
import app.data.ModulePermissions
import app.data.repository.LockManager
import app.session.SessionUserPrefs
import app.ui.base.BaseActivity
import app.ui.base.SessionActivity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

import se.dravavia.android.network.dtos.LockDto.BatteryStatus
import se.dravavia.android.network.incoming.responses.login.Module
import se.dravavia.android.network.incoming.responses.login.Role
import se.dravavia.utforarapp.R
import se.dravavia.utforarapp.TESApp
import se.dravavia.utforarapp.activities.AlarmActivity
import se.dravavia.utforarapp.activities.LoginActivity
import se.dravavia.utforarapp.activities.LssActivity
import se.dravavia.utforarapp.activities.MainActivity
import se.dravavia.utforarapp.activities.MainTabletActivity
import se.dravavia.utforarapp.data.ApplicationSettings
import se.dravavia.utforarapp.data.models.Action
import se.dravavia.utforarapp.data.models.ChatMessage
import se.dravavia.utforarapp.data.models.CoWorkerInfo
import se.dravavia.utforarapp.data.models.Department
import se.dravavia.utforarapp.data.models.LockInfo
import se.dravavia.utforarapp.data.models.LssPlannedShift
import se.dravavia.utforarapp.data.models.Message
import se.dravavia.utforarapp.data.models.NextPlannedVisitInfo
import se.dravavia.utforarapp.data.models.Parameter
import se.dravavia.utforarapp.data.models.Person
import se.dravavia.utforarapp.data.models.PersonnelActivity
import se.dravavia.utforarapp.data.models.RealmModule
import se.dravavia.utforarapp.data.models.RealmRole
import se.dravavia.utforarapp.data.models.Relative
import se.dravavia.utforarapp.data.models.ScheduleVisit
import se.dravavia.utforarapp.data.models.ScheduledService
import se.dravavia.utforarapp.data.models.ServiceId
import se.dravavia.utforarapp.data.models.TBDN
import se.dravavia.utforarapp.data.models.Visit
import se.dravavia.utforarapp.data.models.VisitStatusUtil
import se.dravavia.utforarapp.data.realm.RealmFactory
import se.dravavia.utforarapp.tesrest.MultipleUsersLoggedInException
import se.dravavia.utforarapp.tesrest.NoConnectionsException
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.PerformedActionReceivedData
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitReceivedData
import se.dravavia.utforarapp.tesrest.model.actiondata.login.DepartmentReceivedData
import se.dravavia.utforarapp.tesrest.model.generaldata.ActionDto
import se.dravavia.utforarapp.tesrest.model.generaldata.ActivityDto
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto
import se.dravavia.utforarapp.tesrest.model.generaldata.MessageDto
import se.dravavia.utforarapp.tesrest.model.generaldata.PersonDto
import se.dravavia.utforarapp.tesrest.model.generaldata.RelativeDto
import se.dravavia.utforarapp.tesrest.model.generaldata.ShiftDto
import se.dravavia.utforarapp.tesrest.model.generaldata.ShiftTypeDto
import se.dravavia.utforarapp.tesrest.model.generaldata.TBDNDto
import se.dravavia.utforarapp.tesrest.model.generaldata.VisitDto
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState

/**
 * Various utilities.
 *
 */

/**
 * Creates an intent that is used to start the login activity.
 * Also sets the session error message based on the thrown exception type.
 *
 * @param context The context.
 * @param throwable The Throwable that we need to handle. It indicates an invalid session exception
 */
fun createSessionErrorIntent(context: Context, throwable: Throwable): Intent {
    // CLEAR_TASK only takes effect together with NEW_TASK. Together they leave login as the only
    // activity in the task.
    Intent(context, LoginActivity::class.java).let { intent ->
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("throw_out", true)
        // Cases are tried in order, so any of these types that is also an IllegalStateException
        // must stay above that case. Anything unmatched gets the generic invalid-session text.
        intent.putExtra("session_error_message", when (throwable) {
            is MultipleUsersLoggedInException -> context.getString(R.string.another_user_logged_in,
                                                                   throwable.phoneNumber)

            is IllegalStateException -> context.getString(R.string.alert_invalid_shut_down)

            is NoConnectionsException -> context.getString(R.string.no_connections)

            else -> context.getString(R.string.ALERT_ERROR_INVALID_SESSION)
        })
        return intent
    }
}

fun Context.showAlertDialog(titleId: Int, messageId: Int) =
        showAlertDialogWithListener(titleId, messageId, null)

/**
 * Shows an information dialog: the alert dialog with an OK button.
 */
fun Context.showInfoDialog(title: Int, message: Int, dismissListener: DialogInterface.OnDismissListener?) =
        showAlertDialogWithListener(title, message, dismissListener)

fun Context.showAlertDialogWithListener(title: Int,
                                        message: Int,
                                        dismissListener: DialogInterface.OnDismissListener?) {
    Timber.i("Show Alert Dialog with Title: %s", getString(title))

    DialogBuilder(this).run {

        setTitle(this.context.getString(title))
        setMessage(this.context.getString(message))
        setCancelButton(R.string.ok, null)
        // A null listener leaves the builder's own dismiss listener in place.
        if (dismissListener != null) {
            this.dismissListener = dismissListener
        }
        this.show()
    }
}

/**
 * Writes a log error message for failed actions.
 *
 * @param baseAction    Action that causes error
 * @param throwable    Exception that occurs
 */
fun logActionError(baseAction: BaseAction<*>, throwable: Throwable) {
    val logMessage = "Error when executing " + baseAction.toString()
    Timber.e(throwable, logMessage)
}

/**
 * Method that checks whether a date is between two other dates.
 *
 * @receiver  Date to check
 * @param start     Start date
 * @param end       End date
 * @return True if the date is between start and end
 */
fun Date?.isBetween(start: Date?, end: Date?) = this != null && start != null && end != null
        && this.time >= start.time && this.time <= end.time

/**
 * Inserts a colon before every second character.
 *
 * @param text the text to format
 * @return the text with colons inserted
 */
fun insertColons(text: String): String {
    // "A1B2C3" gives "A1:B2:C3". An odd length leaves the last character alone, so "ABC" gives
    // "AB:C".
    val result = buildString {
        for (index in text.indices) {
            if ((index % 2) == 0 && index > 0) {
                append(':')
            }
            append(text[index])
        }
    }
    Timber.d("Colons inserted: %s", result)
    return result

}

/**
 * Converts a stored lock address ("A1B2C3...") to the MAC format ("A1:B2:C3...") that Bluetooth
 * needs.
 */
fun toMacAddress(address: String): String = insertColons(address)

/**
 * Calculates the different minutes between two dates.
 *
 * @param startTime the time from
 * @param endTime the time to
 * @return difference in minutes
 */
fun minutesBetween(startTime: Date, endTime: Date): Int {

    // Converting to Float before dividing makes the result round to the nearest minute instead of
    // truncating. 90 s gives 2 and 29 s gives 0, and a negative span gives a negative count.
    val diffInMillis = (endTime.time - startTime.time).toFloat()

    return Math.round(diffInMillis / 60000.0f)
}

/**
 * Creates a duration value as a String, measured in minutes or hours,
 * e.g. "15 min", "2 h" or a date and time in "dd/MM HH:mm" format.
 *
 * @param workingDate   The date that duration will stand from
 * @param now           Text to display if duration is negative or zero.
 * @param workingTime   The time of the working date in milliseconds
 * @param duration      The duration in minutes
 * @param keepSpace     define if spaces are kept
 * @return a textual representation of the duration
 */
fun formatDuration(workingDate: Date, now: String, workingTime: Long, duration: Int, keepSpace: Boolean) = buildString {
    val hours = duration / 60
    // Zero or negative shows the now text, and up to 59 minutes shows minutes. 150 minutes that
    // started today shows "2 h" because hours round down.
    when {
        duration <= 0 -> append(now)
        duration < 60 -> append(duration).append(" min")
        // The today check uses workingTime, not duration, so a span of many hours still shows
        // hours when it started today.
        DateUtils.isToday(workingTime) -> append(hours).append(" h")
        else -> {

            val formattedDate = workingDate.formatDateTime()
            when {
                keepSpace -> formattedDate
                else -> formattedDate.replace(" ", "\n")
            }.let(this::append)

        }
    }
}

/**
 * Method that retrieves a string representation of a date - relative to now.
 *
 * @param workingDate   The date that time will stand from
 * @param nowText       Text to display if duration is negative or zero.
 * @param keepSpace     define if spaces are kept
 * @return a textual representation of the duration between now and given date
 */
fun formatRelativeTime(workingDate: Date, nowText: String, keepSpace: Boolean): String {

    val correctLocalTime = workingDate.time

    val sourceDate = Date(correctLocalTime)

    val calendar = Calendar.getInstance().apply { time = sourceDate }
    val now = Calendar.getInstance().time
    // The span runs from workingDate to now, so a past date gives a positive count and a future
    // date falls back to nowText.
    val minutes = minutesBetween(calendar.time, now)
    return formatDuration(workingDate, nowText, correctLocalTime, minutes, keepSpace)
}

/**
 * Convert Action to ActionDto (used for completing the visits).
 *
 * @return                  ActionDto objects
 */
fun Action.toActionDto(): ActionDto {
    return ActionDto().apply {
        serviceTypeID = this@toActionDto.serviceID
        done = this@toActionDto.isDone
        exceptionID = this@toActionDto.exceptionID


        // Count and time are sent only for manual selections without an exception. Zero or
        // negative values leave those DTO fields unset.
        if (TextUtils.isEmpty(exceptionID) && this@toActionDto.isManualSelection) {
            if (this@toActionDto.getCount() > 0) {
                count = this@toActionDto.getCount()
            }

            if (this@toActionDto.getTime() > 0) {
                time = this@toActionDto.getTime()
            }
        }
    }
}

/**
 * Method that returns a list of Action object, converted to a list of ActionDto objects.
 *
 * @receiver List of Action objects.
 * @return list of ActionDto objects
 */
fun List<Action>.toActionDtos(): List<ActionDto> {
    return LinkedList<ActionDto>().also { newActionDtoList ->
        this.forEach { action ->
            newActionDtoList.add(action.toActionDto())
        }
    }
}

/**
 * Home activity that will be shown for a user.
 *
 * @receiver ModulePermissions object
 * @return Appropriate activity based on the user modules and roles.
 */
fun ModulePermissions.getHomeActivityClass(): Class<out BaseActivity>? {
    var activity: Class<out BaseActivity>? = null
    // Checks run in order, so a user matching any MainActivity rule goes there even with LSS or
    // alarm modules. Lock users who also have LSS skip these rules and fall through to the LSS
    // checks.
    if ((this.hasModule(Module.ActionReg) && this.hasRole(Role.Performer))
        || (this.hasModule(Module.ActionReg) && this.hasRole(Role.RegisterRfid))
        || (this.hasModule(Module.Planning) && this.hasRole(Role.Performer))
        || (this.hasModule(Module.Lock) && !this.hasModule(Module.LSS) && this.hasRole(Role.Performer))
        || (this.hasModule(Module.Lock) && !this.hasModule(Module.LSS) && this.hasRole(Role.LockInstall))) {

        activity = MainActivity::class.java
    } else if ((this.hasModule(Module.LSS) && this.hasRole(Role.LSSPerformer))
               || (this.hasModule(Module.LSS) && this.hasRole(Role.RegisterRfid))) {

        activity = LssActivity::class.java
    } else if (this.hasAlarmModule()) {

        activity = AlarmActivity::class.java
    }
    // On a tablet's screen (values-sw600dp) the alarm home is the tablet one, colleagues beside the alarms.
    if (activity == AlarmActivity::class.java
        && (TESApp.appComponent as AppComponent).application.get().resources.getBoolean(R.bool.tablet)) {
        activity = MainTabletActivity::class.java
    }
    // Null when no module and role combination matches.
    return activity
}

/**
 * Method that returns current date and time.
 *
 * @return now as a date
 */
val now: Date
    @JvmName("now") get() = Calendar.getInstance().time

/**
 * Formats a date as time if it is today, otherwise as day, month and time.
 * A tab character follows the formatted text.
 *
 * @return Formatted date or empty string when the date is null.
 */
fun Date?.formatDateTime(): String =
        when {
            this == null -> ""
            // Today shows only the time. A tab follows the text in both non-null cases.
            isToday() -> "${formatTime()}\t"
            else -> "${dateFormat("dd/MM HH:mm").format(this)}\t"
        }

/**
 * Formats a date as "HH:mm", or returns an empty string when the date is null.
 */
fun Date?.formatTime(): String = if (this == null) "" else dateFormat("HH:mm").format(this)

/**
 * Returns a correctly formatted time string, or an empty string when the date is null.
 * A tab character follows the time string.
 *
 * @receiver  Date that will be formatted.
 * @return Formatted time or empty string.
 */
fun Date?.formatTimeWithTab(): String {
    return this?.run {
        "${formatTime()}\t"
    } ?: ""
}

/**
 * Convert the PersonDto to Person.
 *
 * @receiver                PersonDto object
 * @return                  Person object
 */
fun PersonDto.toPerson(): Person {


    val sb = StringBuilder()

    // Codes are joined with ", " and the trailing separator is cut off below, so [12, 34] becomes
    // "12, 34". Null or no codes give "".
    alarmCodes?.forEach { code ->

        sb.append(code)
        sb.append(", ")
    }

    if (sb.isNotEmpty()) {
        sb.setLength(sb.length - 2)
    }

    return Person().apply {
        id = this@toPerson.id
        ssn = this@toPerson.ssn
        alarmCode = sb.toString()
        // Parts are trimmed separately, so two blank parts leave a single space.
        name = "${this@toPerson.firstName.trim()} ${this@toPerson.lastName.trim()}"
        firstName = this@toPerson.firstName.trim()
        lastName = this@toPerson.lastName.trim()
        phoneNo = this@toPerson.phoneNo
        mobilePhone = this@toPerson.mobilePhone
        callbackNumber = this@toPerson.callbackNumber
        address = this@toPerson.address ?: ""
        zipCode = this@toPerson.zipCode ?: ""
        city = this@toPerson.city ?: ""
        doorCode = this@toPerson.doorCode ?: ""
        keyInfo = this@toPerson.keyInfo ?: ""
        routeDescription = this@toPerson.routeDescription
        rfid = this@toPerson.rfid
        setHasNotes(this@toPerson.hasNotes)
        setHasRelay(this@toPerson.hasRelay)
        isInactive = this@toPerson.isInactive
        setHasCamera(this@toPerson.hasCamera)
        // The DTO flag is inverted: showing all services means not restricting to granted ones.
        showOnlyGrantedServices = !this@toPerson.showAllServices

        // A null list from the DTO stays null rather than becoming an empty list. The same holds
        // for granted services and the schedule.
        relatives = this@toPerson.relatives?.let { relativeDtos ->

            RealmList<Relative>().apply {
                relativeDtos.forEach { relativeDto: RelativeDto ->
                    add(relativeDto.toRealmRelative())
                }
            }
        }

        grantedServices = this@toPerson.grantedServices?.let { serviceIds ->

            RealmList<ServiceId>().apply {
                serviceIds.forEach { serviceId ->
                    add(ServiceId(serviceId))
                }
            }
        }

        rfidSecond = this@toPerson.rfid2
        lssSchedule = this@toPerson.lssSchedule?.toLssPlannedShiftRealmList()
    }
}

/**
 * Convert a ShiftTypeDto to a LssPlannedShift object
 * @receiver ShiftTypeDto
 * @return LssPlannedShift object
 */
private fun List<ShiftTypeDto>.toLssPlannedShiftRealmList(): p2<LssPlannedShift> = p2<LssPlannedShift>().also { realmList ->

    forEach { shiftTypeDto: ShiftTypeDto ->

        shiftTypeDto.shifts.forEach { element: ShiftDto ->

            try {

                val type: String = shiftTypeDto.type
                realmList.add(LssPlannedShift().apply {
                    // Each shift gets its own format. A string that does not match the pattern
                    // makes parse throw, and only that shift is skipped; the others are still
                    // added.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    from = dateFormat.parse(element.from)
                    to = dateFormat.parse(element.to)
                    this.type = type
                })
            } catch (e: ParseException) {

                Timber.e(e, "Could not add LssPlannedShift because of incorrect date format")
            }
        }
    }
}

/**
 * Convert a RelativeDto to a Relative realm object
 * @receiver RelativeDto
 * @return Relative object
 */
private fun RelativeDto.toRealmRelative(): Relative {
    return Relative().apply {

        name = this@toRealmRelative.name
        desc = this@toRealmRelative.desc
        phone = this@toRealmRelative.phone
        mobile = this@toRealmRelative.mobile
    }
}

/**
 * Convert a VisitDto to a ScheduleVisit object.
 *
 * @receiver VisitDto
 * @return ScheduleVisit object
 */
fun VisitDto.toScheduleVisit() = ScheduleVisit().apply {

    person = this@toScheduleVisit.person.toPerson()
    visitName = this@toScheduleVisit.visitName
    departmentId = this@toScheduleVisit.departmentGuid
    description = this@toScheduleVisit.description
    startDateTime = this@toScheduleVisit.startDateTime
    duration = this@toScheduleVisit.duration
    visitID = this@toScheduleVisit.visitID
    note = this@toScheduleVisit.note
    travelMode = this@toScheduleVisit.travelMode
    nextPlannedVisit = this@toScheduleVisit.nextPlannedVisit?.let { nextPlannedVisitDto ->

        NextPlannedVisitInfo().apply {
            dateTime = nextPlannedVisitDto.dateTime
            visitName = nextPlannedVisitDto.visitName
            personnel = nextPlannedVisitDto.personnel
        }
    }


    coWorker = this@toScheduleVisit.coWorker?.let { coWorkerDto ->

        CoWorkerInfo().apply {
            dateTime = coWorkerDto.dateTime
            personnel = coWorkerDto.personnel
            phone = coWorkerDto.phone
            setMainVisit(coWorkerDto.mainVisit)
        }
    }

    scheduledServiceList = this@toScheduleVisit.serviceList?.let { serviceDtos ->

        RealmList<ScheduledService>().apply {
            serviceDtos.forEach { serviceDto ->
                add(ScheduledService().apply {
                    type = serviceDto.type
                    subType = serviceDto.subType
                    serviceID = serviceDto.serviceID
                    serviceName = serviceDto.serviceName
                    setAutoJournal(serviceDto.autoJournal)
                    // A missing item count becomes 0.
                    itemCount = serviceDto.itemCount ?: 0
                })
            }
        }
    }

    isInactive = this@toScheduleVisit.personInactive
    status = this@toScheduleVisit.status
}

/**
 * Formats a date (time) into a day-label.
 *
 * @receiver  Date to be formatted
 * @return Formatted text
 */
fun Date.formatDayLabel(context: Context): String {

    return if (this.isToday()) {
        context.resources.getString(R.string.today)
    } else {
        val locale = Locale.getDefault()
        // The device locale is used so the weekday name is localized. dateFormat fixes the US
        // locale instead, keeping other formats independent of device settings.
        SimpleDateFormat("EEE dd/MM", locale).format(this)
    }
}

/**
 * Formats a date into a day-label, as formatDayLabel does.
 */
fun Date.formatDate(context: Context): String = formatDayLabel(context)

/**
 * Method that adds the number of hours, specified as parameter, to the date.
 *
 * @receiver Date
 * @return Date with hours added
 */
infix fun Date.addHours(numberOfHours: Int): Date {

    return Calendar.getInstance().run {
        time = this@addHours
        add(Calendar.HOUR, numberOfHours)
        time;
    }
}

/**
 * Method that adds the number of minutes, specified as parameter, to the date.
 *
 * @receiver Date
 * @return Date with minutes added
 */
infix fun Date.addMinutes(numberOfMinutes: Int): Date {

    return Calendar.getInstance().run {
        time = this@addMinutes
        add(Calendar.MINUTE, numberOfMinutes)
        time
    }
}

/**
 * Sets Firebase custom key values for debugging.
 * Those values will be sent with the crashlytics report
 */
@JvmName("setCrashlyticsKeys")
fun setCustomKeysForFirebase(applicationSettings: ApplicationSettings) {

    val firebaseInstance = FirebaseCrashlytics.getInstance()

    // Each call overwrites these keys for later crash reports.
    firebaseInstance.setCustomKey("Address", applicationSettings.fullPrimaryAddress)
    firebaseInstance.setCustomKey("Secondary Address", applicationSettings.fullSecondaryAddress)
    firebaseInstance.setCustomKey("Phone Name", applicationSettings.phoneName)
    firebaseInstance.setCustomKey("Phone Number", applicationSettings.phoneNumber)

}

/**
 * Sets Firebase custom key values for debugging.
 * Those values will be sent with the crashlytics report
 */
@JvmName("setCrashlyticsSession")
fun setCustomKeysForFirebase(sessionUserPrefs: SessionUserPrefs) {

    val firebaseInstance = FirebaseCrashlytics.getInstance()

    firebaseInstance.setCustomKey("Department", sessionUserPrefs.departmentName)
    firebaseInstance.setCustomKey("Roles", sessionUserPrefs.roles.toString())
    firebaseInstance.setCustomKey("Modules", sessionUserPrefs.modules.toString())

    Timber.d("Session has roles: %s", sessionUserPrefs.roles)
    Timber.d("Session has modules: %s", sessionUserPrefs.modules)

    TESApp.appSetup.tracker.set("&uid", sessionUserPrefs.personnelId)
}

/**
 * Checks if the Camera object has flash light.
 */
fun Camera?.hasFlash(): Boolean {
    if (this == null) {
        return false
    }
    val parameters = parameters
    // A null flash mode means the camera reports no flash support.
    if (null == parameters.flashMode) {
        return false
    }

    val supportedFlashModes = parameters.supportedFlashModes
    // A list holding only "off" counts as no flash.
    return supportedFlashModes != null &&
            !supportedFlashModes.isEmpty() &&
            (supportedFlashModes.size != 1 ||
            supportedFlashModes[0] != "off")
}

/**
 * Method that creates a date format for the given pattern using the US locale.
 *
 * @param pattern the pattern of the date format
 * @return date format
 */
fun dateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.US)

/**
 * Method that returns the app version and removes the app suffix.
 *
 * @return app version with removed app suffix
 */
fun getAppVersion(): String {

    val releaseVersion = "1.0.2"

    // This keeps the first three dot-separated numbers from the start, so "1.0.2-debug" would give
    // "1.0.2". A version that does not start that way throws.
    val pattern = Pattern.compile("(^(?:\\d+\\.){2}\\d+)")

    val matcher = pattern.matcher(releaseVersion)
    if (matcher.find()) {
        return matcher.group(1)
    } else {
        throw RuntimeException("$releaseVersion is an incorrect app version!")
    }
}

/**
 * Returns the version name of the app: the release version without the app suffix.
 */
fun getVersionName(): String = getAppVersion()

/**
 * Method that splits a trimmed string on the given character and trims the parts.
 *
 * @return array of strings
 */
fun String.splitOnChar(splitCharPattern: Char): Array<String?> {
    val trimmedValue = this.trim { it <= ' ' }

    val trimmedValueLength = trimmedValue.length
    // Empty or all-whitespace input gives an empty array, not one empty part.
    if (trimmedValueLength == 0) return arrayOfNulls(0)

    var parts = 1

    for (i in 0 until trimmedValueLength) {

        // A separator in the last position opens no new part, so there is one slot per inner
        // separator plus one. Example: "a, b,c" has two inner separators and gives three parts.
        if (splitCharPattern == trimmedValue[i] && i != trimmedValueLength - 1) {
            parts++
        }
    }

    val result = arrayOfNulls<String>(parts)

    var startIndex = 0
    var endIndex = 0

    var index = 0

    // Each separator closes and trims the part before it, so a leading or doubled separator yields
    // an empty string: ",a" gives ["", "a"].
    for (i in 0 until trimmedValueLength) {

        if (splitCharPattern == trimmedValue[i]) {

            endIndex = i
            result[index] = trimmedValue.substring(startIndex, endIndex).trim { it <= ' ' }
            startIndex = endIndex + 1
            index++
        }
    }

    // Without a separator, endIndex stays 0, which equals the last index of a one-character value;
    // the length check keeps that single character from being dropped. A trailing separator adds
    // nothing, so "a,b," gives ["a", "b"].
    if(trimmedValueLength == 1 || endIndex != trimmedValueLength - 1) result[index] = trimmedValue.substring(startIndex, trimmedValueLength)

    return result
}

/**
 * Method that fits the ListView height to all its items.
 *
 * @param listView Listview object
 */
fun fitListViewHeight(listView: ListView) {

    // Without an adapter the height is left unchanged.
    val listAdapter = listView.adapter ?: return

    var totalHeight = listView.paddingTop + listView.paddingBottom
    for (index in 0 until listAdapter.count) {

        val view = listAdapter.getView(index, null, listView)
        if (view is ViewGroup) {

            // ViewGroup items get wrap-content params so they are measured at their content size.
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                      ViewGroup.LayoutParams.WRAP_CONTENT)
            view.layoutParams = layoutParams
        }

        // measure(0, 0) measures with unspecified size, so each item takes its natural height
        // regardless of the list width.
        view.measure(0, 0)
        totalHeight += view.measuredHeight
    }

    val params = listView.layoutParams
    val dividerHeight = listView.dividerHeight
    // Dividers sit only between items, so n items add n - 1 dividers and an empty list none. Three
    // items of 40 px with a 2 px divider and no padding give 124 px.
    params.height = totalHeight + dividerHeight * maxOf(listAdapter.count - 1, 0)
    listView.layoutParams = params
}

/**
 * Method that visualizes the battery image for the door lock, based on the battery status.
 *
 * @param batteryStatus the current battery status of the door lock
 * @param iconReference the image view where the correct icon will be inserted
 * @param deviceType the door lock type being used inside the ListView
 */
fun setBatteryIcon(batteryStatus: BatteryStatus, iconReference: ImageView, deviceType: Int) {

    val matchDevicesWithIcons = HashMap<BatteryStatus, Int>()

    when (deviceType) {

        // Only these three device types have icons. Any other value leaves the map empty, and the
        // lookup below throws a NullPointerException.
        236 -> {
            matchDevicesWithIcons[BatteryStatus.Unknown] = R.drawable.ic_list_lock_unknown
            matchDevicesWithIcons[BatteryStatus.Critical] = R.drawable.ic_list_lock_warning
            matchDevicesWithIcons[BatteryStatus.Low] = R.drawable.ic_list_lock_low
            matchDevicesWithIcons[BatteryStatus.OK] = R.drawable.ic_list_lock
        }

        354 -> {
            matchDevicesWithIcons[BatteryStatus.Unknown] = R.drawable.ic_list_lock_med_unknown
            matchDevicesWithIcons[BatteryStatus.Critical] = R.drawable.ic_list_lock_med_warning
            matchDevicesWithIcons[BatteryStatus.Low] = R.drawable.ic_list_lock_med_low
            matchDevicesWithIcons[BatteryStatus.OK] = R.drawable.ic_list_lock_med
        }

        516 -> {
            matchDevicesWithIcons[BatteryStatus.Unknown] = R.drawable.ic_list_lock_gate_unknown
            matchDevicesWithIcons[BatteryStatus.Critical] = R.drawable.ic_list_lock_gate_warning
            matchDevicesWithIcons[BatteryStatus.Low] = R.drawable.ic_list_lock_gate_low
            matchDevicesWithIcons[BatteryStatus.OK] = R.drawable.ic_list_lock_gate
        }
    }

    when (batteryStatus) {
        BatteryStatus.Unknown -> {
            iconReference.setImageResource(matchDevicesWithIcons[BatteryStatus.Unknown]!!)
            iconReference.visibility = View.VISIBLE
        }
        BatteryStatus.Critical -> {
            iconReference.setImageResource(matchDevicesWithIcons[BatteryStatus.Critical]!!)
            iconReference.visibility = View.VISIBLE
        }
        BatteryStatus.Low -> {
            iconReference.setImageResource(matchDevicesWithIcons[BatteryStatus.Low]!!)
            iconReference.visibility = View.VISIBLE
        }
        else -> {
            iconReference.setImageResource(matchDevicesWithIcons[BatteryStatus.OK]!!)
            iconReference.visibility = View.VISIBLE
        }
    }
}

/**
 * Parses a color string, falling back to the default alarm headline color.
 *
 * @param color the color string to parse
 * @return the parsed color
 */
fun Context.parseAlarmColor(color: String): Int {
    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". Anything it rejects keeps
    // the headline color.
    var parsedColor = resources.getColor(R.color.alarmview_headline_color)
    try {
        parsedColor = Color.parseColor(color)
    } catch (iae: IllegalArgumentException) {
        Timber.d("Unable to parse color. Using the default alarm red color")
    }

    return parsedColor
}

/**
 * Convert a list of PerformedActionReceivedData to a list of Actions
 * @receiver List of PerformedActionReceivedData
 * @return List of Action
 */
fun List<PerformedActionReceivedData>.toActions(): List<Action> {
    val actions = ArrayList<Action>()
    forEach {
        actions.add(Action().apply {
            actionID = it.actionID
            name = it.serviceTypeName
            count = it.count
            this.isDone = true
            isPlanned = false
            serviceID = it.serviceTypeID
            time = it.time
            isTimeSelection = it.count == 0
            this.isDone = it.done
        })
    }
    return actions
}

/**
 * Fills a Visit with the data of a VisitReceivedData
 * @return Visit
 */
@Throws(ParseException::class)
fun fillVisit(visitReceivedData: VisitReceivedData, visit: Visit, actionList: List<Action>): Visit {
    // The visit's actions are replaced by a new list, not merged, and the visit is always marked
    // unplanned.
    val actions = RealmList<Action>()
    actions.addAll(actionList)
    visit.actions = actions

    visit.endDate = visitReceivedData.actualStopTime
    visit.exceptionId = visitReceivedData.exceptionId
    visit.exceptionReason = visitReceivedData.exceptionText

    visit.isDone = VisitStatusUtil.getDoneFromStatus(visitReceivedData.status)
    visit.status = visitReceivedData.status

    visit.setIsPlanned(false)
    visit.name = visitReceivedData.name
    visit.startDate = visitReceivedData.actualStartTime
    visit.isApproved = visitReceivedData.approved
    visit.isAttested = visitReceivedData.locked
    visit.department = visitReceivedData.departmentId
    return visit
}

/**
 * A helper method for building and showing parameter based dialogs, where the user
 * chooses among a list of parameters.
 *
 * @param context    Context of the object
 * @param title      Title of the dialog
 * @param parameters List of parameters to be displayed
 * @param listener   The listener for handling clicks for the parameters.
 */
fun showParameterDialog(context: Context,
                        title: Int,
                        parameters: List<Parameter>,
                        listener: ParameterListener) {

    Timber.i("Show Parameter Dialog with Title: %s", context.getString(title))

    // Create the ParameterAdapter in the use case for displaying the data inside the ListView
    val parameterAdapter = ParameterAdapter(context, parameters)

    // Create and customize the builder being used
    DialogBuilder(context).run {
        setTitle(this.context.getString(title))
        showCancelButton()
        setListItems(parameterAdapter,
                     -1,
                     AdapterView.OnItemClickListener { _, _, position, _ ->
                         listener.onParameterSelected(parameterAdapter.getItem(position) as Parameter)
                         // The listener is called before the dialog closes.
                         dialog.dismiss()
                     })

        show()
    }
}

/**
 * Method that lets the user log out via activity.
 *
 * @receiver  Where the log out will be performed from
 * @param loginIntent  New intent that will be started
 */
fun SessionActivity.logoutViaActivity(loginIntent: Intent) {

    Timber.d("LogoutAssistant called, logging out via activity; %s", this)

    loginIntent.run {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("logout", true)
        startActivity(this)
    }

    // The broadcast goes out after login has been started.
    Intent().run {
        action = "finish_activity"
        this@logoutViaActivity.sendBroadcast(this)
    }
}

fun sendMmpMessage(context: Context,
                   event: MmpEvent,
                   connectionData: List<ConnectionState>) {

    val dataManager = (TESApp.appComponent as AppComponent).getDataManager()

    // Alarms are copied only while the data manager is usable; otherwise the message is built with
    // null alarms.
    val detachedCopyOfAlarms = if (dataManager.isUsable) {
        dataManager.getDetachedCopyOfAlarms()
    } else {
        null
    }

    val mmpMessage = MmpRegistrationPost(context.applicationContext,
                                         event,
                                         detachedCopyOfAlarms,
                                         connectionData)

    if (mmpMessage.isAllDisconnected()) {

        val realm = RealmFactory(context).failedRequestDataRealm

        // Only one failed request is kept at a time
        if (realm.where(CacheEntry::class.java).count() > 0L) {
            realm.close()
            return
        }

        // The entry gets a random id and is written in one transaction. The realm is closed after
        // commit on this path too.
        realm.beginTransaction()
        val id = UUID.randomUUID().toString()
        val cacheEntry = realm.createObject(CacheEntry::class.java, id)
        cacheEntry.apply {
            mData = mmpMessage.encodeMessage()
            timestamp = System.currentTimeMillis()
            synced = mmpMessage.isAllDisconnected()
        }
        realm.g0(cacheEntry)
        realm.commitTransaction()
        realm.close()

        Timber.d("All connections are disconnected so prisiting the mmp message to be sent later")
    } else {
        MmpConnectTask().execute(mmpMessage.encodeMessage())
        Timber.d("Executing MmpMessage %s", mmpMessage)
    }
}

fun loadConnectionsAndSendMmp(context: Context, event: MmpEvent) {

    var connections: List<ConnectionState> = ArrayList()

    try {
        connections =
                TESApp.restComponent.serverHandler.getDataForAllConnections();
    } catch (e: NoConnectionsException) {

        // Being logged out leaves the list empty, and the message is still posted.
        Timber.i(e, "probably because we are logged out")
    }

    val mainLooper = context.mainLooper

    // The connection list is gathered on the calling thread, and the message is built and sent on
    // the main thread.
    Handler(mainLooper).post {

        sendMmpMessage(context, event, connections)
    }
}

fun resendFailedRequest(context: Context, handler: Handler) {
    val failedRequestDataRealm = RealmFactory(context).failedRequestDataRealm

    val cacheEntry = failedRequestDataRealm.where(CacheEntry::class.java).findFirst()
    // Every path must close the realm exactly once; with no cached entry it is closed here.
    if (cacheEntry == null) {
        failedRequestDataRealm.close()
        return
    }

    // Both paths end in this task, so the cached entry is removed and the realm closed whether the
    // message was resent or discarded.
    val task = Runnable { sendPersistedRequest(cacheEntry, failedRequestDataRealm) }

    MmpConnectTask().run {
        // Realm objects may only be used on the thread that opened them, so the handler must run
        // on the thread that called this function, where failedRequestDataRealm was opened.
        listener = MmpConnectTask.ConnectListener {
            handler.post(task)
        }
        // Only resend when the disconnection lasted at least a second
        if ((System.currentTimeMillis() - cacheEntry.timestamp) / 1000L > 0L) {
            execute(cacheEntry.mData)
            Timber.d("Sending failed mmp message")
        } else {
            task.run()
            Timber.d("Disconnection was for less than a second so " +
                   "we discarding mmp prisisted request")
        }
    }
}

/**
 * Removes the persisted request, if it is still valid, and closes the realm.
 */
fun sendPersistedRequest(cacheEntry: CacheEntry,
                         realm: Realm) {

    // The entry is removed only while it is still valid. The realm is closed in every case, so
    // this call owns closing it.
    if(cacheEntry.isValid){
        realm.executeTransaction {
            cacheEntry.deleteFromRealm()
        }
    }

    realm.close()
}

/**
 * Method that converts the BatteryLevel value to the underlying mapped LockMessage.BatteryCode
 *
 * @return the BatteryCode representing the BatteryLevel value
 */
fun BatteryLevel.toAceBatteryCode() = when (ordinal) {

    // Codes follow the enum ordinal, so reordering BatteryLevel constants changes the codes sent.
    // Any ordinal above 3 throws.
    0 -> 0.toShort()
    1 -> 1.toShort()
    2 -> 2.toShort()
    3 -> 3.toShort()
    else -> throw IllegalArgumentException("Invalid Ace battery state, cannot cast to LockMessage.BatteryCode.")
}

/**
 * Method that converts the ResultCode value to the underlying mapped code
 *
 * @return the code representing the ResultCode value
 */
@JvmName("toAceBatteryCodeFromState")
fun ResultCode.toAceResultCode() = when (ordinal) {

    // Codes follow the ResultCode ordinal for 0 through 12. Reordering the constants changes the
    // codes, and a higher ordinal throws.
    0 -> 0.toShort()
    1 -> 1.toShort()
    2 -> 2.toShort()
    3 -> 3.toShort()
    4 -> 4.toShort()
    5 -> 5.toShort()
    6 -> 6.toShort()
    7 -> 7.toShort()
    8 -> 8.toShort()
    9 -> 9.toShort()
    10 -> 10.toShort()
    11 -> 11.toShort()
    12 -> 12.toShort()
    else -> throw IllegalArgumentException("Invalid Ace battery state, cannot cast to LockMessage.BatteryCode.")
}

fun LockManager.LockAction.toAceLockOperation() = when (ordinal) {

    // This maps by ordinal, so the LockAction order must stay aligned with these three commands.
    0 -> LockCommand.LOCK
    1 -> LockCommand.UNLOCK
    2 -> LockCommand.CALIBRATE
    else -> throw IllegalArgumentException("Invalid lock operation for AceLock.")
}

@JvmName("toAceCommandCode")
fun LockCommand.toLockEvent() = when (ordinal) {

    // Ordinal 0 maps to event 1 and ordinal 1 to event 0, so the value is not the ordinal itself.
    0 -> 1.toShort()
    1 -> 0.toShort()
    else -> throw IllegalArgumentException("Invalid Ace action, cannot cast to LockMessage.LockEvent.")
}

/**
 * HTTP status classes: 1xx is informational and 2xx is success.
 */
val Int.isInformationalCode: Boolean
    get() = (this in 100..199)

val Int.isSuccessCode: Boolean
    get() = (this in 200..299)

/**
 * Method that converts an "HH:mm" or "HH" string to a Calendar with only the hour and minute set.
 *
 * @receiver Time string
 */
fun String.parseTime(): Calendar {

    val calendar = Calendar.getInstance()
    // Clearing resets every other field, so only hour and minute carry meaning.
    calendar.clear()

    val split: List<String>?

    if (this.contains(":")) {
        // "9:30" sets hour 9 and minute 30. Parts past the second are ignored, and a non-number
        // throws NumberFormatException.
        split = this.split(":")

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]))
        calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]))
    } else {
        // "9" sets hour 9 and leaves minute at 0.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(this))
    }

    return calendar

}
/**
 * Method that clean up the date and sets the seconds and millis to 0.
 * As we need only date and hour and minutes.
 *
 * @receiver date we want to clean
 * @return clean date
 */
fun Date?.truncateSeconds(): Date? {
    // Null in gives null out. Otherwise the result keeps minute precision.
    if (this == null) return null

    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    return calendar.time
}

/**
 * Returns the screen orientation, based on the default display size.
 */
fun getScreenOrientation(context: Context): Int {
    val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    return when {
        // Equal sides report square.
        defaultDisplay.width == defaultDisplay.height -> Configuration.ORIENTATION_SQUARE
        defaultDisplay.width < defaultDisplay.height -> Configuration.ORIENTATION_PORTRAIT
        else -> Configuration.ORIENTATION_LANDSCAPE
    }
}

/**
 * Convert an ActivityDto to a PersonnelActivity.
 */
fun ActivityDto.toPersonnelActivity() = PersonnelActivity().apply {
    activityName = this@toPersonnelActivity.name
    description = this@toPersonnelActivity.description
    startDateTime = this@toPersonnelActivity.startTime
    duration = this@toPersonnelActivity.duration
    travelMode = this@toPersonnelActivity.travelMode
    activityID = this@toPersonnelActivity.id
    instanceID = this@toPersonnelActivity.instanceID
    info = this@toPersonnelActivity.info
}

/**
 * Convert a TBDNDto to a TBDN.
 */
@JvmName("toTbdn")
fun TBDNDto.toTBDN() = TBDN().apply {
    key = this@toTBDN.tbdnk
    address = this@toTBDN.address.uppercase(Locale.getDefault())
    validFromSeconds = this@toTBDN.validFromSeconds
    validUntilSeconds = this@toTBDN.validUntilSeconds
}

/**
 * Returns the position and size of a view on the screen, or an empty rectangle for no view.
 */
fun getScreenRect(view: View?): Rect {
    if (view == null) {
        return Rect()
    }
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val measuredWidth = view.measuredWidth
    val measuredHeight = view.measuredHeight
    // This uses the measured size, so a view not yet measured yields a zero-size rectangle at its
    // screen position.
    return Rect().apply {
        left = location[0]
        top = location[1]
        right = left + measuredWidth
        bottom = top + measuredHeight
    }
}

/**
 * Returns true if the text is null or contains only whitespace.
 */
@JvmName("isBlank")
fun isBlankOrNull(text: String?): Boolean {
    if (text == null) {
        return true
    }
    return text.trim { it <= ' ' }.isEmpty()
}

/**
 * Returns true if both dates are on the same day.
 */
fun isSameDay(date: Date, otherDate: Date): Boolean {
    // Fields are read in the default time zone, so the same two instants can fall on one day on
    // one device and not on another.
    val calendar = Calendar.getInstance().apply { time = date }
    val otherCalendar = Calendar.getInstance().apply { time = otherDate }
    return calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)
            && calendar.get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR)
}

/**
 * Returns true if both dates are on the same day.
 */
fun isSameDate(date: Date, otherDate: Date): Boolean = isSameDay(date, otherDate)

/**
 * Returns true if the date is today.
 */
fun Date.isToday(): Boolean {
    val today = Calendar.getInstance()
    val calendar = Calendar.getInstance().apply { time = this@isToday }
    return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
}

/**
 * Called when the user chooses No in a Yes/No dialog.
 */
fun onYesNoDialogNo(listener: ConfirmationListener, view: View) {
    Timber.i("User choose No in Yes No Dialog")
    listener.onConfirm()
}

/**
 * Called when the user chooses Yes in a Yes/No dialog.
 */
fun onYesNoDialogYes(listener: ConfirmationListener, view: View) {
    Timber.i("User choose Yes in Yes No Dialog")
    listener.onCancel()
}

/**
 * Called when the user cancels a Yes/No dialog.
 */
fun onYesNoDialogCancel() {
    Timber.i("User choose Cancel in Yes No Dialog")
}

/**
 * Upper-cases the first letter. Texts of one character or less give an empty string.
 */
@JvmName("capitalize")
fun capitalizeFirstLetter(text: String): String =
        if (text.length > 1) text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1) else ""

/**
 * Formats a date as "dd/MM".
 */
fun formatDayMonth(date: Date): String = dateFormat("dd/MM").format(date)

/**
 * Convert a ChatMessageDto to a ChatMessage.
 */
fun ChatMessageDto.toChatMessage() = ChatMessage().apply {
    fromPersonnelId = this@toChatMessage.fromPersonnelId
    toPersonnelId = this@toChatMessage.toPersonnelId
    messageBody = this@toChatMessage.messageBody
    id = this@toChatMessage.id
    sequenceNumber = this@toChatMessage.sequenceNumber
    time = this@toChatMessage.time
    setSeen(this@toChatMessage.seen)
}

/**
 * Convert a DepartmentReceivedData to a Department.
 */
fun DepartmentReceivedData.toDepartment() = Department().apply {
    id = this@toDepartment.guid
    name = this@toDepartment.name

    roles = this@toDepartment.roles?.let { roleTypes ->
        p2<RealmRole>().apply {
            // Null entries are skipped, and a null list stays null.
            roleTypes.forEach { roleType ->
                if (roleType != null) {
                    add(RealmRole().apply { role = roleType.toString() })
                }
            }
        }
    }

    modules = this@toDepartment.modules?.let { moduleTypes ->
        p2<RealmModule>().apply {
            moduleTypes.forEach { moduleType ->
                if (moduleType != null) {
                    add(RealmModule().apply { module = moduleType.toString() })
                }
            }
        }
    }
}

/**
 * Convert a LockDto to a LockInfo. The recommended firmware version is chosen by lock type.
 */
fun toLockInfo(lockDto: se.dravavia.utforarapp.tesrest.model.generaldata.LockDto,
               aceLockFirmwareVersion: String?,
               btLockFirmwareVersion: String?,
               miniLockFirmwareVersion: String?,
               persons: RealmList<Person>,
               department: Department?): LockInfo {
    return LockInfo().apply {
        deviceAddress = lockDto.deviceAddress.uppercase(Locale.getDefault())
        serialNumber = lockDto.serialNumber
        deviceName = lockDto.deviceName ?: ""
        deviceType = lockDto.deviceType
        description = lockDto.description ?: ""
        // This falls back to the first person's address, then to an empty string.
        location = when {
            !TextUtils.isEmpty(lockDto.location) -> lockDto.location
            !persons.isEmpty() -> persons[0].address.let { if (TextUtils.isEmpty(it)) "" else it }
            else -> ""
        }
        // The DTO status name must match a BatteryStatus constant exactly, otherwise valueOf
        // throws.
        battStatus = BatteryStatus.valueOf(lockDto.battStatus.toString())
        battLevel = lockDto.battLevel
        battLowLevel = lockDto.battLowLevel
        setTBDN(lockDto.tbdn?.toTBDN())
        installationType = lockDto.installationType
        installedFirmwareVersion = lockDto.firmwareVersion ?: ""
        this.department = department
        this.persons = persons
        // Mini is checked before Ace and Bt. A lock of none of these types leaves the recommended
        // version unset.
        if (lockDto.isMiniLock()) {
            recommendedFirmwareVersion = miniLockFirmwareVersion ?: ""
        } else if (lockDto.isAceLock()) {
            recommendedFirmwareVersion = aceLockFirmwareVersion ?: ""
        } else if (lockDto.isBtLock()) {
            recommendedFirmwareVersion = btLockFirmwareVersion ?: ""
        }
    }
}

/**
 * Convert a MessageDto to a Message.
 */
fun MessageDto.toMessage() = Message().apply {
    id = this@toMessage.guid
    setRead(this@toMessage.read)
    sentDate = this@toMessage.date
    from = this@toMessage.from
    subject = this@toMessage.subject
    body = this@toMessage.body
    attachmentId = this@toMessage.attachmentId
    attachmentType = this@toMessage.attachmentType
}

/**
 * Throws the exception after removing the top frame of its stack trace.
 */
@JvmName("rethrow")
fun throwWithTrimmedStackTrace(exception: RuntimeException) {
    val stackTrace = exception.stackTrace
    // The exception is built inside a check helper, so frame 0 is that helper. Dropping it makes
    // the trace start at the caller that failed the check.
    val size = stackTrace.size - 1
    val elements = arrayOfNulls<StackTraceElement>(size)
    System.arraycopy(stackTrace, 1, elements, 0, size)
    exception.stackTrace = elements
    throw exception
}

@JvmName("requireTrue")
fun checkState(condition: Boolean, name: String): Boolean {
    if (!condition) {
        // throwWithTrimmedStackTrace always throws, but its Unit return type does not tell the
        // compiler so. The throw below only ends the branch and is never reached.
        throwWithTrimmedStackTrace(IllegalStateException("$name must be true"))
        throw NullPointerException()
    }
    return condition
}

fun <T : CharSequence> checkArgumentNotEmpty(sequence: T?, name: String): T {
    if (sequence == null || sequence.length == 0) {
        throwWithTrimmedStackTrace(IllegalArgumentException("$name must not be empty"))
        // As above. Ending the branch lets the compiler treat sequence as non-null below.
        throw NullPointerException()
    }
    return sequence
}

@JvmName("requireNotNull")
fun <T> checkArgumentNotNull(value: T?, name: String): T {
    if (value == null) {
        throwWithTrimmedStackTrace(NullPointerException("$name must not be null"))
        // As above. Ending the branch lets the compiler smart-cast value to T on return.
        throw NullPointerException()
    }
    return value
}

fun <T> toCompletionState(result: Result<T>, onCancellation: ((Throwable) -> Unit)?): Any? {
    val exception = result.exceptionOrNull()
    return if (exception == null) {
        if (onCancellation != null) b.a.n_2(result.getOrNull(), onCancellation) else result.getOrNull()
    } else {
        b.a.m_2(exception)
    }
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        // A handler in the context takes precedence; the fallback below runs only when there is
        // none.
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (handlerException: Throwable) {
        // If the handler throws something other than the original, its failure becomes the cause
        // and the original is kept as suppressed. If it rethrows the original, that is passed on
        // unchanged.
        var error = exception
        if (exception !== handlerException) {
            val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
            runtimeException.addSuppressed(exception)
            error = runtimeException
        }
        b.a.s.a(context, error)
        return
    }
    b.a.s.a(context, exception)
}

fun b.a.l0.invokeOnJobCompletion(onCancelling: Boolean = false,
                                 invokeImmediately: Boolean = true,
                                 handler: (Throwable?) -> Unit): b.a.y =
        G(onCancelling, invokeImmediately, handler)

fun <T> iteratorToSequence(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()

fun <T> sequenceToList(sequence: Sequence<T>): List<T> = sequence.toList()

/**
 * Returns the remainder of the division, always in the range of the divisor.
 */
fun positiveModulo(value: Int, divisor: Int): Int {
    // Kotlin's % keeps the sign of the value, so -7 % 3 is -1, and adding the divisor gives 2.
    // This holds for a positive divisor; zero throws ArithmeticException.
    val remainder = value % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

fun matchRegion(text: String, thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    return if (!ignoreCase) text.regionMatches(thisOffset, other, otherOffset, length)
    else text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
}

fun String.startsWithPrefix(prefix: String, ignoreCase: Boolean = false): Boolean {
    return if (!ignoreCase) startsWith(prefix) else matchRegion(this, 0, prefix, 0, prefix.length, ignoreCase)
}

fun checkRadixRange(radix: Int): Int {
    if (2 > radix || 36 < radix) {
        throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
    }
    return radix
}

fun coerceInRange(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                + " is less than minimum " + minimumValue + ".")
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Some characters have upper-case forms that differ while their lower-case forms agree, so
    // both cases are tried.
    if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
        return true
    }
    return Character.toLowerCase(first) == Character.toLowerCase(second)
}

fun <T> resumeDispatchedTask(task: b.a.w<in T>, delegate: Continuation<T>, useMode: Boolean) {
    val state = task.h()
    val exception = task.d(state)
    @Suppress("UNCHECKED_CAST")
    val result = if (exception != null) Result.failure<T>(exception) else Result.success(task.e(state) as T)
    if (useMode) {
        val dispatchedContinuation = delegate as b.a.a.f_2<T>
        val context = dispatchedContinuation.c()
        val oldValue = b.a.a.a.b(context, dispatchedContinuation.j)
        try {
            dispatchedContinuation.l.resumeWith(result)
        } finally {
            // The value saved before resuming is passed back in finally, even when resumeWith
            // throws.
            b.a.a.a.a(context, oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}

fun systemPropertyLong(propertyName: String,
                       defaultValue: Long,
                       minValue: Long = 1L,
                       maxValue: Long = Long.MAX_VALUE): Long {
    // A missing property gives the default with no range check. A value that is not a number, or
    // lies outside minValue..maxValue, throws; with the default minimum, "0" is rejected.
    val value = b.a.a.q.a(propertyName) ?: return defaultValue
    val parsedValue = value.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
    if (minValue > parsedValue || maxValue < parsedValue) {
        throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsedValue'")
    }
    return parsedValue
}

/**
 * The range is checked as Long before toInt, and both bounds come from Int, so the result always
 * fits.
 */
fun systemPropertyInt(propertyName: String,
                      defaultValue: Int,
                      minValue: Int = 1,
                      maxValue: Int = Int.MAX_VALUE): Int =
        systemPropertyLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

fun simpleClassName(value: Any): String = value.javaClass.simpleName

fun hexIdentity(value: Any?): String = Integer.toHexString(System.identityHashCode(value))

fun toDebugString(continuation: Continuation<*>): String {
    if (continuation is b.a.a.f_2<*>) {
        return continuation.toString()
    }
    // If toString itself throws, the class name with the identity hash is used instead.
    val result = runCatching { continuation.toString() + "@" + hexIdentity(continuation) }
    return if (result.exceptionOrNull() != null) {
        continuation.javaClass.name + "@" + hexIdentity(continuation)
    } else {
        result.getOrThrow()
    }
}

fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2
