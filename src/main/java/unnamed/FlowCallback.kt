package unnamed

/** Where a dialog of the award flow hands its result on. */
interface FlowCallback<T>
