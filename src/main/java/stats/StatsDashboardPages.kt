/*
 * Serializable record of six integer slots and a flag. Every field has a default, so a value can
 * be built without arguments.
 */
package stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the encoded type name independent of this class's own package and
 * name.
 */
@Serializable
@SerialName("so.obvio.lina.home.hometab.stats.StatsDashboardPages")
data class StatsDashboardPages(
    val first: Int = 0,
    val second: Int = 0,
    val third: Int = 0,
    val fourth: Int = 0,
    val fifth: Int = 0,
    val sixth: Int = 0,
    val hasChangedPagesEver: Boolean = false,
)
