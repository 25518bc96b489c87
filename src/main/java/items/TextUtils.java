/*
 * Small string helpers: concat joins three strings around two ints, so ("a", 1, "b", 2, ")") gives
 * "a1b2)", and appendEndpoint finishes a toString.
 */
package items;

import com.torsanix.innertube.models.NavigationEndpoint;

public final class TextUtils {
    public static String concat(String s1, int i, String s2, int i2, String s3) {
        return s1 + i + s2 + i2 + s3;
    }

    public static String appendEndpoint(StringBuilder sb, NavigationEndpoint endpoint, char c) {
        sb.append(endpoint);
        sb.append(c);
        return sb.toString();
    }
}
