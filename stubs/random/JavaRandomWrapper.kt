package random

/**
 * Stand-in for the Kotlin standard library's internal AbstractPlatformRandom: a Random that draws
 * its bits from a java.util.Random.
 */
abstract class JavaRandomWrapper : kotlin.random.Random() {
    abstract val impl: java.util.Random

    // The top bitCount bits of one int; 0 when bitCount is 0.
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
