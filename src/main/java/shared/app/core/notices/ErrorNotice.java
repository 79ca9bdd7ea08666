package shared.app.core.notices;

import android.app.Activity;

import app.manuales.core.Utils;

/**
 * Tells the user that the manual could not be opened (with the error code), and closes the
 * screen when asked to.
 */
public class ErrorNotice {
    /** AppData.texts index of "No se pudo abrir el manual". */
    public static final int TEXT_CANNOT_OPEN = 295;

    public final Activity activity;

    public ErrorNotice(Activity activity) {
        this.activity = activity;
    }

    public void show(int code, boolean finish) {
        Utils.logEvent("Error al abrir el manual: " + code);
        Utils.showToast(Utils.text(TEXT_CANNOT_OPEN) + " (" + code + ")");
        if (finish && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
