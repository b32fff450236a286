/*
 * Supplies the device and SIM details that LoginRequest.PhoneInfo asks for. They come from Android
 * secure settings, Build constants and the given TelephonyManager. A keyguard-lock check is read
 * from KeyguardManager on each call.
 */
package app.alarm.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import se.dravavia.android.network.outgoing.payload.requests.LoginRequest

/**
 * Silences the lint warning about reading hardware identifiers such as ANDROID_ID and the SIM
 * serial.
 */
@SuppressLint("HardwareIds")
open class DeviceInfo(
    @JvmField val context: Context,
    @JvmField val telephonyManager: TelephonyManager
): LoginRequest.PhoneInfo {
    fun isKeyguardLocked2(): Boolean {
        val keyguardManager = context
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        return keyguardManager.isKeyguardLocked
    }

    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver,
            Settings.Secure.ANDROID_ID)

    override fun getManufacturer(): String = Build.MANUFACTURER

    override fun getModel(): String = Build.MODEL

    override fun getSimOperatorName(): String? = telephonyManager.simOperatorName

    override fun getSimSerialNumber(): String? {

        // Without READ_PHONE_STATE, the serial is not requested, and an empty string is returned
        // instead.
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED) {
            telephonyManager.simSerialNumber
        } else ""
    }
}
