package plan

/** The app's plan state (Me and the plan), under the name this package's callers use. */
typealias PlanViewModel = app.plan.PlanViewModel
