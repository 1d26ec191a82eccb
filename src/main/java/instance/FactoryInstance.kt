package instance

import definition.BeanDefinition

/**
 * Factory instance
 * Base class to provide instances - new instance for each request
 *
 * @param beanDefinition - bean definition to solve
 */
class FactoryInstance(beanDefinition: BeanDefinition) : InstanceFactory(beanDefinition) {

    /**
     * No caching: each call runs the definition again, giving a fresh result.
     */
    override fun create(context: InstanceContext): Any {
        return resolveInstance(context)
    }
}
