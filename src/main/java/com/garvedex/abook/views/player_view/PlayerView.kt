/*
 * A compound audio-player control that inflates its own layout in init, wires its child widgets to
 * a PlayerViewAdapter in onFinishInflate, and mirrors the adapter's LiveData streams back into
 * those widgets. Assigning pvAdapter subscribes to every stream the view displays. The latest time
 * and duration are cached in fields so the elapsed and remaining labels can be rebuilt whenever
 * either one changes. The seek bar works in percent, and the chosen playback speed is saved in
 * shared preferences and replayed at startup.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.garvedex.abook.core.presentation.getSharedPreff
import com.garvedex.abook.core.presentation.putFloat
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.views.swipe_picker.PickListener
import com.garvedex.abook.views.swipe_picker.SwipePicker
import kotlinx.android.synthetic.main.view_player.view.*

class PlayerView @JvmOverloads constructor(context: Context
                                           , attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    // Lazy, so preferences are only opened once the speed picker first reads or writes them.
    private val sharedPreferences by lazy { context.getSharedPreff() }

    // Each assignment adds observeForever subscriptions on the new adapter's streams, so these
    // observers run even when no lifecycle owner is active.
    var pvAdapter: PlayerViewAdapter? = null
        set(value) {
            field = value

            // The guard skips writing a value the bar already shows. The !! throws if the stream
            // emits null.
            value?.progress?.observeForever(Observer {
                if (sbProgress?.progress != it) sbProgress?.progress = it!!
            })
            // Time and duration each recompute both labels, since the remaining time depends on
            // both.
            value?.time?.observeForever(Observer {
               this.time = it!!
                setTrackTimes()
            })
            value?.duration?.observeForever(Observer {
                this.duration = it!!
                setTrackTimes()
            })
            value?.trackTitle?.observeForever(Observer {
                tvTrackName?.text = it
            })

            value?.rateBookEnabled?.observeForever(Observer {
                if (!it!!) actionButtons.setRateBookEnabled()
                else actionButtons.setRateBookDisabled()
            })
        }

    // When set from XML in init, the layout is not inflated yet, so the ?. call on playerButtons
    // does nothing and the value only stays in the field.
    var pvPlaying: Boolean = false
        set(value) {
            field =  value
            playerButtons?.setPlaying(field)
        }

    private var duration: Long = 0
    private var time: Long = 0

    // Reads the pvPlaying attribute before inflating. Any failure is printed and the default stays
    // false.
    init {
        try {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView)
            pvPlaying = a.getBoolean(R.styleable.PlayerView_pvPlaying, false)
            a.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        View.inflate(context, R.layout.view_player, this)
    }

    // Child views exist only after inflation, so every listener is attached here rather than in
    // init.
    override fun onFinishInflate() {
        super.onFinishInflate()

        initActionButtons()
        initSpeedPicker()
        initPlayerButtons()
        initProgressBar()
        initTrackTitle()
    }

    private fun initTrackTitle() {
        tvTrackName.setOnClickListener { pvAdapter?.onPlayListClick() }
        btShowTrackList.setOnClickListener { pvAdapter?.onPlayListClick() }
    }

    private fun initProgressBar() {
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { }
            override fun onStartTrackingTouch(seekBar: SeekBar?) { }
            // The seek is sent only when the drag ends, not on every progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                try {
                    // Converts the 0–100 bar position into a time. For example, a duration of
                    // 200000 at progress 25 gives 200000 × 25 / 100 = 50000.
                    time = (duration.toFloat() * seekBar!!.progress.toLong() / 100).toLong()
                    pvAdapter?.seekTo(time)
                    setTrackTimes()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    private fun initPlayerButtons() {
        playerButtons.nextTrackClickListener = { pvAdapter?.onNextTrackClick() }
        playerButtons.replayLeftClickListener = { pvAdapter?.onReplayLeftClick() }
        playerButtons.replayRightClickListener = { pvAdapter?.onReplayRightClick() }
        playerButtons.prevTrackClickListener = { pvAdapter?.onPrevTrackClick() }
        playerButtons.playPauseClickListener = { pvAdapter?.onPlayPauseClick() }
    }

    private fun initSpeedPicker() {
        speedPicker.spPickListener = object: PickListener {
            override fun onPick(item: Float) {
                sharedPreferences.putFloat("key_player_speed", item)
                pvAdapter?.onSpeedChanged(item)
            }
        }
        // Replays the saved speed, defaulting to 1, through the same listener. It is written back
        // to preferences and passed to pvAdapter only if one is already set.
        speedPicker?.spPickListener?.onPick(sharedPreferences.getFloat("key_player_speed", 1f))
    }

    private fun initActionButtons() {
        actionButtons.bookmarkClickListener = { pvAdapter?.onBookmarkClick() }
        actionButtons.rateClickListener = { pvAdapter?.onRateBookClick() }
        actionButtons.playListClickListener = { pvAdapter?.onPlayListClick() }
        actionButtons.timerClickListener = { pvAdapter?.onTimerClick() }
        actionButtons.reportClickListener = { pvAdapter?.onReportBookClick() }
    }

    private fun setTrackTimes() {
        try {
            tvTimePassed.setTrackTime(time)
            // Remaining time is shown with a leading minus. For example, a duration of 60000 at
            // time 15000 shows "-" followed by 45000 formatted.
            val timeLeft = duration - time
            tvTimeLeft.setTrackTime(timeLeft, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun TextView.setTrackTime(time: Long, isNegative: Boolean = false) {
        // If formatting throws, the label is set to this empty string.
        var timeStr = ""
        try {
            timeStr = (if (isNegative) "-" else "") + TimeUtils.millisecondsToTime(time)
        } catch (e: Exception){
            e.printStackTrace()
        }
        text = timeStr
    }
}
