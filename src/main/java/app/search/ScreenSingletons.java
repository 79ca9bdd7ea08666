/*
 * Holds one Z.a_2 wrapping EmptyPlaceholderContent.INSTANCE, built once at class initialization
 * and shared by every use.
 */
package app.search;

public abstract class ScreenSingletons {
    public static final Z.a_2 emptyPlaceholderLambda;

    static {
        EmptyPlaceholderContent function3 = EmptyPlaceholderContent.INSTANCE;
        emptyPlaceholderLambda = new Z.a_2(503250987, function3, false);
    }
}
