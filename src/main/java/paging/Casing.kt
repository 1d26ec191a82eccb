package paging

/** Key casings the analytics services want: snake_case, "Spaced Words" and camelCase. */
enum class Casing { SNAKE, SPACED, CAMEL }

/**
 * Rewrites a key such as "displayName", "display_name" or "Display Name" in [casing]. Words are split
 * at underscores, hyphens, spaces and lower-to-upper case changes.
 */
fun String.convertCase(casing: Casing): String {
    val words = replace(Regex("([a-z0-9])([A-Z])"), "$1 $2")
        .split('_', '-', ' ')
        .filter { it.isNotEmpty() }
        .map { it.lowercase() }
    return when (casing) {
        Casing.SNAKE -> words.joinToString("_")
        Casing.SPACED -> words.joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
        Casing.CAMEL -> words.mapIndexed { index, word ->
            if (index == 0) word else word.replaceFirstChar { it.uppercaseChar() }
        }.joinToString("")
    }
}
