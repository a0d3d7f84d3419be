/*
 * Gathers app-wide Kotlin helpers for Android screens: starting activities with a JSON extra under
 * the key EXTRA and reading it back through Gson, toggling view visibility, building
 * MaterialDialog prompts, loading images with Coil, and formatting numbers and text. Repository
 * results travel as Flow<Resource<R>>: launchInBackGround runs a flow on Dispatchers.IO and posts
 * each value to a MutableLiveData, and handleResponse observes that LiveData, showing a progress
 * view while loading, passing success data to a callback and sending errors that carry a throwable
 * to ErrorResolver. Navigation results pass through back stack SavedStateHandles, written on the
 * previous entry and read on the current one.
 */
package com.elnotor.mom.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.vvalidator.form.Form
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elnotor.mom.R
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.response.AvailableFilter
import com.elnotor.mom.data.model.response.CustomAttribute
import com.elnotor.mom.di.NetworkModule
import com.elnotor.mom.exception.AppException
import com.elnotor.mom.exception.ErrorResolver
import com.elnotor.mom.ui.custom.ProgressItem
import com.pixplicity.easyprefs.library.Prefs
import com.tapadoo.alerter.Alerter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import net.kibotu.resourceextension.getResColor
import retrofit2.Response

/**
 * Resolves once to the simple name of the Java class behind Any, so every caller shares the same
 * tag whichever class it is used from.
 */
val TAG = Any::class.java.simpleName

@Suppress("NONE_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
inline fun <reified T> Context.navigate() {
    this.startActivity(Intent(this, T::class.java))
}

@Suppress("NONE_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
inline fun <reified T> Context.navigateWithExtra(extra: Any) {
    // Strings go into the extra unchanged and anything else is serialized with Gson, so a plain
    // string extra is read back with the non-generic getExtra rather than parsed.
    val json = if (extra is String) extra else extra.toJson()
    this.startActivity(Intent(this, T::class.java).putExtra("EXTRA", json))
}

@Suppress("NONE_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
inline fun <reified T> Activity.getExtra(): T? {
    return try {
        this.intent?.extras?.getString("EXTRA")?.fromJson<T>()
    } catch (e: Exception) {
        null
    }
}

@Suppress("NONE_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
inline fun <reified T> String.getJsonFromType(): T? {
    // The anonymous TypeToken subclass captures the full reified type, generic arguments included,
    // so Gson builds the nested element types too.
    return Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
}


fun Activity.getExtra(): String? {
    return try {
        this.intent?.extras?.getString("EXTRA")
    } catch (e: Exception) {
        null
    }
}

fun Activity.getIntExtra(): Int? {
    return try {

        // Bundle.getInt returns the -1 default both when the key is absent and when EXTRA holds
        // another type, such as the string that navigateWithExtra stores.
        this.intent?.extras?.getInt("EXTRA", -1)
    } catch (e: Exception) {
        null
    }
}

@Suppress("NONE_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
inline fun <reified T> Context.navigateClearStack() {
    val intent = Intent(this, T::class.java).apply {
        // CLEAR_TASK only takes effect together with NEW_TASK; the existing task is wiped, so Back
        // cannot return to the screens that were open before.
        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    this.startActivity(intent)
}

fun Any.toJson() = Gson().toJson(this)

@Suppress("NONE_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
inline fun <reified T> String.fromJson() = Gson().fromJson(this, T::class.java)


fun EditText.stringText(): String = this.text.toString()

/**
 * Falls back to an empty string when the layout has no inner EditText or its text is null.
 */
fun TextInputLayout.stringText(): String = this.editText?.text?.toString() ?: ""

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visible(status: Boolean) {
    // False hides with GONE, which also frees the layout space, not INVISIBLE.
    if (status) visible() else gone()
}

fun AppCompatActivity.materialDialog(
    message: String,
    title: String = "",
    positiveText: String,
    positiveClickListener: (MaterialDialog) -> Unit,
    negativeText: String,
    negativeClickListener: (MaterialDialog) -> Unit
): MaterialDialog {
    // The dialog is shown immediately and returned, so the caller can dismiss it later from inside
    // the button callbacks.
    val materialAlertDialog = MaterialDialog(this).cornerRadius(16f)
    // Binding to the activity lifecycle lets the library dismiss the dialog when the owner is
    // destroyed.
    materialAlertDialog.lifecycleOwner(this)
    if (title.isNotBlank()) {
        materialAlertDialog.title(text = title)
    }
    materialAlertDialog.message(text = message)
    materialAlertDialog.negativeButton(text = negativeText, click = negativeClickListener)
    materialAlertDialog.positiveButton(text = positiveText, click = positiveClickListener)
    // With auto-dismiss off, pressing a button does not close the dialog; each click listener must
    // call dismiss on the dialog it receives.
    materialAlertDialog.noAutoDismiss()
    materialAlertDialog.show()
    return materialAlertDialog
}

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) {
    // Fragments observe through viewLifecycleOwner so observers end with the fragment's view; this
    // must run while the view exists, since viewLifecycleOwner throws before onCreateView and
    // after onDestroyView.
    if (this is Fragment) {
        liveData.observe(viewLifecycleOwner) { body(it) }
    } else {
        liveData.observe(this) { body(it) }
    }

}

fun <T, L : LiveData<T>> LifecycleOwner.observeOnce(liveData: L, body: (T?) -> Unit) {
    // The forever observer is a one-shot trigger: at the first emission, which is immediate if the
    // LiveData already holds a value, it removes itself and registers a lifecycle-bound observer.
    liveData.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            liveData.removeObserver(this)
            if (this@observeOnce is Fragment) {
                // The new observer becomes active and receives the current value, then every later
                // value while the owner is active, so body sees the value that fired the trigger
                // through this observer.
                liveData.observe(this@observeOnce.viewLifecycleOwner) { body(it) }
            } else {
                liveData.observe(this@observeOnce) { body(it) }
            }
        }

    })


}

fun Fragment.materialDialog(
    message: String,
    title: String = "",
    positiveText: String,
    positiveClickListener: (MaterialDialog) -> Unit,
    negativeText: String,
    negativeClickListener: (MaterialDialog) -> Unit
): MaterialDialog? {
    // Returns null without showing anything when the fragment is not attached to a context.
    val context = this.context ?: return null
    val materialAlertDialog = MaterialDialog(context).cornerRadius(16f)
    materialAlertDialog.lifecycleOwner(this)
    if (title.isNotBlank()) {
        materialAlertDialog.title(text = title)
    }
    materialAlertDialog.message(text = message)
    materialAlertDialog.negativeButton(text = negativeText, click = negativeClickListener)
    materialAlertDialog.positiveButton(text = positiveText, click = positiveClickListener)
    materialAlertDialog.noAutoDismiss()
    materialAlertDialog.show()
    return materialAlertDialog
}

fun Fragment.materialDialog(
    message: String,
    title: String = "",
    positiveText: String = "ok",
    positiveClickListener: ((MaterialDialog) -> Unit)? = null
): MaterialDialog? {
    val context = this.context ?: return null
    val materialAlertDialog = MaterialDialog(context).cornerRadius(16f)
    materialAlertDialog.lifecycleOwner(this)
    if (title.isNotBlank()) {
        materialAlertDialog.title(text = title)
    }
    materialAlertDialog.message(text = message)
    // With a custom listener auto-dismiss is turned off and the listener must close the dialog;
    // without one the button simply dismisses it.
    if (positiveClickListener != null) {
        materialAlertDialog.positiveButton(text = positiveText, click = positiveClickListener)
        materialAlertDialog.noAutoDismiss()
    } else {
        materialAlertDialog.positiveButton(text = positiveText, click = { it.dismiss() })
    }
    materialAlertDialog.show()
    return materialAlertDialog
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // With no focused view a throwaway View stands in, so the call still goes through; its window
    // token is null.
    val view = currentFocus ?: View(this)
    hideKeyboard(view)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.asColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.asDrawable(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun Context.asString(@StringRes string: Int): String {
    return this.getString(string)
}

fun View.asColor(@ColorRes color: Int): Int {
    return context.asColor(color)
}

fun View.asDrawable(@DrawableRes drawable: Int): Drawable? {
    return context.asDrawable(drawable)
}

fun View.asString(@StringRes string: Int): String {
    return this.context.getString(string)
}

fun Fragment.asColor(@ColorRes color: Int): Int {
    // requireContext throws IllegalStateException when the fragment is not attached, as do the
    // other Fragment resource helpers below.
    return requireContext().asColor(color)
}

fun Fragment.asDrawable(@DrawableRes drawable: Int): Drawable? {
    return requireContext().asDrawable(drawable)
}

fun Fragment.asString(@StringRes string: Int): String {
    return this.requireContext().getString(string)
}

/**
 * Uses the system display density, not a context's; for example 15 at density 2.75 is 41.25 and
 * truncates to 41.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Builds a snapshot list of the current children; views added or removed later are not reflected.
 */
fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

fun RecyclerView.setHorizontalItemDecoration(
    space: Int,
    initialPadding: Int,
    isRtl: Boolean
) {
    addItemDecoration(HorizontalSpacesItemDecoration(space, initialPadding, isRtl))
}

fun RecyclerView.setVerticalItemDecoration(space: Int, initialPadding: Int) {
    addItemDecoration(VerticalSpacesItemDecoration(space, initialPadding))
}

fun RecyclerView.setGridItemDecoration(
    spanCount: Int, horizontalSpacing: Int, verticalSpacing: Int, includeEdge: Boolean
) {
    addItemDecoration(GridSpacingItemDecoration(spanCount, horizontalSpacing, includeEdge, false))
}

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        // The snap preference decides where the target lands; SNAP_TO_START aligns its start edge
        // with the RecyclerView's start edge on either axis.
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}


fun <T> Fragment.circularRevealFromMiddle(circularRevealWidget: T) where T : View, T : CircularRevealWidget {
    // Posting defers the work until after layout, when width and height hold measured values
    // instead of zero.
    circularRevealWidget.post {
        val x = circularRevealWidget.width
        val y = circularRevealWidget.height
        val startRadius = 10
        // The diagonal of the view; half of it is the distance from the centre to a corner, so for
        // a 300 by 400 view the diagonal is 500 and the reveal ends at radius 250, exactly
        // reaching the corners.
        val endRadius = sqrt(x * x + y.toDouble() * y).toInt()
        val anim = AnimatorSet()
        val reveal = CircularRevealCompat.createCircularReveal(
            circularRevealWidget, x / 2f, y / 2f, startRadius.toFloat(), endRadius / 2f
        )
        // Fades a black scrim to transparent while the circle grows, both running for the same
        // 1000 ms.
        val scrimAnim = ObjectAnimator.ofArgb(
            circularRevealWidget,
            CircularRevealWidget.CircularRevealScrimColorProperty.CIRCULAR_REVEAL_SCRIM_COLOR,
            Color.BLACK, Color.TRANSPARENT
        )
        anim.playTogether(reveal, scrimAnim)
        anim.duration = 1000
        anim.start()
    }
}


fun <R> Flow<R>.launchInBackGround(
    coroutineScope: CoroutineScope,
    liveData: MutableLiveData<R>? = null,
    priority: Int = -1
): Job {
    return if (liveData != null) {
        // flowOn(Dispatchers.IO) moves the upstream and this onEach onto the IO dispatcher, so
        // values are delivered with postValue, which is callable from a background thread.
        onEach {
            liveData.postValue(it)
        }.flowOn(Dispatchers.IO).launchIn(coroutineScope)
    } else this.flowOn(Dispatchers.IO).launchIn(coroutineScope)

}

fun <R> LifecycleOwner.handleResponse(
    liveData: LiveData<Resource<R>>,
    progressView: View? = null,
    process: (R) -> Unit
) {
    // Skips registration entirely when the LiveData already has any active observer, so calling
    // this again for the same LiveData does not attach a second handler.
    if (liveData.hasActiveObservers()) return
    observe(liveData) {
        when (it?.status) {
            Status.SUCCESS -> {
                // A success with null data skips process but still hides the progress view.
                it.data?.let { data -> process(data) }
                progressView?.gone()
            }
            Status.ERROR -> {
                // Errors are routed to ErrorResolver only when a throwable is present and the
                // owner is an activity or fragment; otherwise the progress view is just hidden.
                if (it.throwable != null) {
                    if (this is AppCompatActivity) {
                        ErrorResolver.handleErrorResponse(
                            this, null, message = it.message, throwable = it.throwable, retrofitResponse = it.retrofitResponse
                        )
                    } else if (this is Fragment) {
                        // A fragment passes its host activity plus itself, while an activity
                        // passes null for the fragment argument.
                        ErrorResolver.handleErrorResponse(
                            this.requireActivity(), this, message = it.message, throwable = it.throwable, retrofitResponse = it.retrofitResponse
                        )
                    }
                }
                progressView?.gone()
            }
            Status.LOADING -> progressView?.visible()
            else -> {}
        }
    }
}

fun <R> LifecycleOwner.handleResponseOnce(
    liveData: LiveData<Resource<R>>,
    progressView: View? = null,
    process: (R) -> Unit
) {
    if (liveData.hasActiveObservers()) return
    // Uses the hand-off observer from observeOnce, and unlike handleResponse it hides the progress
    // view before calling process or the error resolver.
    observeOnce(liveData) {
        when (it?.status) {
            Status.SUCCESS -> {
                progressView?.gone()
                it.data?.let { data -> process(data) }
            }
            Status.ERROR -> {
                progressView?.gone()
                if (it.throwable != null) {
                    if (this is AppCompatActivity) {
                        ErrorResolver.handleErrorResponse(this, null, throwable = it.throwable, retrofitResponse = it.retrofitResponse, message = it.message)
                    } else if (this is Fragment) {
                        ErrorResolver.handleErrorResponse(this.requireActivity(), this, throwable = it.throwable, retrofitResponse = it.retrofitResponse, message = it.message)
                    }
                }
            }
            Status.LOADING -> {
                progressView?.visible()
            }
            else -> {}
        }
    }
}

fun ImageView.loadWithType(mediaType: MediaType, fileName: String?, center: Boolean = false, placeholder: String? = null) {
    if (center) scaleType = ImageView.ScaleType.CENTER_INSIDE
    // Absolute http or https addresses are loaded as given, with a crossfade; anything else is
    // treated as a media path relative to the store's media base URL.
    if (fileName?.startsWith("http") == true) {
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(fileName)
            .target(this)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .crossfade(true)
            .build()
        loader.enqueue(request)
    } else {
        // For example "/media/a/b.jpg" loses "/media", then the leading slash, becoming "a/b.jpg"
        // and giving base URL, then the media type's sufix, then "/a/b.jpg"; a null fileName gives
        // an empty path.
        val imageUrl = "${NetworkModule.storeConfig?.baseMediaUrl}${mediaType.sufix}/${(fileName ?: "").removePrefix("/media").removePrefix("/")}"
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .build()
        loader.enqueue(request)
    }

}


fun List<CustomAttribute>.getImage(): Any? {
    // Returns the value of the first attribute whose code matches, or null when none matches.
    return this.firstOrNull {
        it.attributeCode == "image"
    }?.value
}

fun List<CustomAttribute>.getThumbnail(): Any? {
    return this.firstOrNull {
        it.attributeCode == "thumbnail"
    }?.value
}

fun Any?.isListAndEmpty(): Boolean {
    // Null and non-list values give false; only a list with no elements gives true.
    return (this as? List<*>)?.isEmpty() == true
}

fun Fragment.showAlert(message: String, title: String? = null, error: Boolean = false, callback: (() -> Unit)? = null) {
    requireActivity().showAlert(message, title, error, callback)
}

fun Activity.showAlert(message: String, title: String? = null, error: Boolean = false, callback: (() -> Unit)? = null) {
    Alerter.create(this)
        .apply {
            title?.let { setTitle(it) }
            // Errors use a solid red background; other alerts use the accent colour resolved
            // through getResColor.
            if (error) setBackgroundColorInt(Color.RED) else setBackgroundColorInt(R.color.colorAccent.getResColor())
            setText(message)
            enableSwipeToDismiss()
            // The alert hides after 1000 ms unless swiped away first; the callback, when given,
            // runs when it hides.
            setDuration(1_000)
            if (callback != null) {
                setOnHideListener { callback() }
            }
        }.show()
}


inline fun <R> Flow<Resource<R>>.mapSuccess(crossinline mapper: (R) -> Unit): Flow<Resource<R>> {
    // Runs mapper only for successes with non-null data, as a side effect; every value, success or
    // not, passes downstream unchanged.
    return onEach {
        if (it.status == Status.SUCCESS) {
            it.data?.let { it1 -> mapper(it1) }
        }
    }
}

// Extension function to get the result from like set and get result coding
fun <T> Fragment.getNavigationResult(key: String = "result"): T? {
    // Reads from the current entry, where the screen that popped back wrote its result with
    // setNavigationResult; null when absent or no entry exists.
    return findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)
}

// Extension function to get the result from like set and get result coding
fun <T> Fragment.getNavigationResultLiveData(key: String = "result"): MutableLiveData<T>? {
    // The LiveData emits whenever the previous screen sets the key, so the caller can react once
    // it becomes visible again.
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}

// Extension function to set the result from like set and get result coding
fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    // Writes to the entry below the current one, so the screen underneath reads it from its own
    // current entry after this one is popped.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun List<AvailableFilter>?.filterOnlyRequired(): List<AvailableFilter> {
    return this?.filter {
        // Keeps a filter only when it has at least one option and its code is listed in
        // Consts.FILTER_OPTIONS; a null list yields an empty list.
        !it.options.isNullOrEmpty() && Consts.FILTER_OPTIONS.contains(it.attributeCode)
    } ?: emptyList()
}

fun Context.shareIntent(message: String) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        // The chooser has an empty title; when no activity can handle it the exception is
        // swallowed and nothing happens.
        startActivity(Intent.createChooser(shareIntent, ""))
    } catch (_: ActivityNotFoundException) {
    }
}

fun FlexibleAdapter<IFlexible<*>>.setEndLessScroll(totalCount: Int, progressItem: ProgressItem, endlessScrollListener: FlexibleAdapter.EndlessScrollListener) {
    // With totalCount 45 the listener loads pages of 20 until 45 items are reached, asking for
    // more when within one item of the end; with 20 or fewer there is no second page, so endless
    // scrolling is switched off.
    if (totalCount > 20) {
        setEndlessScrollListener(endlessScrollListener, progressItem)
            .setEndlessScrollThreshold(1)
            .setEndlessPageSize(20)
            .setEndlessTargetCount(totalCount)
            .setLoadingMoreAtStartUp(false)
    } else {
        // Ends any pending load and removes both the listener and the progress item so no loading
        // row shows.
        onLoadMoreComplete(null)
        setEndlessScrollListener(null, progressItem)
        setEndlessProgressItem(null)
    }
}

fun FlexibleAdapter<IFlexible<*>>.setEndLessScroll2(totalCount: Int, progressItem: ProgressItem, endlessScrollListener: FlexibleAdapter.EndlessScrollListener) {
    // Same switch as setEndLessScroll but with pages of 50, so 50 or fewer items disable endless
    // scrolling.
    if (totalCount > 50) {
        setEndlessScrollListener(endlessScrollListener, progressItem)
            .setEndlessScrollThreshold(1)
            .setEndlessPageSize(50)
            .setEndlessTargetCount(totalCount)
            .setLoadingMoreAtStartUp(false)
    } else {
        onLoadMoreComplete(null)
        setEndlessScrollListener(null, progressItem)
        setEndlessProgressItem(null)
    }
}

fun FlexibleAdapter<IFlexible<*>>.setEndLessScrollCustomLimit(totalCount: Int, progressItem: ProgressItem, endlessScrollListener: FlexibleAdapter.EndlessScrollListener, currentPageSize: Int) {
    // The page size comes from the caller; totalCount equal to currentPageSize counts as a single
    // page and disables endless scrolling.
    if (totalCount > currentPageSize) {
        setEndlessScrollListener(endlessScrollListener, progressItem)
            .setEndlessScrollThreshold(1)
            .setEndlessPageSize(currentPageSize)
            .setEndlessTargetCount(totalCount)
            .setLoadingMoreAtStartUp(false)
    } else {
        onLoadMoreComplete(null)
        setEndlessScrollListener(null, progressItem)
        setEndlessProgressItem(null)
    }
}

fun Dialog.setSize(activity: Activity) {
    val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size = Point()
    display.getSize(size)
    // The dialog is the screen width minus 80 pixels, keeping a 40 pixel margin on each side, and
    // its height wraps its content.
    val width = size.x - 80
    val lp = window?.attributes
    lp?.width = width
    lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

    // Requires the dialog to have a window, since the non-null assertions throw otherwise; the
    // attributes are set back so the new size is applied.
    window!!.attributes = lp
    // Dims the content behind at 0.9, which only shows because FLAG_DIM_BEHIND is added next.
    window!!.attributes.dimAmount = 0.9f
    window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
}


inline fun <R, T> Response<R>.continueIfSuccess(mapper: (R) -> T) {
    // The mapper runs on the body for a 2xx response and its result is discarded, since this
    // returns Unit; a 2xx with a null body throws from the non-null assertion.
    if (this.isSuccessful) this.body()!!.let(mapper)
    else {
        // Non-2xx responses become an AppException carrying the HTTP code and the raw error body
        // text, or an empty string when there is none.
        throw AppException(code = this.code(), message = this.errorBody()?.string() ?: "")
    }
}

/**
 * Only TextInputLayout fields get a watcher; other view types are left as they are, and each call
 * adds another watcher to every layout.
 */
fun Form.unsetErrorOnType() = fields.forEach { field ->
    when (field.view) {
        is TextInputLayout -> {
            (field.view as TextInputLayout).apply {
                editText?.let { editText ->
                    editText.addTextChangedListener(object : TextWatcher {
                        // Any edit clears the layout error, collapses its error space and clears
                        // the EditText's own error, so a validation message disappears as soon as
                        // the user types.
                        override fun afterTextChanged(s: Editable?) {
                            error = null
                            isErrorEnabled = false
                            this@apply.editText?.error = null
                        }
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                }
            }
        }
    }
}

fun String.roundOff(): String {
    // CEILING rounds towards positive infinity in the default locale's format: "1.231" gives
    // "1.24", "-1.239" gives "-1.23" and "2" gives "2.00"; non-numeric text throws
    // NumberFormatException.
    val numberFormat = DecimalFormat("0.00")
    numberFormat.roundingMode = RoundingMode.CEILING
    return numberFormat.format(this.toDouble())
}


fun Double.roundOff(): String {
    val numberFormat = DecimalFormat("0.00")
    numberFormat.roundingMode = RoundingMode.CEILING
    return numberFormat.format(this)
}

fun String.formatNumber(): String {
    // "#.##" drops zeros that are not needed: 4.0 gives "4", 2.5 gives "2.5" and 3.001 rounds up
    // by CEILING to "3.01".
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.CEILING
    return df.format(this.toDouble())
}

fun TextView.makeLinks(context: Context, vararg links: Pair<String, View.OnClickListener>) {
    // Spans are added to a copy of the current text, which is then set back as a spannable buffer.
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Moving the selection to position 0 clears the highlight left on the tapped span;
                // the cast holds because the text is set as SPANNABLE below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                // linkColor is set before super, since the base span paints the text in linkColor
                // and underlines it.
                ds.linkColor = ContextCompat.getColor(context, R.color.black)
                super.updateDrawState(ds)
            }
        }
        // Only the first occurrence of each link text is linked; the text must appear in the view,
        // since a missing one gives index -1 and setSpan throws.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod routes taps to ClickableSpans; without it onClick never fires.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun Fragment.hideFragmentKeyboard() {
    // requireActivity throws if the fragment is detached, unlike hideKeyboard, which does nothing
    // then.
    view?.let { requireActivity().hideKeyboard(it) }
}

fun Activity.hideActivityKeyboard() {
    val view = currentFocus ?: View(this)
    hideKeyboard(view)
}

fun String.convertHtmlToString(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        Html.fromHtml(this).toString()
    }


fun saveAppliedFilters(data: MutableList<AvailableFilter>?) {
    // Stores the list as JSON under the FILTERS preference key; Gson writes a null list as the
    // text null.
    Prefs.putString("FILTERS", Gson().toJson(data) ?: "")
}


fun <R> Flow<Resource<R>>.flatMapSuccess(mapper: (R) -> Flow<Resource<*>>): Flow<Resource<*>> {
    // transformLatest cancels the inner flow from an earlier value when a new upstream value
    // arrives, so only the newest success's follow-up flow keeps emitting.
    return transformLatest {
        val flow: Flow<Resource<*>> = if (it.status == Status.SUCCESS) {
            mapper(it.data as R)
        } else {
            // Loading and error values are forwarded unchanged as single-value flows.
            flowOf(it)
        }
        emitAll(flow)
    }
}

// The same helpers in the static form (receiver first) that some callers use
@JvmName("observeStatic")
fun <T, L : LiveData<T>> observe(owner: LifecycleOwner, liveData: L, body: (T?) -> Unit) = owner.observe(liveData, body)

/**
 * An extension compiles to a static method with the receiver first, so these forms need their own
 * JVM names to avoid clashing with that signature.
 */
@JvmName("handleResponseStatic")
fun <R> handleResponse(owner: LifecycleOwner, liveData: LiveData<Resource<R>>, progressView: View? = null, process: (R) -> Unit) =
    owner.handleResponse(liveData, progressView, process)

@JvmName("launchInBackGroundStatic")
fun <R> launchInBackGround(flow: Flow<R>, coroutineScope: CoroutineScope, liveData: MutableLiveData<R>? = null, priority: Int = -1) =
    flow.launchInBackGround(coroutineScope, liveData, priority)

/**
 * Forwards to the extension; likewise each helper below only delegates.
 */
@JvmName("goneStatic")
fun gone(view: View) = view.gone()

@JvmName("visibleStatic")
fun visible(view: View) = view.visible()

/**
 * Unlike Any.toJson this accepts null, which Gson serializes to the text null.
 */
@JvmName("toJsonStatic")
fun toJson(any: Any?): String = Gson().toJson(any)

@JvmName("formatNumberStatic")
fun formatNumber(number: String) = number.formatNumber()

@JvmName("setNavigationResultStatic")
fun <T> setNavigationResult(fragment: Fragment, result: T, key: String = "result") = fragment.setNavigationResult(result, key)

@JvmName("getNavigationResultLiveDataStatic")
fun <T> getNavigationResultLiveData(fragment: Fragment, key: String = "result") = fragment.getNavigationResultLiveData<T>(key)

@JvmName("flatMapSuccessStatic")
@Suppress("UNCHECKED_CAST")
fun <T, R> flatMapSuccess(flowOf: Flow<Resource<T>>, mapper: (T) -> Flow<Resource<R>>): Flow<Resource<R>> =
    flowOf.flatMapSuccess(mapper) as Flow<Resource<R>>
