// Stand-in for AndroidResourceExtensions (net.kibotu.resourceextension, not on Maven Central): reads strings, colours and fonts from the running application's resources.
package net.kibotu.resourceextension

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

object ResourceExtensions {
    /** The running application, asked of the framework, so no set-up call is needed. */
    internal val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    fun getResString(@StringRes id: Int): String = context.getString(id)

    fun getResFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
