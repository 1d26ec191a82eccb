package dates

/** The app's locale service: separators, units, first day of the week, date formats. */
typealias DateFormatter = paging.DurationFormatter
