package renvolix

/** The type of MessageHub.state; nothing in the app sets or reads that field, so it has no members. */
class HubState
