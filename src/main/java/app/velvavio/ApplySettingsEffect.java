/*
 * Reloads the view model's image for imageSource, then reads two stored integers, keyed "quality"
 * and "translate_text", through viewModel.messageState and writes them into the two e0_2 states.
 * invoke builds a fresh copy bound to the given continuation through create, runs invokeSuspend on
 * it at once, and returns Fa.A_2.a.
 */
package app.velvavio;

import R.e0_2;

public final class ApplySettingsEffect extends La.i_2 implements Sa.e_2 {

    public final VelvaVioViewModel viewModel;

    public final String imageSource;

    public final e0_2 qualityState;

    public final e0_2 translateTextState;

    public ApplySettingsEffect(VelvaVioViewModel viewModel, String imageSource, e0_2 qualityState, e0_2 translateTextState, Ja.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.imageSource = imageSource;
        this.qualityState = qualityState;
        this.translateTextState = translateTextState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to db.E_2, but create ignores it, so only the continuation
        // reaches the new instance.
        ApplySettingsEffect applySettingsEffect = (ApplySettingsEffect) create((db.E_2) obj, (Ja.e_2) obj2);
        Fa.A_2 unit = Fa.A_2.a;
        applySettingsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Ja.e_2 create(Object obj, Ja.e_2 continuation) {
        return new ApplySettingsEffect(this.viewModel, this.imageSource, this.qualityState, this.translateTextState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S3.f_2.c0(obj);
        VelvaVioViewModel viewModel = this.viewModel;
        viewModel.reloadImage(this.imageSource);
        // The lookup gets 2 here and 14 below as its second argument; the result is cast to
        // Number, so any boxed numeric type is read through intValue.
        int quality = ((Number) viewModel.messageState.invoke("quality", new Integer(2))).intValue();
        e0_2 qualityState = this.qualityState;
        qualityState.f(quality);
        int translateText = ((Number) viewModel.messageState.invoke("translate_text", new Integer(14))).intValue();
        e0_2 translateTextState = this.translateTextState;
        translateTextState.f(translateText);
        return Fa.A_2.a;
    }
}
