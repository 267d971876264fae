/*
 * Supplies random values from the calling thread's ThreadLocalRandom, fetching the current
 * instance on every access rather than storing one.
 */
package app.random

import random.JavaRandomWrapper
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : JavaRandomWrapper() {

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
