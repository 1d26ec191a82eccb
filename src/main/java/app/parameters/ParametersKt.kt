/*
 * Shortcuts that build DefinitionParameters from no values or from the given ones, keeping the
 * default lookup mode.
 */
package app.parameters

fun emptyParameters(): DefinitionParameters =
    DefinitionParameters()

inline fun parametersOf(vararg parameters: Any?): DefinitionParameters =
    DefinitionParameters(parameters.toList())
