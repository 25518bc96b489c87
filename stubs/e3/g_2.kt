// Stands for Coil's ImageRequest.Builder under its R8 field names: data c, target d, transitionFactory n,
// scale L (unboxed: 1 FILL, 2 FIT), transformations m, placeholder D/E, error F/G; a() builds Coil's ImageRequest.
// M/N/O (resolved lifecycle, size resolver, scale reset) are left to Coil's own resolution.
package e3

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import coil.transform.Transformation
import coil.transition.Transition

class g_2 {
    class a_2(private val context: Context) {
        @JvmField var c: Any? = null
        @JvmField var d: Target? = null
        @JvmField var M: Any? = null
        @JvmField var N: Any? = null
        @JvmField var O: Int = 0
        @JvmField var n: Transition.Factory? = null
        @JvmField var L: Int = 0
        @JvmField var m: List<Transformation> = emptyList()
        @JvmField var D: Int = 0
        @JvmField var E: Drawable? = null
        @JvmField var F: Int = 0
        @JvmField var G: Drawable? = null

        fun a(): ImageRequest {
            val builder = ImageRequest.Builder(context).data(c).target(d).transformations(m).placeholder(E).error(G)
            n?.let { builder.transitionFactory(it) }
            if (L != 0) builder.scale(if (L == 2) Scale.FIT else Scale.FILL)
            return builder.build()
        }
    }
}
