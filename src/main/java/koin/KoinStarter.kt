/*
 * Keeps one started Koin application globally. start builds and registers it while locked on this
 * object, then runs the declaration; get throws until an application is started.
 */
package koin

import koin.Koin
import core.KoinApplication
import errors.ApplicationAlreadyStartedException

/**
 * Global holder of the started Koin application.
 */
object KoinStarter : KoinStarterApi {
    var koinContext: Koin? = null
        private set
    var koinApplication: KoinApplication? = null
        private set

    override fun start(appDeclaration: KoinAppDeclaration): KoinApplication {
        return synchronized(this) {
            val app = KoinApplication.create()
            // Registration comes before the declaration, so a second start throws before its
            // declaration runs.
            registerApplication(app)
            appDeclaration(app)
            app.completeStart()
            app
        }
    }

    private fun registerApplication(app: KoinApplication) {
        if (koinContext != null)
            throw ApplicationAlreadyStartedException("A Koin Application has already been started")

        this.koinApplication = app
        this.koinContext = app.koin
    }

    override fun get(): Koin {
        return koinContext ?: throw IllegalStateException("KoinApplication has not been started")
    }
}
