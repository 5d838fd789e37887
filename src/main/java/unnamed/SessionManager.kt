/*
 * Keeps process-wide session state: a token, and a user id cached in memory and persisted through
 * MmkvProvider under prefKeyA/prefKeyB, plus a listener list and an init flag handed out to
 * callers. subscribe looks for the id in memory, then in the persisted store, then in the user
 * provider from ComponentManager, and delivers it synchronously. navigateToLogin routes through
 * ARouter with the token and fixed extras, but only when a token is set.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    /**
     * getListeners returns this list so callers can add to it; unsubscribe removes from it, and
     * subscribe never adds to it.
     */
    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val initFlag = AtomicBoolean(false)
    private var token: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private var cachedId: String = ""

    object SingletonHolder {
        private val holderInstance: SessionManager = SessionManager()

        fun getInstance(): SessionManager = holderInstance
    }

    /**
     * A null user id from the provider becomes empty, which setCachedId then ignores.
     */
    private fun fetchUserId(): String =
        ComponentManager.getInstance().getUserProvider().getUserId() ?: ""

    fun getListeners(): CopyOnWriteArrayList<(String) -> Unit> = listeners

    // Loads the id if needed and passes it to the listener at once; the listener is not stored.
    fun subscribe(listener: (String) -> Unit) {
        // getCachedId has already tried the persisted value, so the provider is asked only when
        // both memory and store are empty; if the provider also returns empty, the listener
        // receives an empty string.
        if (getCachedId().isEmpty()) {
            setCachedId(fetchUserId())
        }
        listener(getCachedId())
    }

    fun setToken(s: String) {
        token = s
    }

    fun getInitFlag(): AtomicBoolean = initFlag

    fun getToken(): String = token

    fun unsubscribe(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun navigateToLogin() {
        // With an empty token nothing happens; otherwise the route and the extra keys are decoded
        // again on each call.
        if (token.isNotEmpty()) {
            ARouter.getInstance()
                .build(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    true
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    " "
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    false
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    token
                )
                .navigation()
        }
    }

    // Keeps a non-empty id in memory and persists it.
    fun setCachedId(s: String) {
        // Empty input is ignored, so this method cannot clear a cached id.
        if (s.isNotEmpty()) {
            cachedId = s
            MmkvProvider.getInstance().getMmkv(prefKeyA).encode(prefKeyB, s)
        }
    }

    // Falls back to the persisted id while the in-memory one is empty.
    fun getCachedId(): String {
        val current = cachedId
        // Example: memory is empty and the store holds an id, so the id is copied into memory and
        // returned; if the store has no entry or returns null, the id stays empty and the next
        // call checks the store again.
        if (current.isEmpty()) {
            cachedId = MmkvProvider.getInstance()
                .getMmkv(prefKeyA)
                .decodeString(prefKeyB, "") ?: ""
        }
        return cachedId
    }

    companion object {

        /**
         * This is the same object as SingletonHolder.getInstance(), so both access paths share one
         * token and one id.
         */
        private val instance: SessionManager = SingletonHolder.getInstance()

        fun getInstance(): SessionManager = instance

        @JvmField
        val prefKeyA: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val prefKeyB: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
