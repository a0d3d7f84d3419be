// Stand-in for the Facebook Android SDK (HttpMethod enum, used here only for its name).
package com.facebook

enum class HttpMethod { POST }
