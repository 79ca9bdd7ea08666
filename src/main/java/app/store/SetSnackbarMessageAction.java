/*
 * Sets the snackbar message state to a string loaded from the Context's resources when invoked.
 * Index 0 and every other index load the same resource, so the index PurchaseProductAction passes
 * does not change the text.
 */
package app.store;

import Fa.A_2;

import R.Z_2;

import android.content.Context;

public final class SetSnackbarMessageAction implements Sa.a_2 {
    public final int index;
    public final Context context;
    public final Z_2 message;

    public SetSnackbarMessageAction(Context context, Z_2 message, int i) {
        this.index = i;
        this.context = context;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String string = this.context.getString(2131755532);
                this.message.setValue(string);
                return A_2.a;
            default:
                String string2 = this.context.getString(2131755532);
                this.message.setValue(string2);
                return A_2.a;
        }
    }
}
