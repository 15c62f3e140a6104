package misp;

import unnamed.DialogCallback;

final class EmptyAction extends DialogCallback {
    public final void onOk() {
    }

    EmptyAction(ContactUploader uploader) {
    }
}
