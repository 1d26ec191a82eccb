/*
 * Holds one module's factories under string keys made from type name, qualifier and secondary
 * qualifier. It also keeps an ordered set of registrations, a set of overrides and a list of
 * included modules. Equality and hashing use only the key taken at construction, never the
 * contents.
 */
package modules

import ext.nameOf
import instance.InstanceFactory
import instance.SingleInstanceFactory
import util.InstanceLogUtils
import util.next

class Module(val exposed : Boolean) {

    /**
     * Assigned once per instance; two modules compare equal only when this key matches.
     */
    private val key : String = InstanceLogUtils.next()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Module) return false

        return this.key == other.key
    }

    override fun hashCode(): Int {
        return this.key.hashCode()
    }

    /**
     * Insertion-ordered, and adding an equal factory twice keeps one entry; only this class can
     * replace the set.
     */
    var registrations = LinkedHashSet<SingleInstanceFactory<*>>()
        private set

    val definitions = LinkedHashMap<String, InstanceFactory<*>>()

    val overrides = LinkedHashSet<InstanceFactory<*>>()

    val includes = mutableListOf<Module>()

    fun include(vararg module: Module) {
        includes.addAll(module)
    }

    fun addDefinition(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val clazz = definition.primaryType
        val qualifier = definition.qualifier
        val secondaryQualifier = definition.secondaryQualifier

        // A null qualifier leaves the middle part empty, and a null secondaryQualifier is printed
        // as "null"; if nameOf gives Foo, that is "Foo::null".
        val mapping = "${clazz.nameOf()}:${qualifier?.value ?: ""}:$secondaryQualifier"

        putDefinition(mapping, instanceFactory)
    }

    /**
     * Maps each secondary type to the same factory; the primary type is not added here.
     */
    fun addDefinitions(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val secondaryTypes = definition.secondaryTypes

        secondaryTypes.forEach {
            val qualifier = definition.qualifier
            val secondaryQualifier = definition.secondaryQualifier

            val mapping = "${it.nameOf()}:${qualifier?.value ?: ""}:$secondaryQualifier"

            putDefinition(mapping, instanceFactory)
        }
    }

    fun addRegistration(instanceFactory: SingleInstanceFactory<*>) {
        registrations.add(instanceFactory)
    }

    fun putDefinition(
        mapping: String,
        factory: InstanceFactory<*>
    ) {
        // A later factory with the same mapping replaces the earlier one without any error.
        definitions[mapping] = factory
    }
}
