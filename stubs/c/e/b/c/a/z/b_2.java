// Stand-in for the ads InitializationStatus: with no ad service it lists no adapters.
package c.e.b.c.a.z;

public final class b_2 {
}
