package renvolix

/** The type of MessageHub.config; the start-up code sets no config, and its readers only test it for null. */
class ServerConfig
