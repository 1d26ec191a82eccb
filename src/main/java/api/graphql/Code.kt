package api.graphql

/**
 * The status of a Buddy (follow) relation is the schema enum FollowStatus; this name stands for it.
 */
public typealias Code = FollowStatus
