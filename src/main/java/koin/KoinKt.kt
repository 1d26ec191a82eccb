/*
 * Starts a Koin application through the platform's default context.
 */
package koin

import core.KoinApplication
import platform.KoinPlatform

fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication {
    return KoinPlatform.defaultContext().start(appDeclaration)
}
