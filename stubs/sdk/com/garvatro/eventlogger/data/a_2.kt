// Stand-in for the event logger of the card-payment SDK (com.garvatro.eventlogger, not on Maven Central), with just what the project file com/garvatro/eventlogger/data/b.kt uses: nothing is sent anywhere.
package com.garvatro.eventlogger.data

import com.google.gson.Gson

/** What b needs: its JSON encoder and the sender. */
class a_2(val b_3: Lazy<Gson>, val c_2: com.garvatro.eventlogger.network.b.a)
