/*
 * Gathers server settings, session state, device and network readings and optional alarms into one
 * registration payload when the object is built, then serializes it on demand. The init block
 * reads these sources once, so most fields reflect the moment of construction, while toXml stamps
 * a fresh message ID and GMT timestamp on every call. toXml writes the fields in a fixed order,
 * calling buildStateForHost for each configured server and formatDate for timestamps.
 * encodeMessage calls toXml, scrambles the bytes with an 8-bit shift register seeded per call,
 * passes them through k.a.a.d and frames the text between control characters.
 */
package app.mmp.registration

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import app.di.component.AppComponent

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import org.simpleframework.xml.Default
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import se.dravavia.android.network.outgoing.payload.Post
import se.dravavia.utforarapp.TESApp
import se.dravavia.utforarapp.data.ApplicationSettings
import se.dravavia.utforarapp.data.models.Alarm
import se.dravavia.utforarapp.tesrest.tes.UrlUtil
import se.dravavia.utforarapp.tesrest.tes.connection.Connection
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.LoggedIn
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState
import timber.log.Timber

/**
 * This class represents the actual POST-request to the MMP server.
 */
@Root(name = "MmpRegToken")
@Default
class MmpRegistrationPost(
        context: Context, event: MmpEvent, alarms: List<Alarm>?, connectionStates: List<ConnectionState>
) : Post() {
    /**
     * Fixed value written into the AppType element; no setting changes it.
     */
    val appType: String = "ANDROID-TESApp"

    /**
     * Marks the token optional for Simple XML serialization, so a null token does not make that
     * serializer fail.
     */
    @Element(required = false)
    val fcmToken: String?

    val primaryAddress: String?
    val primaryPort: Int
    /**
     * Enum constant name of the configured transport, read in init; secondaryTransport is filled
     * the same way.
     */
    val primaryTransport: String?
    val secondaryAddress: String?
    val secondaryPort: Int
    val secondaryTransport: String?

    val connectionType: String?
    val phoneNumber: String?

    val userName: String?
    val loggedIn: Boolean

    /**
     * UtforarApp's AppVersion
     */
    val appVersion: String

    val manufacturer: String = Build.MANUFACTURER
    val phoneModel: String = Build.MODEL
    /**
     * Numeric API level written to Sdk, while osVersion holds the release string.
     */
    val sdkVersion: Int = Build.VERSION.SDK_INT
    val osVersion: String
    val deviceId: String
    /**
     * Null when READ_PHONE_STATE is not granted at construction time.
     */
    val imsi: String?

    val features: List<String>?
    val alarms: List<Alarm>?

    val event: MmpEvent
    /**
     * Shared by formatDate and the TimeReceivedInApp element; init switches it to GMT, so every
     * timestamp in the XML is 14 digits from year to second in GMT.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
    var availableMemory: Long = 0

    /**
     * Read on every call of buildStateForHost and isAllDisconnected, so replacing the list after
     * construction changes what later toXml calls write.
     */
    var connectionStates: List<ConnectionState>

    val networkOperator: String?
    val signalStrength: Int
    /**
     * Initial cell value is -1 when no cell is read; the Wi-Fi value comes straight from the
     * current connection info.
     */
    val wifiSignalStrength: Int

    /**
     * Every val must be assigned exactly once in this block, which Kotlin enforces, so a new field
     * needs its assignment here.
     */
    init {
        // Each cast throws ClassCastException if TESApp.appComponent is not an AppComponent.
        val applicationSettings: ApplicationSettings = (TESApp.appComponent as AppComponent).applicationSettings
        val sessionState = (TESApp.appComponent as AppComponent).sessionState
        val workerProvider = (TESApp.appComponent as AppComponent).workerProvider

        // Application context used for the permission checks below.
        val app = context.applicationContext
        val telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        fcmToken = applicationSettings.fcmToken
        primaryAddress = applicationSettings.primaryAddress
        primaryPort = applicationSettings.primaryPort
        primaryTransport = applicationSettings.primaryTransport.name
        secondaryAddress = applicationSettings.secondaryAddress
        secondaryPort = applicationSettings.secondaryPort
        secondaryTransport = applicationSettings.secondaryTransport.name

        // activeNetworkInfo is null when there is no default network; that case and a network that
        // is neither connected nor connecting give an empty string, otherwise the type name such
        // as WIFI or MOBILE.
        val networkInfo = connectivityManager.activeNetworkInfo
        connectionType = if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            ""
        } else {
            networkInfo.getTypeName()
        }

        phoneNumber = applicationSettings.phoneNumber

        userName = sessionState.getUsername()
        // loggedIn comes from hasSession, independently of whether getUsername returned a value.
        loggedIn = sessionState.hasSession()

        // Fixed version string used by toXml and toString, not read from the installed package.
        appVersion = "1.0.2"
        osVersion = Build.VERSION.RELEASE
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        // Without the permission the getter is never called and the field stays null.
        imsi = if (ContextCompat.checkSelfPermission(app, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyManager.getSimSerialNumber()
        } else {
            null
        }

        // A null list makes toXml omit the Features element; an empty list gives an empty one.
        features = workerProvider.enabledFeatureNames
        this.alarms = alarms
        this.event = event

        // Set before any formatting can happen, so formatDate and the raw TimeReceivedInApp value
        // both come out in GMT.
        dateFormat.timeZone = TimeZone.getTimeZone("Etc/GMT")

        // Get system information.
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is in bytes; integer division by 1048576 (1024 squared) truncates, e.g.
        // 1,610,612,736 bytes gives 1536 and 1,048,575 gives 0.
        availableMemory = memoryInfo.availMem / 1048576L // MB

        this.connectionStates = connectionStates

        networkOperator = telephonyManager.getNetworkOperatorName()

        // Check if we have permission to coarse location
        val hasLocationFineAccess = ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // Signal strength in dBm of the last GSM, LTE or CDMA cell; -1 when unknown
        var signalStrength = -1
        // Without coarse location permission the cell list is never queried and the value stays
        // -1.
        if (hasLocationFineAccess) {
            // getAllCellInfo can return null, handled below; each matching entry overwrites the
            // value, so cells GSM at -85 then LTE at -100 give -100.
            val cellInfos = telephonyManager.getAllCellInfo()
            if (cellInfos != null) {
                for (signalInfo in cellInfos) {
                    if (signalInfo is CellInfoGsm) {
                        signalStrength = signalInfo.getCellSignalStrength().getDbm()
                    } else if (signalInfo is CellInfoLte) {
                        signalStrength = signalInfo.getCellSignalStrength().getDbm()
                    } else if (signalInfo is CellInfoCdma) {
                        signalStrength = signalInfo.getCellSignalStrength().getDbm()
                    } else {
                        // Other cell types are only logged and keep the value from earlier
                        // entries.
                        Timber.d("NetworkType not relevant")
                    }
                }
            }
        }
        this.signalStrength = signalStrength

        val connectionInfo = wifiManager.getConnectionInfo()
        // Read whether or not Wi-Fi is connected; the value is whatever the current connection
        // info reports.
        wifiSignalStrength = connectionInfo.rssi
    }

    /**
     * Constant 20000 handed to the Post base class.
     */
    override fun getTimeout(): Int {
        return 20000
    }

    /**
     * Returns 0, so Post is given no retries for this request.
     */
    override fun maxRetry(): Int {
        return 0
    }

    /**
     * Returns State elements for the server whose address equals host, or an empty string when no
     * state matches or the match is neither LoggedIn nor LoggedOutConnectionState.
     */
    fun buildStateForHost(host: String): String {
        val sb = StringBuilder()

        // Compares host with the host name UrlUtil takes from each state's URL; find keeps the
        // first match, so duplicate hosts use the earliest state in the list.
        val connectionState = connectionStates.find { host == UrlUtil.getHostName(it.configuration.getUrl()) }

        if (connectionState != null) {
            if (connectionState is LoggedIn) {
                // IsConnected is true only when the remote state is the CONNECTED constant,
                // compared by identity; GUID is the state's dM80Uuid.
                sb.append(
                        "<State>" + "LoggedIn" + "</State>" + "<GUID>" + connectionState.dM80Uuid + "</GUID>" + "<IsConnected>" + (connectionState.connectionToRemoteState === Connection.ConnectionToRemoteState.CONNECTED) + "</IsConnected>"
                )
            } else if (connectionState is LoggedOutConnectionState) {
                sb.append("<State>").append("LoggedOut").append("</State>")
            }
        }
        return sb.toString()
    }

    /**
     * Null gives an empty string, so an optional alarm time yields an empty element.
     */
    fun formatDate(date: Date?): String {
        return if (date != null) {
            dateFormat.format(date)
        } else ""
    }

    /**
     * Scrambles the XML with a bit sequence seeded by a random value, Base64-encodes the result
     * and wraps it between STX and ETX.
     */
    fun encodeMessage(): String? {
        var xorOut = ByteArray(0)
        var b64: String? = null

        try {
            // Bytes of a fresh toXml call, so each encoding carries its own message ID and
            // timestamp.
            val xmlInBytes = this.toXml().toByteArray(charset("UTF-8"))

            // Seed is 0 through 254 from a Random seeded with the current time; it is also the
            // register's starting state.
            var LfG = Random(System.currentTimeMillis()).nextInt(255)

            xorOut = ByteArray(xmlInBytes.size + 2)

            // The first two output bytes carry the seed split into nibbles, so a reader can
            // rebuild the register: seed 165 gives 10 and 5.
            xorOut[0] = ((LfG shr 4) and 0xFF).toByte()
            xorOut[1] = ((LfG and 0x0F) and 0xFF).toByte()

            // The register is stepped eight times before each XOR, so even the first data byte
            // uses a stepped state rather than the seed.
            for (i in xmlInBytes.indices) {
                for (j in 0..7) {
                    // calculate parity bit
                    val maskLfG = 0x8E

                    // Each step masks the pre-shift value, shifts left, then XORs bits 7 down to 1
                    // of the masked value into the new lowest bit, appending their parity.
                    val tmpLfG = LfG and maskLfG
                    var bitPos = 128
                    // The shift is not masked inside the loop, so bits above the eighth pile up
                    // over the eight steps; the mask never selects them and the masking after the
                    // loop drops them.
                    LfG = LfG shl 1
                    for (k in 1..7) {
                        if (tmpLfG and bitPos != 0) {
                            LfG = LfG xor 1
                        }
                        bitPos = bitPos shr 1
                    }
                }
                // Keeps the register at 8 bits; this value is XORed into the byte and carried on
                // to the next byte.
                LfG = LfG and 0xFF
                // Kotlin bytes are signed, but XOR and masking give the same 8 bits as unsigned
                // values; data starts at offset 2, after the header.
                xorOut[i + 2] = ((xmlInBytes[i].toInt() xor LfG) and 0xFF).toByte()
            }

            try {
                b64 = k.a.a.d(xorOut, 0, xorOut.size, 0)
            } catch (ioe: IOException) {
                // b64 stays null
            }
            val str = ""
            // The empty str starts a String concatenation, so the Char control codes are appended
            // as text.
            b64 = str + '\u0002' + b64 + '\u0003'
        } catch (upe: UnsupportedEncodingException) {
            // With this exception b64 was never assigned, so the method returns null.
            Timber.e(upe, "Error encoding the message")
        }

        return b64
    }

    /**
     * Concatenates all fields and returns a string representation of the object.
     *
     * @return XML-text with the objects fields in.
     */
    fun toXml(): String {

        // New Random per call, so MessageID is 1 to 1000 and can repeat between posts.
        val random = Random()

        val sb = StringBuilder()
        sb.append("<?xml version=\"1.0\"?>")
        sb.append("<Post>")

        // Header part
        sb.append("<MessageID>")
        sb.append(random.nextInt(1000) + 1)
        sb.append("</MessageID>")
        sb.append("<DateTime>")
        // Time of this call, not of construction.
        sb.append(formatDate(Date()))
        sb.append("</DateTime>")
        sb.append("<MmpEvent>")
        // Appends the enum constant name, e.g. LOGIN.
        sb.append(event)
        sb.append("</MmpEvent>")

        // *** DATA PART ***
        sb.append("<Data>")
        sb.append("<MmpRegToken>")
        // AppType
        sb.append("<AppType>").append(appType).append("</AppType>")
        // AppVersion
        sb.append("<AppVersion>").append(appVersion).append("</AppVersion>")
        // Connection type
        sb.append("<ConnectionType>").append(connectionType).append("</ConnectionType>")
        // Logged in
        sb.append("<LoggedIn>").append(loggedIn).append("</LoggedIn>")
        // Username
        sb.append("<UserName>").append(userName).append("</UserName>")
        // Token
        sb.append("<Token>").append(fcmToken).append("</Token>").append("</MmpRegToken>")

        sb.append("<ServerInfo>")
        // The !! assertions throw NullPointerException for a null address; an empty address omits
        // that Server element, so ServerInfo can end up empty.
        if (!primaryAddress!!.isEmpty()) {
            // Server primary
            sb.append("<Server>").append("<Type>").append("Primary").append("</Type>")
            sb.append("<Address>")
            sb.append(primaryAddress).append("</Address>").append("<Port>")
            sb.append(primaryPort)
            sb.append("</Port>")
            sb.append("<Transport>")
            sb.append(primaryTransport)
            sb.append("</Transport>")

            // Adds State elements only when a connection state's URL host matches this address.
            sb.append(buildStateForHost(primaryAddress))

            sb.append("</Server>")
        }
        // Server secondary
        if (!secondaryAddress!!.isEmpty()) {
            sb.append("<Server>").append("<Type>").append("Secondary").append("</Type>")
            sb.append("<Address>")
            sb.append(secondaryAddress).append("</Address>").append("<Port>")
            sb.append(secondaryPort)
            sb.append("</Port>")
            sb.append("<Transport>")
            sb.append(secondaryTransport)
            sb.append("</Transport>")

            sb.append(buildStateForHost(secondaryAddress))

            sb.append("</Server>")
        }
        sb.append("</ServerInfo>").append("<DeviceInfo>").append("<Manufacturer>")
        sb.append(manufacturer).append("</Manufacturer>").append("<PhoneModel>")
        sb.append(phoneModel).append("</PhoneModel>").append("<PhoneNumber>")
        sb.append(phoneNumber).append("</PhoneNumber>").append("<OsVersion>")
        sb.append(osVersion).append("</OsVersion>").append("<AvailableMemory>")
        sb.append(availableMemory)
        // Written as the number followed by MB, e.g. 1536MB.
        sb.append("MB")
        sb.append("</AvailableMemory>")
        sb.append("<Sdk>")
        sb.append(sdkVersion)
        sb.append("</Sdk>")
        sb.append("<DeviceId>")
        sb.append(deviceId).append("</DeviceId>").append("<Imsi>")
        // Empty when the phone state permission is missing.
        sb.append(imsi.orEmpty()).append("</Imsi>").append("<Operator>")
        // Operator name
        sb.append(networkOperator).append("</Operator>").append("<SignalStrength>")

        // Signal strength
        sb.append(signalStrength)
        sb.append("</SignalStrength>")
        sb.append("<WifiSignalStrength>")
        sb.append(wifiSignalStrength)
        sb.append("</WifiSignalStrength>")

        // End device info
        sb.append("</DeviceInfo>")

        // Features
        if (features != null) {
            sb.append("<Features>")
            if (!features.isEmpty()) {
                for (f in features) {
                    sb.append("<Feature>").append(f).append("</Feature>")
                }
            }
            sb.append("</Features>")
        }

        // Alarms
        if (alarms != null) {
            // As with features, a null list omits Alarms while an empty list writes an empty
            // element.
            sb.append("<Alarms>")
            if (!alarms.isEmpty()) {
                for (alarm in alarms) {
                    // Each alarm is built in its own builder, and all its times use the shared GMT
                    // dateFormat.
                    val alarmXml = StringBuilder()
                    alarmXml.append("<Alarm>").append("<TimeReceived>")
                    alarmXml.append(formatDate(alarm.timeReceived))
                    alarmXml.append("</TimeReceived>")
                    alarmXml.append("<TimeReceivedInApp>")
                    alarmXml.append(dateFormat.format(alarm.timeReceivedInApp)) // Use raw value here
                    alarmXml.append("</TimeReceivedInApp>")
                    alarmXml.append("<TimeAcknowledged>")
                    alarmXml.append(formatDate(alarm.timeAcknowledged))
                    alarmXml.append("</TimeAcknowledged>")
                    alarmXml.append("<TimePresence>")
                    alarmXml.append(formatDate(alarm.timePresence))
                    alarmXml.append("</TimePresence>")
                    alarmXml.append("<Code>")
                    alarmXml.append(alarm.code)
                    alarmXml.append("</Code>")
                    alarmXml.append("<TypeDescription>")
                    alarmXml.append(alarm.typeDescription)
                    alarmXml.append("</TypeDescription>")
                    alarmXml.append("<Status>")
                    alarmXml.append(alarm.status)
                    alarmXml.append("</Status>")
                    alarmXml.append("<Dm80Uuid>")
                    alarmXml.append(alarm.dm80Uuid)
                    alarmXml.append("</Dm80Uuid>")
                    alarmXml.append("</Alarm>")

                    sb.append(alarmXml.toString())
                }
            }
            sb.append("</Alarms>")
        }

        sb.append("</Data>").append("</Post>")

        return sb.toString()
    }

    /**
     * Also true for an empty list; returns false at the first state whose remote state is
     * CONNECTED, compared by identity.
     */
    fun isAllDisconnected(): Boolean {
        for (connectionState in connectionStates) {
            if (connectionState.connectionToRemoteState === Connection.ConnectionToRemoteState.CONNECTED) {
                return false
            }
        }
        return true
    }

    /**
     * Shows only token, primary address, phone number, user name, login flag and version; ports,
     * device data, features and alarms are left out, and AppNameAndVersion holds only appVersion.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("MmpRegistrationPost{")
        sb.append("Token='").append(fcmToken).append('\'')
        sb.append(", PrimaryAddress='").append(primaryAddress).append('\'')
        sb.append(", PhoneNumber='").append(phoneNumber).append('\'')
        sb.append(", UserName='").append(userName).append('\'')
        sb.append(", LoggedIn=")
        sb.append(loggedIn)
        sb.append(", AppNameAndVersion='").append(appVersion).append('\'')
        sb.append('}')

        return sb.toString()
    }
}
