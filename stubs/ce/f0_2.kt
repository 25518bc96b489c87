// Stands for Ktor's takeFrom lambda that appends each parsed query parameter to the builder's encodedParameters.
package ce

class f0_2(private val builder: d0_2) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) {
        builder.encodedParameters.a(name, values)
    }
}
