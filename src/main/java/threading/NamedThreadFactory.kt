package threading

import java.util.concurrent.ThreadFactory

/**
 * Creates named threads
 *
 * @property name name given to every created thread
 * @property daemon whether created threads are daemon threads
 */
class NamedThreadFactory(@JvmField val name: String, @JvmField val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        // Every thread gets the same name, not a numbered one.
        val namedThreadFactory = Thread(r, this.name)
        // Daemon threads do not keep the JVM alive.
        namedThreadFactory.isDaemon = this.daemon
        return namedThreadFactory
    }
}
