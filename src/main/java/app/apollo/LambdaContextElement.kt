package app.apollo

import com.apollographql.apollo.api.ExecutionContext

/**
 * An [ExecutionContext.Element] carrying a two-argument function.
 */
class LambdaContextElement(val value: (Any?, Any?) -> Any?) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*>
        get() = Key

    /**
     * The companion is the key, so lookup is context[LambdaContextElement].
     */
    companion object Key: ExecutionContext.Key<LambdaContextElement>
}
