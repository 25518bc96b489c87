// Stand for Ktor's Url (HttpUrl), URLBuilder (HttpUrlBuilder = ce.d0_2) and UrlDecodedParametersBuilder
// (ParametersSnapshot: the decoded view of a builder's encoded parameters).
package app.http.params

typealias HttpUrl = io.ktor.http.Url
typealias HttpUrlBuilder = ce.d0_2

class ParametersSnapshot(@JvmField val encoded: ParametersBuilder)
