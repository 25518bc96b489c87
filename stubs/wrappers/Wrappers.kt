// Stand for two library classes of unknown origin: Wrapped and the Wrapper that SharedUtils.toWrapper makes of it.
package wrappers

open class Wrapped

class Wrapper(@JvmField val wrapped: Wrapped)
