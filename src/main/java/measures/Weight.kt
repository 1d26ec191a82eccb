package measures

// Hands on to the app's one measurement model in app.core (Weight.kt).
typealias Weight = app.core.Weight
