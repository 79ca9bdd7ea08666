package app.manual.actions;

import Fa.A_2;

import Ga.n_2;

import Ta.l_2;

import e.i_2;

/**
 * kind does not change behaviour. Every value launches the login with the same two permission
 * names.
 */
public final class FacebookLoginAction implements Sa.a_2 {
    public final int kind;
    public final i_2 fbLauncher;

    public FacebookLoginAction(i_2 loginLauncher, int i) {
        this.kind = i;
        this.fbLauncher = loginLauncher;
    }

    @Override
    public final Object invoke() {
        A_2 unitValue = A_2.a;
        switch (this.kind) {
            case 0:
                i_2 launcher = this.fbLauncher;
                l_2.f(launcher, "$fbLauncher");
                launcher.a(n_2.K(new String[]{"email", "public_profile"}));
                return unitValue;
            default:
                i_2 launcher2 = this.fbLauncher;
                l_2.f(launcher2, "$fbLauncher");
                launcher2.a(n_2.K(new String[]{"email", "public_profile"}));
                return unitValue;
        }
    }
}
