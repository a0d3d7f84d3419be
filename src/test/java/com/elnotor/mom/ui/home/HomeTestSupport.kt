package com.elnotor.mom.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.splash.SplashActivity
import com.pixplicity.easyprefs.library.Prefs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper, moving its clock on, until the condition holds (screens wait on delays and requests). */
fun settleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The app's own start: the splash with a saved guest or customer session, then the Home it opens. */
fun startHome(rule: BackendRule, customerToken: String? = null, link: String? = null): HomeActivity =
    startHomeController(rule, customerToken, link).get()

fun startHomeController(rule: BackendRule, customerToken: String? = null, link: String? = null): ActivityController<HomeActivity> {
    // Activities get a display-bound context (the home screens read requireActivity().display on API 30+)
    System.setProperty("robolectric.createActivityContexts", "true")
    Prefs.putString("STORE_CONFIG", "{\"id\":1}")
    if (customerToken == null) {
        Prefs.putBoolean("GUEST_USER", true)
    } else {
        rule.shop.customerTokens[customerToken] = rule.shop.customers[0].id
        Prefs.putString("AUTH_TOKEN", customerToken)
    }
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    var next: Intent? = null
    settleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
    link?.let { next!!.data = Uri.parse(it) }
    return Robolectric.buildActivity(HomeActivity::class.java, next).setup()
}

val HomeActivity.destination: Int? get() = activityNavController.currentDestination?.id

val HomeActivity.screen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

/** Lets the main looper run what is due now. */
fun settle() = shadowOf(Looper.getMainLooper()).idle()

/** Whether a user can see the view: shown, and laid out with a size, as is each view around it. */
fun View?.seen(): Boolean =
    this != null && isShown && generateSequence(this) { it.parent as? View }.all { it.width > 0 && it.height > 0 }

/**
 * Checks that the screen shows the view where a user can see and tap it (performClick taps a view of any size, and a
 * text of width 0 can't be read).
 */
fun View.assertShown(): View {
    if (isLayoutRequested || width == 0 || height == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    check(seen()) {
        val name = runCatching { resources.getResourceEntryName(id) }.getOrElse { javaClass.simpleName }
        "$name is not shown with a size (${width}x$height, shown: $isShown)"
    }
    return this
}

/** Taps the view as a user can and lets the main looper run what the tap started (navigation commits there). */
fun View.tap() {
    assertShown().performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types into a field that the screen shows. */
fun TextView.type(text: String) {
    assertShown()
    setText(text)
}

/** Whether the list has laid out the row; if not, scrolls to it as a user would. */
fun RecyclerView.shows(position: Int): Boolean {
    if (findViewHolderForAdapterPosition(position) == null) scrollToPosition(position)
    return findViewHolderForAdapterPosition(position) != null
}

/** Waits until the list shows the row, then taps it. */
fun RecyclerView.tapRow(position: Int, child: Int? = null) {
    settleUntil { shows(position) }
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (child == null) row else row.findViewById<View>(child)).tap()
}

/** Text of the alert banner the screen shows (showAlert), or null. */
fun HomeActivity.alertText(): String? {
    val banner = findViewById<ViewGroup>(android.R.id.content).findViewWithTag<ViewGroup>("alerter") ?: return null
    return (0 until banner.childCount).map { (banner.getChildAt(it) as TextView).text }.joinToString("\n")
}
