// Stand-in for ML Kit's logging holder: the shared logger registry and the libraries for which
// the remote (clearcut) log is enabled. No remote log exists here, so that set is empty.
package c.e.b.c.h.p;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class p6 {
    public static o6 a;
    public static final Set<String> b = Collections.synchronizedSet(new HashSet<String>());
}
