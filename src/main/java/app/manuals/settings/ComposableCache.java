/*
 * Builds one shared Z.a_2 once, at class load, around the SettingsScreenContent singleton.
 */
package app.manuals.settings;

public abstract class ComposableCache {
    public static final Z.a_2 composableLambda;
    static {
        SettingsScreenContent settingsScreenContent = SettingsScreenContent.INSTANCE;
        composableLambda = new Z.a_2(212803644, settingsScreenContent, false);
    }
}
