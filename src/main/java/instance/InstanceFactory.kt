package instance

import app.parameters.emptyParameters
import definition.BeanDefinition
import errors2.WrappedException
import utils.InstanceLogUtils

/**
 * Instance factory
 * Base class to provide instances
 *
 * @param beanDefinition - bean definition to solve
 */
abstract class InstanceFactory(
    val beanDefinition: BeanDefinition
) {

    /**
     * Retrieve an instance for the given context
     *
     * @param context
     */
    abstract fun create(context: InstanceContext): Any

    /**
     * Create instance using bean definition and context (parameters...)
     *
     * @param context
     */
    open fun resolveInstance(context: InstanceContext): Any {
        // Logged before the call so a failing definition still shows which bean was being built.
        context.logger.debug("| (+) '$beanDefinition'")
        try {
            // A missing parameter set becomes an empty one, so definitions never receive null.
            val parameters = context.parameters ?: emptyParameters()
            return beanDefinition.definition.invoke(context.scope, parameters)
        } catch (e: Exception) {
            val stack = InstanceLogUtils.stackTrace(e)
            context.logger.error("* Instance creation error : could not create instance for '$beanDefinition': $stack")
            // Only Exception is caught; the original stays as the cause of the wrapper.
            throw WrappedException("Could not create instance for '$beanDefinition'", e)
        }
    }

    companion object
}
