/*
 * Consumes a one-shot reload flag: when reloadRequested is true it is set back to false and the
 * view model reloads imageSource; when it is false nothing happens.
 */
package app.velvavio;

import R.Z_2;

public final class ConsumeFlagEffect extends La.i_2 implements Sa.e_2 {

    public final VelvaVioViewModel viewModel;

    public final String imageSource;

    public final Z_2 reloadRequested;

    public ConsumeFlagEffect(VelvaVioViewModel viewModel, String imageSource, Z_2 reloadRequested, Ja.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.imageSource = imageSource;
        this.reloadRequested = reloadRequested;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConsumeFlagEffect consumeFlagEffect = (ConsumeFlagEffect) create((db.E_2) obj, (Ja.e_2) obj2);
        Fa.A_2 unit = Fa.A_2.a;
        consumeFlagEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Ja.e_2 create(Object obj, Ja.e_2 continuation) {
        return new ConsumeFlagEffect(this.viewModel, this.imageSource, this.reloadRequested, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S3.f_2.c0(obj);
        Z_2 reloadRequested = this.reloadRequested;
        if (((Boolean) reloadRequested.getValue()).booleanValue()) {
            // The flag is lowered before the reload, so a later run that reads it sees false and
            // does not reload a second time for the same request.
            reloadRequested.setValue(Boolean.FALSE);
            this.viewModel.reloadImage(this.imageSource);
        }
        return Fa.A_2.a;
    }
}
