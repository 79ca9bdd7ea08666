// Stand-in for ML Kit's text recognizer options (the default, Latin script).
package c.e.e.c.b;

public class b_2 {
    public final String script;

    public b_2() {
        this("latin");
    }

    public b_2(String script) {
        this.script = script;
    }
}
