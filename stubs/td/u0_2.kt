// Stands for Ktor's URLParserException.
package td

typealias u0_2 = io.ktor.http.URLParserException
