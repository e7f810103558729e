/*
 * Contract for reminders: two scheduling calls plus a readable and writable show state.
 */
package com.garvedex.abook.domain.use_case.interactor.notifications

import androidx.lifecycle.LiveData

/**
 * Reminder notifications, shown only while the user allows them (the settings switch).
 */
interface NotificationsUseCase {
    /** Called at every app start: counts the launch and schedules the "come back" reminder. */
    fun sendInitNotification()

    /** Schedules a reminder to go on with the book the user started. */
    fun sendBookNotification(bookId: Long, title: String)

    /**
     * The on/off state as LiveData, for a switch to observe.
     */
    fun getShowState(): LiveData<Boolean>

    /**
     * Saves the new choice and updates the observed state.
     */
    fun updateShowState(show: Boolean)
}
