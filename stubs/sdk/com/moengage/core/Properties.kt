// Stand-in for the MoEngage SDK (an analytics service, so a plain stand-in): events and user attributes are only logged.
package com.moengage.core

class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(name: String, value: Any?): Properties {
        attributes[name] = value
        return this
    }

    override fun toString() = attributes.toString()
}
