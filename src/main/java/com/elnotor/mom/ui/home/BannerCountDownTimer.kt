/*
 * Shows a banner countdown refreshed once a second. Each tick recomputes the time left to
 * targetDate from the current clock, not from the timer's own remaining time, and fills three
 * value views and their labels. On finish it zeroes the values and, when isStartDate is set,
 * passes the start and end dates and the same views to the fragment's runTimer.
 */
package com.elnotor.mom.ui.home

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import com.elnotor.mom.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * millisInFuture only decides when onFinish fires; the digits shown come from targetDate, so the
 * two can disagree.
 */
class BannerCountDownTimer(
    private val nowDateFormat: SimpleDateFormat,
    private val parseDateFormat: SimpleDateFormat,
    private val targetDate: Date,
    private val t1Label: TextView,
    private val fragment: HomeFragment,
    private val t2Label: TextView,
    private val t3Label: TextView,
    private val t1: TextView,
    private val t2: TextView,
    private val t3: TextView,
    private val isStartDate: Boolean,
    private val startDate: Date,
    private val startTimerLabel: String,
    private val endDate: Date,
    private val endTimerLabel: String,
    private val offerLabel: TextView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        // Formatting the clock and parsing the text back drops any field the patterns leave out;
        // parse throws ParseException if the text does not match.
        val timestamp = (nowDateFormat.format(Calendar.getInstance().time))
        val parseDate: Date = parseDateFormat.parse(timestamp)

        val diff = targetDate.time - parseDate.time
        // For example, diff 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1,
        // seconds 90061 % 60 = 1.
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60 % 60

        // Once the target is at least a second past, the parts turn negative; only the digits are
        // zeroed, and the labels keep their last text.
        if (seconds < 0 || minutes < 0 || hours < 0 || days < 0) {
            t1.text = "00"
            t2.text = "00"
            t3.text = "00"
        } else {
            // With a day or more left it shows days, hours and minutes; under a day it shows
            // hours, minutes and seconds.
            if (days > 0) {
                t1Label.text = fragment.getString(R.string.days)
                t2Label.text = fragment.getString(R.string.hours)
                t3Label.text = fragment.getString(R.string.mins)
                t1.text = days.toString().padStart(2, '0')
                t2.text = hours.toString().padStart(2, '0')
                t3.text = minutes.toString().padStart(2, '0')
            } else {
                t1Label.text = fragment.getString(R.string.hours)
                t2Label.text = fragment.getString(R.string.mins)
                t3Label.text = fragment.getString(R.string.secs)
                t1.text = hours.toString().padStart(2, '0')
                t2.text = minutes.toString().padStart(2, '0')
                t3.text = seconds.toString().padStart(2, '0')
            }
        }

    }


    override fun onFinish() {
        Log.e("TIMER_BANNER", "/////////////TIMER END/////////////")
        t1.text = "00"
        t2.text = "00"
        t3.text = "00"

        if (isStartDate) {
            fragment.runTimer(
                startDate,
                startTimerLabel,
                endDate,
                endTimerLabel,
                offerLabel,
                t1Label,
                t2Label,
                t3Label,
                t1,
                t2,
                t3,
                false
            )
        }

    }
}
