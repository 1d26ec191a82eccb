package locale

/** The app's locale service: separators, units, first day of the week, date formats. */
typealias LocaleProvider = paging.DurationFormatter
