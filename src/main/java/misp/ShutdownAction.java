/*
 * Dialog callback whose OK exits the application; the task passed to the constructor is not kept.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;

final class ShutdownAction extends DialogCallback {

    ShutdownAction(SendMessageTask task) {
    }

    public final void onOk() {
        AppDisplay.exitApp();
    }
}
