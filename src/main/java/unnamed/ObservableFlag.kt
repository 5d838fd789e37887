package unnamed

object ObservableFlag {

    private var value: Boolean? = null

    fun setValue(value: Boolean?) {
        this.value = value
    }

    // Invokes the callback only once a value has been set.
    fun whenAvailable(callback: (Boolean) -> Unit) {
        value?.let(callback)
    }

    fun getValue(): Boolean? = value
}
