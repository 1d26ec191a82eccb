/*
 * The build's deployment target; only DEVELOPMENT reports isDevelopment.
 */
package app.sync

enum class Environment {
    DEVELOPMENT,
    STAGING,
    PRODUCTION;

    val isDevelopment: Boolean
        get() = this == DEVELOPMENT
}
