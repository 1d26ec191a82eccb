/*
 * Supplies the navigation layer with custom argument types and the composition locals the screens
 * read. Four route argument types travel in the bundle as JSON strings: each NavType encodes in
 * put and serializeAsValue and decodes in get and parseValue with that type's generated serializer
 * and the default Json instance, so both directions use one format. screenTypeMap re-keys those
 * same NavType instances by KType for navigation's typeMap. decodeArgs rebuilds a route from a
 * bundle given a map keyed by argument name. Each composition local falls back to null, or to the
 * default weight unit, when nothing provides it.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.account.FollowersTab
import app.account.Screen2
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.defaultWeightUnit
import app.core.WeightUnit
import kotlin.reflect.KClass
import lanrotix.ProfileFlowMode
import androidx.navigation.NavType
import org.koin.compose.KoinContext
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import androidx.navigation.serialization.decodeArguments

// Navigation argument types whose values are carried in the bundle as serialized strings.
internal val navTypeMap: Map<KClass<*>, NavType<*>> = mapOf(
    LocalDate::class to run {
        // The serializer is looked up once here and captured by all four overrides of the object
        // below.
        val serializer = LocalDate.serializer()
        // isNullableAllowed is false, so this argument takes no null value; get yields null only
        // when the key is absent.
        object : NavType<Any?>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): Any? {
                // A missing key gives null without parsing; a string that is not valid JSON for
                // this type makes decodeFromString throw.
                return bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }
            }

            override fun parseValue(value: String): Any? {
                return Json.decodeFromString(serializer, value)
            }

            override fun put(bundle: Bundle, key: String, value: Any?) {
                // The cast throws ClassCastException for anything that is not a LocalDate, null
                // included, before any write to the bundle.
                bundle.putString(key, Json.encodeToString(serializer, value as LocalDate))
            }

            override fun serializeAsValue(value: Any?): String {
                return Json.encodeToString(serializer, value as LocalDate)
            }
        }
    },
    ProfileFlowMode::class to run {
        val serializer = ProfileFlowMode.serializer()
        // Same pattern as the LocalDate entry, with the ProfileFlowMode serializer.
        object : NavType<Any?>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): Any? {
                return bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }
            }

            override fun parseValue(value: String): Any? {
                return Json.decodeFromString(serializer, value)
            }

            override fun put(bundle: Bundle, key: String, value: Any?) {
                bundle.putString(key, Json.encodeToString(serializer, value as ProfileFlowMode))
            }

            override fun serializeAsValue(value: Any?): String {
                return Json.encodeToString(serializer, value as ProfileFlowMode)
            }
        }
    },
    Screen2::class to run {
        val serializer = Screen2.serializer()
        // Same pattern again; a Screen2 value is stored as its JSON form under the argument key.
        object : NavType<Any?>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): Any? {
                return bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }
            }

            override fun parseValue(value: String): Any? {
                return Json.decodeFromString(serializer, value)
            }

            override fun put(bundle: Bundle, key: String, value: Any?) {
                bundle.putString(key, Json.encodeToString(serializer, value as Screen2))
            }

            override fun serializeAsValue(value: Any?): String {
                return Json.encodeToString(serializer, value as Screen2)
            }
        }
    },
    FollowersTab::class to run {
        val serializer = FollowersTab.serializer()
        // Same pattern for FollowersTab, the last of the four entries.
        object : NavType<Any?>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): Any? {
                return bundle.getString(key)?.let { Json.decodeFromString(serializer, it) }
            }

            override fun parseValue(value: String): Any? {
                return Json.decodeFromString(serializer, value)
            }

            override fun put(bundle: Bundle, key: String, value: Any?) {
                bundle.putString(key, Json.encodeToString(serializer, value as FollowersTab))
            }

            override fun serializeAsValue(value: Any?): String {
                return Json.encodeToString(serializer, value as FollowersTab)
            }
        }
    },
)

/**
 * Null unless a provider sets it, so readers must handle the null case.
 */
internal val animatedContentScopeLocal = staticCompositionLocalOf<androidx.compose.animation.AnimatedContentScope?> { null }

val navControllerLocal = staticCompositionLocalOf<androidx.navigation.NavHostController?> { null }

// The names the screens read the nav controller by.
internal val LocalNavHostController get() = navControllerLocal

internal val sharedTransitionScopeLocal = staticCompositionLocalOf<androidx.compose.animation.SharedTransitionScope?> { null }

/**
 * Screens under no provider read WeightUnit.defaultWeightUnit.
 */
internal val weightUnitLocal = staticCompositionLocalOf<WeightUnit> { WeightUnit.defaultWeightUnit }

// The argument types above, keyed as navigation's typeMap expects.
internal fun screenTypeMap(): Map<KType, NavType<*>> = mapOf(
    typeOf<LocalDate>() to navTypeMap.getValue(LocalDate::class),
    typeOf<ProfileFlowMode>() to navTypeMap.getValue(ProfileFlowMode::class),
    typeOf<Screen2>() to navTypeMap.getValue(Screen2::class),
    typeOf<FollowersTab>() to navTypeMap.getValue(FollowersTab::class),
)

// Decodes a route from its back-stack arguments, read with the destination's argument types.
internal fun <T> decodeArgs(serializer: KSerializer<T>, bundle: Bundle, typeMap: Map<String, NavType<*>>): T =
    serializer.decodeArguments(bundle, typeMap)
