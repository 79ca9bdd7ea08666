package app.manuales.core.fragments;

/**
 * A screen that handles the back key itself.
 */
public interface BackHandler
{
    // True when the back key was used here (e.g. to step back a level)
    boolean handleBack();
}
