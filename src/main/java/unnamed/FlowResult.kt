package unnamed

/** The result of a step of the award flow. */
class FlowResult
