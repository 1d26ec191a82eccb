/*
 * Collects modules and, transitively, their includes into a set with each module once. It also
 * provides a helper that throws on a duplicate definition.
 */
package modules

import errors2.NetworkException
import instance.InstanceFactory

fun flatten(modules: List<Module>): Set<Module> =
    mutableSetOf<Module>().also {
        // Depth-first walk over the modules and everything they include, each module once
        val pending = ArrayDeque(modules.reversed())

        while (pending.isNotEmpty()) {
            val current = pending.removeLast()

            // A false result means the module was already seen, which also stops include cycles.
            if (!it.add(current)) continue

            for (included in current.includes) {
                if (included !in it) {
                    // Includes are popped last-first, so a module's later includes are walked
                    // before earlier ones.
                    pending.add(included)
                }
            }
        }
    }

fun throwAlreadyDefined(factory: InstanceFactory<*>, mapping: String) {
    throw NetworkException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
