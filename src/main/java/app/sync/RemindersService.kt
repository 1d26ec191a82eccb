package app.sync

/**
 * The platform reminder service that ReminderSync reports to (implemented by
 * so.obvio.lina.data.RemindersServiceAndroid); it is the UiEventListener ReminderSync takes.
 */
typealias RemindersService = UiEventListener
