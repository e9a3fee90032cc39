/*
 * Holds a fixed density and font scale as plain data values.
 */
package ui.density

internal data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : DensityScale
