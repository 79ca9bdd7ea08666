/*
 * Recomputes the filtered brand list from the brand state and the query state, and writes the
 * result to filteredBrands. A null brand list leaves filteredBrands untouched, and an empty query
 * passes the full list through. Otherwise only matching brands are kept, in their original order.
 * invoke makes a fresh instance through create and runs its body straight away.
 */
package app.search;

import Fa.Unit;

import Ga.D_2;

import Ja.Continuation;

import R.State;
import R.MutableState;

import bb.n_2;

import db.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.Brand;

public final class FilterBrandsCoroutine extends La.SuspendLambda implements Sa.Function2 {
    public final State brands;
    public final MutableState query;
    public final MutableState filteredBrands;

    public FilterBrandsCoroutine(MutableState brands, MutableState query, MutableState filteredBrands, Continuation continuation) {
        this.brands = brands;
        this.query = query;
        this.filteredBrands = filteredBrands;
        super(2, continuation);
    }

    @Override // La.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new FilterBrandsCoroutine((MutableState) this.brands, this.query, this.filteredBrands, continuation);
    }

    @Override // Sa.Function2
    public final Object invoke(Object p1, Object p2) {
        FilterBrandsCoroutine coroutine = (FilterBrandsCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // La.SuspendLambda
    public final Object invokeSuspend(Object result) {
        S3.f_2.c0(result);
        Iterable value = (Iterable) this.brands.getValue();
        // A null brand list writes nothing, so filteredBrands keeps whatever it held before.
        if (value != null) {
            if (((String) this.query.getValue()).length() > 0) {
                Iterable allBrands = value;
                Collection filtered = new ArrayList();
                for (Object brand : allBrands) {
                    // names are compared without spaces and ignoring case
                    String brandName = n_2.q0(D_2.G((String) this.query.getValue()), " ", "");
                    String name = n_2.q0(((Brand) brand).name, " ", "");
                    if (bb.g_2.v0(name, brandName, true)) {
                        filtered.add(brand);
                    }
                }
                value = (List) filtered;
            }
            // With an empty query, the same Iterable read from brands is stored rather than a new
            // list.
            this.filteredBrands.setValue(value);
        }
        return Unit.a;
    }
}
