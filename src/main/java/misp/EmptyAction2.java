package misp;

import unnamed.DialogCallback;

final class EmptyAction2 extends DialogCallback {
    public final void onOk() {
    }

    EmptyAction2(ContactUploader uploader) {
    }
}
