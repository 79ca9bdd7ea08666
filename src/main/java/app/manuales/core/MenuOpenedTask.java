package app.manuales.core;

import com.pelnelia.manualesmotos.Principal;

/**
 * Runs once the menu's opening animation is over: the menu takes clicks again.
 */
public class MenuOpenedTask implements Runnable
{
    public final Principal principal;

    public MenuOpenedTask(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void run()
    {
        principal.menuAnimating = false;
    }
}
