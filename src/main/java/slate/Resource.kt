/*
 * Plain holder for an image's backing resource: a UUID id plus four strings.
 */
package slate

import java.util.UUID

class Resource(val id: UUID, val type: String, val dirname: String, val name: String, val path: String)
