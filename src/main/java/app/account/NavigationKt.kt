/*
 * Rebuilds a typed navigation route object from the raw argument values saved in a
 * SavedStateHandle.
 */
package app.account

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import androidx.navigation.serialization.generateNavArguments
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Decodes the route object of the given class from the arguments kept in this handle.
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun <T : Any> SavedStateHandle.createSavedStateHandle(route: KClass<T>, typeMap: Map<KType, NavType<*>>): T {
    val map = mutableMapOf<String, NavType<*>>()
    val serializer = route.serializer()
    // The serializer lists each route property as a named argument, using typeMap for custom
    // types, and decoding then looks up values by those names.
    val arguments = serializer.generateNavArguments(typeMap)
    arguments.forEach { argument ->
        map[argument.name] = argument.argument.type
    }
    return serializer.decodeArguments(this, map)
}
