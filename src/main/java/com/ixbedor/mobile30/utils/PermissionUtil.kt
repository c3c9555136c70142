/*
 * Maps the app's permission groups to Android runtime permissions, requests only the ones not yet
 * granted, and turns the system's answer back into a group value for a callback supplied by the
 * caller. requestPermission starts the flow. The activity's permission result then goes through
 * onRequestPermissionsResult, which reports any denial as NONE and shows a snackbar.
 */
package com.ixbedor.mobile30.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.resources2.R
import com.google.android.material.snackbar.Snackbar
import app.dialogs.AlertDialogHelper as DialogUtils

object PermissionUtil {
    /**
     * NONE maps to no permissions and is also the value reported back when any permission is
     * denied.
     */
    enum class Permissions {
        PUSH_NOTIFICATION,
        STORAGE,
        CAMERA,
        NONE
    }

    private val notificationPermissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    private fun getPermissionsFor(permissions: Permissions): Array<String> {
        val permissionList = when (permissions.name) {
            Permissions.PUSH_NOTIFICATION.name -> {
                // The notification permission is requested only above API level S_V2, that is from
                // API 33. Older versions get an empty array, so requestPermission returns true at
                // once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) notificationPermissions else arrayOf()
            }
            Permissions.STORAGE.name -> storagePermissions
            Permissions.CAMERA.name -> cameraPermissions
            else -> arrayOf()
        }
        return permissionList
    }

    /**
     * Returns true when nothing needs to be asked, because every mapped permission is already
     * granted or the group maps to none. Returns false after it opens the system dialog, whose
     * answer comes back later and asynchronously.
     */
    fun requestPermission(activity: AppCompatActivity, permissions: Permissions): Boolean {
        val permissionToRequest = getPermissionsFor(permissions)
        val finalPermissionsList = mutableListOf<String>()

        // Request Permissions throw compatibility
        permissionToRequest.forEach {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                finalPermissionsList.add(it)
            }
        }

        if (finalPermissionsList.isNotEmpty()) {
            // 2222 is the request code that comes back in the activity's result callback.
            ActivityCompat.requestPermissions(
                activity,
                finalPermissionsList.toTypedArray(),
                2222
            )
        }

        return finalPermissionsList.isEmpty()
    }

    fun onRequestPermissionsResult(
        activity: AppCompatActivity,
        permissions: Array<String>,
        grantResults: IntArray,
        view: FrameLayout,
        permissionStatus: (permission: Permissions) -> Unit,
    ) {
        // Callback for Removed/Denied permissions from user
        val deniedPermissions: MutableList<String> = mutableListOf()
        // grantResults and permissions are parallel arrays, so the index gives the name of each
        // refused permission.
        grantResults.forEachIndexed { index, i ->
            if (i != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[index])
            }
        }

        if (deniedPermissions.isNotEmpty()) {
            permissionStatus(Permissions.NONE)
            DialogUtils.makeStyledSnackbar(
                view,
                activity.getString(R.string.permission_denied),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            // Branches are tried in order, so a result that has both camera and storage
            // permissions reports only CAMERA. If no listed permission matches, for example when
            // the arrays are empty, the callback is never called.
            when {
                permissions.contains(Manifest.permission.CAMERA) -> {
                    permissionStatus(Permissions.CAMERA)
                }
                permissions.contains(Manifest.permission.READ_MEDIA_IMAGES) -> {
                    // On Build >= Android 13
                    permissionStatus(Permissions.STORAGE)
                }
                permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                    permissionStatus(Permissions.STORAGE)
                }

                permissions.contains(Manifest.permission.POST_NOTIFICATIONS) -> {
                    permissionStatus(Permissions.PUSH_NOTIFICATION)
                }
            }
        }
    }
}
