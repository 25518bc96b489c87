// Stands for Ktor's URLBuilder under its R8 field names (protocol a, host b, port c, trailingQuery d, encodedUser e,
// encodedPassword f, encodedFragment g, encodedPathSegments h, e(list) sets them) and, as app.http.params.HttpUrlBuilder,
// under the names AppUtils uses; build() makes Ktor's Url.
package ce

import app.flow.MiscUtils
import app.http.params.ParametersBuilder
import app.http.params.ParametersBuilderImpl
import app.http.params.ParametersSnapshot

@Suppress("UNUSED_PARAMETER")
class d0_2(mask: Int = 0) {
    @JvmField var a: g0_2 = g0_2.d.getValue("http")
    @JvmField var b: String = ""
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = false
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String = ""
    @JvmField var h: List<String> = emptyList()
    var encodedParameters: ParametersBuilder = ParametersBuilderImpl(8)
    var parameters: ParametersSnapshot = ParametersSnapshot(encodedParameters)

    fun e(segments: List<String>) {
        h = segments
    }

    var scheme: g0_2 get() = a; set(value) { a = value }
    var host: String get() = b; set(value) { b = value }
    var port: Int get() = c; set(value) { c = value }
    var user: String? get() = e; set(value) { e = value }
    var password: String? get() = f; set(value) { f = value }
    var fragment: String get() = g; set(value) { g = value }
    var trailingQuery: Boolean get() = d; set(value) { d = value }
    val encodedPath: String get() = MiscUtils.encodedPath(this)
    fun setEncodedPath(value: String) = MiscUtils.setEncodedPath(this, value)

    fun build(): io.ktor.http.Url = io.ktor.http.URLBuilder(io.ktor.http.URLProtocol(a.a, a.b), b, c).also { url ->
        url.encodedUser = e
        url.encodedPassword = f
        url.encodedPathSegments = h
        url.encodedFragment = g
        url.trailingQuery = d
        for (name in encodedParameters.d()) url.encodedParameters.appendAll(name, encodedParameters.e(name) ?: emptyList())
    }.build()
}
