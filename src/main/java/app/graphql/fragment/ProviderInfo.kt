package app.graphql.fragment

import api.graphql.ProviderType
import com.apollographql.apollo.api.Fragment
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The UserProviderFields fragment on UserProvider. errorCode is the only nullable field.
 */
data class ProviderInfo(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val provider: ProviderType,
  val providerUserId: String,
  val errorCode: Int?,
) : Fragment.Data
