/*
 * A one-shot coroutine body that, when resumed, launches FetchBrandItemsCoroutine for brandId in
 * the view model's U_2.l scope with P_2.b. It finishes without waiting for that fetch. invoke
 * builds a fresh copy through create and runs it directly, so each call starts its own launch.
 */
package app.search;

import Fa.Unit;

import Ja.Continuation;

import Ta.Intrinsics;

import androidx.lifecycle.U_2;

import db.CoroutineScope;
import db.H_2;
import db.P_2;

public final class BrandLoadCoroutine extends La.SuspendLambda implements Sa.Function2 {
    public final BrandViewModel viewModel;
    public final String brandId;

    public BrandLoadCoroutine(BrandViewModel viewModel, String brandId, Continuation continuation) {
        this.viewModel = viewModel;
        this.brandId = brandId;
        super(2, continuation);
    }

    @Override // La.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new BrandLoadCoroutine(this.viewModel, this.brandId, continuation);
    }

    @Override // Sa.Function2
    public final Object invoke(Object p1, Object p2) {
        BrandLoadCoroutine coroutine = (BrandLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // La.SuspendLambda
    public final Object invokeSuspend(Object result) {
        S3.f_2.c0(result);
        BrandViewModel viewModel = this.viewModel;
        String brandId = this.brandId;
        viewModel.getClass();
        Intrinsics.f(brandId, "brandId");
        // The fetch is started but not awaited, so Unit comes back at once even while items may
        // still be loading.
        H_2.w(U_2.l(viewModel), P_2.b, null, new FetchBrandItemsCoroutine(viewModel, brandId, null), 2);
        return Unit.a;
    }
}
