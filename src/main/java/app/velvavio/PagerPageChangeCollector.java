/*
 * Copies each page number it receives into the pager int state; it runs as a two-argument suspend
 * lambda whose body never suspends.
 */
package app.velvavio;

import R.MutableIntState;

public final class PagerPageChangeCollector extends La.SuspendLambda implements Sa.Function2 {
    public int page;
    public final MutableIntState pager;

    public PagerPageChangeCollector(MutableIntState mutableIntState, Ja.Continuation continuation) {
        super(2, continuation);
        this.pager = mutableIntState;
    }

    @Override
    public final Ja.Continuation create(Object obj, Ja.Continuation continuation) {
        PagerPageChangeCollector pagerPageChangeCollector = new PagerPageChangeCollector(this.pager, continuation);
        // The incoming value is stored on a fresh instance, so each call works on its own copy.
        pagerPageChangeCollector.page = ((Number) obj).intValue();
        return pagerPageChangeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PagerPageChangeCollector) create(Integer.valueOf(((Number) obj).intValue()), (Ja.Continuation) obj2)).invokeSuspend(Fa.Unit.INSTANCE);
        return Fa.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the state is written.
        S3.ResultKt.throwOnFailure(obj);
        this.pager.setIntValue(this.page);
        return Fa.Unit.INSTANCE;
    }
}
