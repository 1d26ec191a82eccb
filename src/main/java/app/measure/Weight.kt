package app.measure

// Hands on to the app's one measurement model in app.core (Weight.kt).
typealias Weight = app.core.Weight
typealias WeightUnit = app.core.WeightUnit
