package misp;

import unnamed.DialogCallback;

final class UploadDoneAction extends DialogCallback {
    public final void onOk() {
    }

    UploadDoneAction(ContactUploader uploader) {
    }
}
