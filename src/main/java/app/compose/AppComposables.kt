/*
 * Gathers the content lambdas for the navigation destinations onto one object and defines the UI
 * root. The destination entries typed here, and the ones taken from the AppComposableLambda files,
 * share the type @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit. They either alias a
 * top-level lambda or wrap a call to a screen object's Content or renderContent. App wraps the
 * root content in Koin's KoinContext, so composables below it resolve dependencies from the
 * current Koin context.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import org.koin.compose.KoinContext

object AppComposables {
    val appBar = StateActionLambda
    val topBar = ProfileArgsLambda
    /**
     * Inline entries pass the AnimatedContentScope receiver as this and the back-stack entry as
     * it, so each screen object receives the same scope and entry that the navigation host
     * supplied.
     */
    val welcome: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreen.Content(this, it) }
    val lambda4 = AppComposableLambda4
    val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { NewMessageScreen.renderContent(this, it) }
    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ChatScreen.renderContent(this, it) }
    val lambda7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ArgsRouteContentA.renderContent(this, it) }
    val lambda8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PlaceholderScreen.renderContent(this, it) }
    val lambda9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ArgsRouteContentB.renderContent(this, it) }
    /**
     * Entries lambda10 through lambda21 alias lambdas declared elsewhere, and their types are
     * inferred from those declarations.
     */
    val lambda10 = ArgsScreenLambda
    val lambda11 = SettingsScreenLambda
    val lambda12 = StatePickerLambda
    val lambda13 = IntSelectLambda
    val lambda14 = GenderSelectLambda
    val lambda15 = MultiSelectLambda
    val lambda16 = DoubleInputLambda
    val lambda17 = FormScreenLambda
    val lambda18 = DetailScreenLambda
    val lambda19 = ListScreenLambda
    val lambda20 = SummaryScreenLambda
    val lambda21 = HistoryScreenLambda
    val lambda22: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ProfileArgsScreen.Content(this, it) }
    val lambda23: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EmptyStateScreen.Content(this, it) }
    val lambda24: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { LoadingScreen.Content(this, it) }
    val lambda25: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ErrorScreen.Content(this, it) }
    val lambda26: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ItemArgsScreen.Content(this, it) }
    val lambda27: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DetailArgsScreen.Content(this, it) }
    val lambda28: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ItemDetailScreen2.Content(this, it) }
    val lambda29: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InfoScreen.Content(this, it) }
    val lambda30: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HelpScreen.Content(this, it) }
    val lambda31: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { AboutScreen.Content(this, it) }
    val lambda32: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SplashScreen.Content(this, it) }
    /**
     * Entries lambda33 through lambda39 alias the AppComposableLambda files; only lambda35 and
     * lambda37 read an id from their route.
     */
    val lambda33 = AppComposableLambda33
    val lambda34 = AppComposableLambda34
    val lambda35 = AppComposableLambda35
    val lambda36 = AppComposableLambda36
    val lambda37 = AppComposableLambda37
    val lambda38 = AppComposableLambda38
    val lambda39 = AppComposableLambda39
    /**
     * Unlike the destination entries, this takes no scope or back-stack entry, and it is the
     * content App hands to KoinContext.
     */
    val lambdaWithArgs: @Composable () -> Unit = { AppMainContent.renderContent() }
}

/** The app's whole UI, set as MainActivity's content. */
@Composable
fun App() {
    // Everything composed by AppMainContent.renderContent runs inside this KoinContext.
    KoinContext(content = AppComposables.lambdaWithArgs)
}
