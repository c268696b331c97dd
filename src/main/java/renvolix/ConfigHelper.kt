package renvolix

/** The type of MessageHub.helper; the start-up code sets no helper, and its readers only test it for null. */
class ConfigHelper
