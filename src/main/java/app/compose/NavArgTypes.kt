package app.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.account.ProfileViewModel
import app.account.Screen2
import d0.x_2
import Ec.defaultWeightUnit
import ha.WeightUnit
import kotlin.reflect.KClass
import Pc.ProfileFlowMode
import t3.B_2
import Vb.ScopeProvider
import Xa.LocalDate

@Composable
fun App() {
    ScopeProvider(content = AppComposables.content)
}

// Navigation argument types whose values are carried in the bundle as serialized strings.
internal val navTypeMap: Map<KClass<*>, B_2> = mapOf(
    LocalDate::class to run {
        // Looked up once and shared by all four overrides below, so reads and writes use the same
        // string form.
        val serializer = LocalDate.serializer()
        object : B_2(isNullableAllowed = false) {
            override fun a(bundle: Bundle, key: String): Any? {
                // An absent key yields null without decoding; a present string is decoded with the
                // same serializer.
                return bundle.getString(key)?.let { pb.b_2.d.d(serializer, it) }
            }

            override fun f(value: String): Any? {
                return pb.b_2.d.d(serializer, value)
            }

            override fun h(bundle: Bundle, key: String, value: Any?) {
                // Written as a string, the only form the bundle read above accepts.
                bundle.putString(key, pb.b_2.d.b(serializer, value))
            }

            override fun i(value: Any?): String {
                return pb.b_2.d.b(serializer, value)
            }
        }
    },
    ProfileFlowMode::class to run {
        // Same string round trip as the LocalDate entry, using this type's serializer.
        val serializer = ProfileFlowMode.serializer()
        object : B_2(isNullableAllowed = false) {
            override fun a(bundle: Bundle, key: String): Any? {
                return bundle.getString(key)?.let { pb.b_2.d.d(serializer, it) }
            }

            override fun f(value: String): Any? {
                return pb.b_2.d.d(serializer, value)
            }

            override fun h(bundle: Bundle, key: String, value: Any?) {
                bundle.putString(key, pb.b_2.d.b(serializer, value))
            }

            override fun i(value: Any?): String {
                return pb.b_2.d.b(serializer, value)
            }
        }
    },
    Screen2::class to run {
        val serializer = Screen2.serializer()
        object : B_2(isNullableAllowed = false) {
            override fun a(bundle: Bundle, key: String): Any? {
                return bundle.getString(key)?.let { pb.b_2.d.d(serializer, it) }
            }

            override fun f(value: String): Any? {
                return pb.b_2.d.d(serializer, value)
            }

            override fun h(bundle: Bundle, key: String, value: Any?) {
                bundle.putString(key, pb.b_2.d.b(serializer, value))
            }

            override fun i(value: Any?): String {
                return pb.b_2.d.b(serializer, value)
            }
        }
    },
    ProfileViewModel.State::class to run {
        val serializer = ProfileViewModel.State.serializer()
        object : B_2(isNullableAllowed = false) {
            override fun a(bundle: Bundle, key: String): Any? {
                return bundle.getString(key)?.let { pb.b_2.d.d(serializer, it) }
            }

            override fun f(value: String): Any? {
                return pb.b_2.d.d(serializer, value)
            }

            override fun h(bundle: Bundle, key: String, value: Any?) {
                bundle.putString(key, pb.b_2.d.b(serializer, value))
            }

            override fun i(value: Any?): String {
                return pb.b_2.d.b(serializer, value)
            }
        }
    },
)

/**
 * Null until a provider supplies a value, so readers must handle the absent case.
 */
internal val scopeLocal = x_2.f<u.b_2?> { null }

internal val navControllerLocal = x_2.f<t3.w_2?> { null }

internal val enterTransitionLocal = x_2.f<androidx.compose.animation.l_2?> { null }

/**
 * Falls back to WeightUnit.defaultWeightUnit when no provider sets a value.
 */
internal val serializerLocal = x_2.f<WeightUnit> { WeightUnit.defaultWeightUnit }
