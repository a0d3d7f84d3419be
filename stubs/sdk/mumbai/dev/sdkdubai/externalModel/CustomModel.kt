// Stand-in for the CCAvenue payment SDK (mumbai.dev.sdkdubai; a billing service, not on Maven Central): every payment is answered as declined.
package mumbai.dev.sdkdubai.externalModel

/** Holds the last transaction result (a JSON object) and tells the listener when it changes. */
class CustomModel private constructor() {
    interface OnCustomStateListener {
        fun stateChanged()
    }

    private var listener: OnCustomStateListener? = null
    private var current: String? = null

    fun setListener(listener: OnCustomStateListener?) {
        this.listener = listener
    }

    fun getState(): String? = current

    internal fun changeState(state: String) {
        current = state
        listener?.stateChanged()
    }

    companion object {
        private val instance = CustomModel()

        @JvmStatic
        fun getInstance() = instance
    }
}
