// Stand for Coil's transformations: b_2 RoundedCornersTransformation, a_2 CircleCropTransformation, c_2 Transformation.
package h3

typealias b_2 = coil.transform.RoundedCornersTransformation
typealias a_2 = coil.transform.CircleCropTransformation
typealias c_2 = coil.transform.Transformation
