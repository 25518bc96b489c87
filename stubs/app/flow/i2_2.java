// Stands for the Play services measurement flag registry (a = the list of all flags); read only to load it.
package app.flow;

import java.util.ArrayList;
import java.util.List;

public final class i2_2 {
    public static final List a = new ArrayList();
}
