package instance

import definition.BeanDefinition
import utils.InstanceLogUtils

/**
 * Single Instance factory
 * Create instance & resolve instance
 *
 * @param beanDefinition - bean definition to solve
 */
class SingleInstanceFactory(beanDefinition: BeanDefinition) : InstanceFactory(beanDefinition) {

    private var instance: Any? = null

    /**
     * The context argument is ignored; only the stored value decides.
     */
    fun isCreated(context: InstanceContext?): Boolean {
        return instance != null
    }

    /**
     * retrieve single instance or make new one
     *
     * @param context - instance context
     *
     * @return single instance
     */
    override fun resolveInstance(context: InstanceContext): Any {
        return if (instance == null) {
            super.resolveInstance(context)
        } else getValue()
    }

    override fun create(context: InstanceContext): Any {
        // The null check and the assignment run together inside one runSynchronized block on this
        // factory.
        InstanceLogUtils.runSynchronized(this) {
            if (!isCreated(context)) {
                instance = resolveInstance(context)
            }
        }
        // If creation threw, instance stays null and the exception propagates, so a later call
        // retries.
        return getValue()
    }

    fun getValue(): Any = instance ?: throw IllegalStateException("Single instance created couldn't return value")
}
