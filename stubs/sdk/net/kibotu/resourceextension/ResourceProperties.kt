// Stand-in for AndroidResourceExtensions (net.kibotu.resourceextension, not on Maven Central): reads strings, colours and fonts from the running application's resources.
package net.kibotu.resourceextension

import android.graphics.Typeface
import androidx.core.content.ContextCompat

// Kept apart from ResourceFunctions.kt: the getters below have the same JVM names as those functions.

val Int.resString: String get() = ResourceExtensions.getResString(this)

val Int.resColor: Int get() = ContextCompat.getColor(ResourceExtensions.context, this)

val Int.resFont: Typeface? get() = ResourceExtensions.getResFont(this)
