// Stand-in for ML Kit's text recognizer options (the default, Latin script).
package c.e.e.c.b;

public class b_2 {
}
