// Stand-in for the event logger of the card-payment SDK (com.garvatro.eventlogger, not on Maven Central), with just what the project file com/garvatro/eventlogger/data/b.kt uses: nothing is sent anywhere.
package com.garvatro.eventlogger.domain.model

enum class MonitoringLevel { DEBUG }
