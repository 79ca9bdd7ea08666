package com.pelnelia.manualesmotos;

import shared.app.core.storage.StorageTask;

/**
 * Storage task callback that holds the Principal screen it belongs to.
 */
public class PrincipalListener implements StorageTask.Listener {
    public final Principal principal;

    public PrincipalListener(Principal principal) {
        this.principal = principal;
    }
}
