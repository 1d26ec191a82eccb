package lanrotix

import app.graphql.SearchUsersQuery

/**
 * Flattens a user search response into its edge nodes, kept in edge order.
 */
object ItemIdMapper : (SearchUsersQuery.Data) -> List<SearchUsersQuery.Node> {
    override fun invoke(it: SearchUsersQuery.Data): List<SearchUsersQuery.Node> {
        return it.users.edges.map{ it.node }
    }
}
