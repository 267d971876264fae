// Stands for the IAB Open Measurement SDK's registry of ad sessions (not served): c is the
// instance, a the sessions.
package l5;

import java.util.ArrayList;
import java.util.Collection;

public class a_2 {
    public static a_2 c;
    public final Collection a = new ArrayList();
}
