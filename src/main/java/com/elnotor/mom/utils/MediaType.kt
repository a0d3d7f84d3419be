/*
 * Sealed set of media kinds, each holding a path suffix; HomeScreen and Video carry an empty
 * suffix.
 */
package com.elnotor.mom.utils

sealed class MediaType(val sufix: String){
    object HomeScreen :MediaType("")
    object Category : MediaType("catalog/category")
    object Brand : MediaType("catalog/brand")
    object Product : MediaType("catalog/product")

    object Video :MediaType("")

    companion object {
        /**
         * Case-insensitive match, so "VIDEO" gives Video; any other text, including the default
         * empty string, gives HomeScreen.
         */
        fun getTypeForHome(type: String = "") =
            when (type.toLowerCase()) {
                "video" -> Video
                else ->HomeScreen
            }

    }


}
