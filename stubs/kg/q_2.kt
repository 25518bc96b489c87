// Stands for OkHttp's HttpUrl.
package kg

typealias q_2 = okhttp3.HttpUrl
