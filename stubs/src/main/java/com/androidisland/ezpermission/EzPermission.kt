/*
 * Stand-in for EzPermission (com.github.FarshadTahmasbi:EzPermission, served only from JitPack): the
 * members the app calls. Permissions already held are reported at once; the others are asked for
 * through a headless fragment, whose result is split into granted, denied and permanently denied
 * (denied with "don't ask again", i.e. no rationale to show any more).
 */
package com.androidisland.ezpermission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

typealias PermissionResult = (granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit

class EzPermission private constructor(private val activity: FragmentActivity) {

    fun permissions(vararg permissions: String) = Request(activity, permissions.toSet())

    class Request internal constructor(private val activity: FragmentActivity, private val permissions: Set<String>) {
        fun request(callback: PermissionResult) {
            val (held, missing) = permissions.partition {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                callback(held.toSet(), emptySet(), emptySet())
                return
            }
            val fragment = RequestFragment()
            fragment.arguments = Bundle().apply { putStringArray(ARG_PERMISSIONS, missing.toTypedArray()) }
            fragment.callback = { granted, denied, permanentlyDenied -> callback(granted + held, denied, permanentlyDenied) }
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
    }

    /** Asks for its permissions once added and removes itself when the answer comes. */
    class RequestFragment : Fragment() {
        internal var callback: PermissionResult? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(requireArguments().getStringArray(ARG_PERMISSIONS) ?: emptyArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = mutableSetOf<String>()
            val denied = mutableSetOf<String>()
            val permanentlyDenied = mutableSetOf<String>()
            permissions.forEachIndexed { i, permission ->
                when {
                    grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED -> granted += permission
                    @Suppress("DEPRECATION") shouldShowRequestPermissionRationale(permission) -> denied += permission
                    else -> { denied += permission; permanentlyDenied += permission }
                }
            }
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            callback?.invoke(granted, denied, permanentlyDenied)
        }
    }

    companion object {
        private const val TAG = "ez_permission_request"
        private const val ARG_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 4021

        @JvmStatic
        fun with(activity: FragmentActivity) = EzPermission(activity)
    }
}
