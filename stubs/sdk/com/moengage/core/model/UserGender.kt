// Stand-in for the MoEngage SDK (an analytics service, so a plain stand-in): events and user attributes are only logged.
package com.moengage.core.model

enum class UserGender { MALE, FEMALE }
