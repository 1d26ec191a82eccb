/*
 * Both functions behave identically: each wraps the given string in a new NamedValue.
 */
package app.named

public fun ofName(name: String): NamedValue {
    return NamedValue(name)
}

public fun ofValue(name: String): NamedValue {
    return NamedValue(name)
}
