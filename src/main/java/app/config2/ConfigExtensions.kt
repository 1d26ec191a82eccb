/*
 * These extensions edit a bean definition in place. configure runs a caller's block on the view
 * model's factory definition, then updates the registry according to what the block changed.
 */
package app.config2

import app.named.Qualifier
import definition.BaseViewModel
import definition.BeanDefinition
import instance.InstanceFactory
import instance.SingleInstanceFactory

/**
 * Appends to the definition's existing classes instead of replacing them.
 */
fun BeanDefinition.setClasses(classes: List<Any>) {
    this.classes += classes
}

fun BeanDefinition.enable() {
    isEnabled = true
}

fun BaseViewModel.configure(
    configuration: (BeanDefinition.() -> Unit)?,
): BaseViewModel {
    configuration?.let { block: (BeanDefinition) -> Unit ->
        val instanceFactory: InstanceFactory<*> = factory()
        // Saved before the block runs so that a changed qualifier can be detected afterward by
        // equality.
        val oldQualifier: Qualifier = instanceFactory.beanDefinition.qualifier
        block(instanceFactory.beanDefinition)

        // Check if qualifier has changed
        val beanDefinition: BeanDefinition = instanceFactory.beanDefinition
        if (beanDefinition.qualifier != oldQualifier) {
            registry().unregister(
                factory = instanceFactory,
            )
        }

        // Register instance to additional classes it's been assigned
        if (beanDefinition.classes.isNotEmpty()) {
            registry().bindClasses(instanceFactory)
        }

        // factory() is called again after the registry changes, and only that result is checked
        // for singleton registration.
        val newFactory: InstanceFactory<*> = factory()
        if (beanDefinition.isSingleton && newFactory is SingleInstanceFactory<*>) {
            registry().registerSingleton(newFactory)
        }
    }

    // Returns the receiver for chaining; a null configuration leaves everything untouched.
    return this
}
