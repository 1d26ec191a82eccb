package app.apollo

import com.apollographql.apollo.api.ExecutionContext

/**
 * An [ExecutionContext.Element] carrying a suspending function of one argument.
 */
class LambdaContextElement(val block: suspend (Any?) -> Any?) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*>
        get() = Key

    /**
     * The companion is the key, so lookup is context[LambdaContextElement].
     */
    companion object Key: ExecutionContext.Key<LambdaContextElement>
}
