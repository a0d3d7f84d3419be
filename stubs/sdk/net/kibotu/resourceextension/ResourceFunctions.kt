// Stand-in for AndroidResourceExtensions (net.kibotu.resourceextension, not on Maven Central): reads strings, colours and fonts from the running application's resources.
package net.kibotu.resourceextension

import android.graphics.Typeface

fun getResString(id: Int): String = ResourceExtensions.getResString(id)

fun getResFont(id: Int): Typeface? = ResourceExtensions.getResFont(id)

fun Int.getResColor(): Int = resColor
