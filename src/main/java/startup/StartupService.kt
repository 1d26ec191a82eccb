package startup

/** Singleton built when Koin starts (createdAtStart in AppDiModule's core module). */
class StartupService
