/*
 * Extensions on FragmentManager that each open a transaction, change one container and commit.
 * commit schedules the change rather than running it at once, and it throws if called after the
 * host has saved its state.
 */
package com.garvedex.abook.presentation.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * No back stack entry is made, so back does not restore the replaced fragment.
 */
fun FragmentManager.replace(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).commit()
}

/**
 * Back pops this entry and brings the replaced fragment back.
 */
fun FragmentManager.replaceWithBackStack(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
}

/**
 * The current fragment stays in the container under the new one. Back removes only the added
 * fragment.
 */
fun FragmentManager.addWithBackStack(containerId: Int, fragment: Fragment) {
    beginTransaction().add(containerId, fragment).addToBackStack(null).commit()
}

/**
 * Replaces the container's fragment and leaves the back stack as it is.
 */
fun FragmentManager.replaceWithoutBackStack(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).disallowAddToBackStack().commit()
}
