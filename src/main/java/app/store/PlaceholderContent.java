/*
 * Draws the loading indicator in a full-line grid cell while store data is not loaded. One shared
 * instance is used through ItemLambdas.
 */
package app.store;

import B.A_2;

import R.q_2;

import Ta.l_2;

import loading.LoadingKt;

public final class PlaceholderContent implements Sa.f_2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        A_2 scope = (A_2) obj;
        q_2 composer = (q_2) obj2;
        int changed = ((Number) obj3).intValue();
        l_2.f(scope, "$this$itemFullLine");
        // Same skip test as the other store cells: the body is skipped only when the masked flags
        // equal 16 and composer.y() is true.
        if ((changed & 81) != 16 || !composer.y()) {
            LoadingKt.Loading(0, composer);
        } else {
            composer.N();
        }
        return Fa.A_2.a;
    }
}
