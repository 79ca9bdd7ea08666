/*
 * A four-argument composable body whose branch is picked by kind. Kind 0 draws the brand at the
 * given index of items as a row titled from its name, with a remembered BrandClickAction as its
 * click handler. Any other kind reuses the same three fields as a flag state, a State list of
 * entries and an a0.c_2 value. It then draws the passed entry only if that entry resolves to a
 * non-null one.
 */
package app.search;

import A0.G_2;

import Fa.Unit;

import Ga.D_2;

import R.State;
import R.MutableState;
import R.q_2;

import Ta.Intrinsics;
import Ta.Lambda;

import java.util.List;
import java.util.ListIterator;

import model.Brand;

public final class BrandListItemContent extends Lambda implements Sa.g_2 {
    public final int kind;
    public final Object items;
    public final Object navigateTo;
    public final Object brandName;

    public BrandListItemContent(Object items, Object navigateTo, Object brandName, int kind) {
        this.kind = kind;
        this.items = items;
        this.navigateTo = navigateTo;
        this.brandName = brandName;
        super(4);
    }

    @Override // Sa.g_2
    public final Object h(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                E.f_2 itemScope = (E.f_2) p1;
                int index = ((Number) p2).intValue();
                q_2 composer = (q_2) p3;
                int changed = ((Number) p4).intValue();
                int dirty;
                // dirty collects change bits: 4 or 2 from the item scope, and 32 or 16 from the
                // index. For example, changed 0 with both g and e false gives 2|16 = 18. Since 18
                // & 147 = 18, not 146, the row is built; skipping also needs bit 128 set in
                // changed.
                if ((changed & 6) == 0) {
                    dirty = (composer.g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 48) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
                    composer.N();
                } else {
                    Brand brand = (Brand) ((List) this.items).get(index);
                    composer.S(42155917);
                    String title = D_2.R(1, brand.name);
                    composer.S(1941024440);
                    Sa.Function1 navigateTo = (Sa.Function1) this.navigateTo;
                    // A new BrandClickAction is made and stored through c0 when any g check on
                    // navigateTo, brand or brandName is true, or when I() returns R.m_2.a.
                    // Otherwise the earlier instance is reused.
                    boolean cached = composer.g(navigateTo) | composer.g(brand);
                    String brandName = (String) this.brandName;
                    boolean cached2 = cached | composer.g(brandName);
                    Object rememberedValue = composer.I();
                    if (cached2 || rememberedValue == R.m_2.a) {
                        rememberedValue = new BrandClickAction(navigateTo, brand, brandName);
                        composer.c0(rememberedValue);
                    }
                    Sa.Function0 onClick = (Sa.Function0) rememberedValue;
                    composer.q(false);
                    Va.a_2.c(title, onClick, composer, 0);
                    composer.q(false);
                }
                return Unit.a;
            }
            default: {
                v.f_2 scope = (v.f_2) p1;
                n2.m_2 entry = (n2.m_2) p2;
                q_2 composer = (q_2) p3;
                ((Number) p4).intValue();
                // The backward lookup runs only when E8.b_2.g on the flag state returns false;
                // otherwise the passed entry is used as it is.
                if (!E8.b_2.g((MutableState) this.navigateTo)) {
                    // look the entry up in the current list, newest first
                    List entries = (List) ((State) this.brandName).getValue();
                    ListIterator listIterator = entries.listIterator(entries.size());
                    while (true) {
                        Object latest;
                        if (listIterator.hasPrevious()) {
                            latest = listIterator.previous();
                            if (!Intrinsics.a(entry, (n2.m_2) latest)) {
                                continue;
                            }
                        } else {
                            latest = null;
                        }
                        // entry becomes the last list element equal to it, or null when none
                        // matches. For example, entries [a, b, a2] with a2 equal to entry yields
                        // a2.
                        entry = (n2.m_2) latest;
                        break;
                    }
                }
                if (entry != null) {
                    Z.a_2 content = Z.f_2.b(-1263531443, new G_2(13, entry, scope), composer);
                    A6.b_2.e(entry, (a0.c_2) this.items, content, composer, 384);
                }
                return Unit.a;
            }
        }
    }
}
