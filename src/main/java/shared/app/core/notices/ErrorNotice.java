package shared.app.core.notices;

import android.app.Activity;

import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;

/**
 * Tells the user that the manual could not be opened (with the error code), and closes the
 * screen when asked to.
 */
public class ErrorNotice {
    public final Activity activity;

    public ErrorNotice(Activity activity) {
        this.activity = activity;
    }

    public void show(int code, boolean finish) {
        Utils.logEvent("Error al abrir el manual: " + code);
        Utils.showToast(Utils.text(ScreenTexts.CANNOT_OPEN) + " (" + code + ")");
        if (finish && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
