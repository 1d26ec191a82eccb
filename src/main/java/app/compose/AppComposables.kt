package app.compose

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds each composable lambda once, so every call site reuses the same instance instead of
 * building a new one on each recomposition.
 */
object AppComposables {
    /**
     * The integer is the key Compose uses to identify this lambda's group, so every entry needs a
     * distinct key. Changing a key changes the group's identity. The false flag marks the lambda
     * as not tracked.
     */
    val appBar = composableLambdaInstance(1332438680, false, StateActionLambda)
    val topBar = composableLambdaInstance(-534799637, false, ProfileArgsLambda)
    val welcome = composableLambdaInstance(1757856330, false, HomeScreen)
    /**
     * From here on, the entries take an AnimatedContentScope and a NavBackStackEntry, which is the
     * shape of a navigation destination body.
     */
    val lambda4 = composableLambdaInstance(-244454999, false, AppComposableLambda4)
    val lambda5 = composableLambdaInstance(2048200968, false, NewMessageScreen)
    val lambda6 = composableLambdaInstance(45889639, false, ChatScreen)
    val lambda7 = composableLambdaInstance(-1956421690, false, ArgsRouteContentA)
    val lambda8 = composableLambdaInstance(336234277, false, PlaceholderScreen)
    val lambda9 = composableLambdaInstance(-1033582123, false, ArgsRouteContentB)
    val lambda10 = composableLambdaInstance(1259073844, false, ArgsScreenLambda)
    val lambda11 = composableLambdaInstance(-743237485, false, SettingsScreenLambda)
    val lambda12 = composableLambdaInstance(1640519412, false, StatePickerLambda)
    val lambda13 = composableLambdaInstance(1924823069, false, IntSelectLambda)
    val lambda14 = composableLambdaInstance(-2138475716, false, GenderSelectLambda)
    val lambda15 = composableLambdaInstance(-1906807205, false, MultiSelectLambda)
    val lambda16 = composableLambdaInstance(-1675138694, false, DoubleInputLambda)
    val lambda17 = composableLambdaInstance(1549418482, false, FormScreenLambda)
    val lambda18 = composableLambdaInstance(-452892847, false, DetailScreenLambda)
    val lambda19 = composableLambdaInstance(1839763120, false, ListScreenLambda)
    val lambda20 = composableLambdaInstance(-162548209, false, SummaryScreenLambda)
    val lambda21 = composableLambdaInstance(2130107758, false, HistoryScreenLambda)
    val lambda22 = composableLambdaInstance(127796429, false, ProfileArgsScreen)
    val lambda23 = composableLambdaInstance(-1874514900, false, EmptyStateScreen)
    val lambda24 = composableLambdaInstance(1319276118, false, LoadingScreen)
    val lambda25 = composableLambdaInstance(-683035211, false, ErrorScreen)
    val lambda26 = composableLambdaInstance(1609620756, false, ItemArgsScreen)
    val lambda27 = composableLambdaInstance(-392690573, false, DetailArgsScreen)
    val lambda28 = composableLambdaInstance(1899965394, false, ItemDetailScreen)
    val lambda29 = composableLambdaInstance(-102345935, false, InfoScreen)
    val lambda30 = composableLambdaInstance(-2104657264, false, HelpScreen)
    val lambda31 = composableLambdaInstance(187998703, false, AboutScreen)
    val lambda32 = composableLambdaInstance(-1814312626, false, SplashScreen)
    val lambda33 = composableLambdaInstance(478343341, false, AppComposableLambda33)
    val lambda34 = composableLambdaInstance(-622832937, false, AppComposableLambda34)
    val lambda35 = composableLambdaInstance(1669823030, false, AppComposableLambda35)
    val lambda36 = composableLambdaInstance(-332488299, false, AppComposableLambda36)
    val lambda37 = composableLambdaInstance(1960167668, false, AppComposableLambda37)
    val lambda38 = composableLambdaInstance(-42143661, false, AppComposableLambda38)
    val lambda39 = composableLambdaInstance(-2044454990, false, AppComposableLambda39)
    /**
     * Must stay distinct from every key above, like all the others.
     */
    val lambdaWithArgs = composableLambdaInstance(-1266453023, false, AppMainContent)
}
