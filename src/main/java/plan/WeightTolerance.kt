package plan

/** The plan maths' weight comparisons (rounded to one decimal, stones as pounds). */
typealias WeightTolerance = app.plan.WeekHelper
