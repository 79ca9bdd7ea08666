/*
 * Holds one shared Z.a_2 wrapping PlaceholderContent, built once when the class loads.
 */
package app.store;

public abstract class ItemLambdas {
    public static final Z.a_2 placeholder;

    static {
        PlaceholderContent content = PlaceholderContent.INSTANCE;
        placeholder = new Z.a_2(440288183, content, false);
    }
}
