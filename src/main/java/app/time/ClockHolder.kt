/*
 * Holds one shared clock function, exposed as a static field, that returns
 * System.currentTimeMillis.
 */
package app.time

object ClockHolder {
    @JvmField
    val clock: () -> Long = System::currentTimeMillis
}
