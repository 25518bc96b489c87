// Stand for two library classes of unknown origin: g_2 and the wrapper h_2 that AppUtils2.toWrapper makes of it.
package t

open class g_2

class h_2(@JvmField val a: g_2)
