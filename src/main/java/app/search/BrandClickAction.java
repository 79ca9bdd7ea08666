/*
 * Click callback for one brand row. When invoked, it packs the brand's id and code, the
 * screen-level brand name and the brand's own name into a DetailRoute, then passes that route to
 * the stored navigation function.
 */
package app.search;

import Fa.Unit;

import model.Brand;

import navigation.DetailRoute;

public final class BrandClickAction implements Sa.Function0 {
    public final Sa.Function1 navigateTo;
    public final Brand brand;
    public final String brandName;

    public BrandClickAction(Sa.Function1 navigateTo, Brand brand, String brandName) {
        this.navigateTo = navigateTo;
        this.brand = brand;
        this.brandName = brandName;
    }

    @Override // Sa.Function0
    public final Object invoke() {
        Object companion = DetailRoute.Companion;
        String id = this.brand.id;
        String code = this.brand.code;
        String name = this.brandName;
        String model = this.brand.name;
        // Argument order matters here: brandName goes third and brand.name goes fourth.
        DetailRoute request = new DetailRoute(id, code, name, model);
        this.navigateTo.invoke(request);
        return Unit.a;
    }
}
