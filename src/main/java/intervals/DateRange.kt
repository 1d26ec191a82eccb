package intervals

/** A closed range of chart coordinates or dates. */
typealias DateRange<T> = ClosedRange<T>
