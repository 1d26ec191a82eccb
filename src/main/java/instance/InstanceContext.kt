package instance

import app.named.Qualifier
import app.parameters.DefinitionParameters
import logger.Logger
import scopes.CreationExtrasKey
import types.TypeNameHelper
import kotlin.reflect.KClass

/**
 * Instance creation context
 *
 * - logger
 * - type name to resolve
 * - qualifier if needed
 * - parameters if any
 */
class InstanceContext(
    val logger: Logger,
    val scope: CreationExtrasKey,
    val clazz: KClass<*>,
    val qualifier: Qualifier? = null,
    val parameters: DefinitionParameters? = null
) {
    /**
     * Built once per context; a null qualifier appears as the text null inside the quotes.
     */
    val description = "t:'${TypeNameHelper.typeName(clazz)}' - q:'${qualifier}'"
}
