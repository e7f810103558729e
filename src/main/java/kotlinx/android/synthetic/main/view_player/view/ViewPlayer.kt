/*
 * Extension properties give typed access to the player layout's child views. Each read calls
 * findViewById on the receiver and casts to the declared type, with nothing cached between reads.
 */
package kotlinx.android.synthetic.main.view_player.view

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.garvedex.abook.views.player_view.ActionButtonsView
import com.garvedex.abook.views.player_view.PlayerButtonsView
import com.garvedex.abook.views.player_view.R
import com.garvedex.abook.views.swipe_picker.SwipePicker

/*
 * Stand-in for the Kotlin Android Extensions accessors of layout view_player (the plugin does not
 * run in this build): each property looks its view up by id. Like the plugin's, they give null
 * (not an exception) before the layout is inflated.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

/**
 * findViewById searches the receiver and its descendants, so read these from the player's root. A
 * view whose type differs from the declared one fails with ClassCastException when read.
 */
val View.sbProgress: SeekBar get() = find(R.id.sbProgress)
val View.tvTrackName: TextView get() = find(R.id.tvTrackName)
val View.btShowTrackList: View get() = find(R.id.btShowTrackList)
val View.actionButtons: ActionButtonsView get() = find(R.id.actionButtons)
val View.playerButtons: PlayerButtonsView get() = find(R.id.playerButtons)
val View.speedPicker: SwipePicker get() = find(R.id.speedPicker)
val View.tvTimePassed: TextView get() = find(R.id.tvTimePassed)
val View.tvTimeLeft: TextView get() = find(R.id.tvTimeLeft)
