package app.manuales.core.files;

/**
 * State of one file opening: the screen sets cancelled to stop it.
 */
public class OpenState
{
    public volatile boolean cancelled = false;
}
