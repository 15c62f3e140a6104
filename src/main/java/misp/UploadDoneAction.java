package misp;

import unnamed.ActionCodes;

final class UploadDoneAction extends ActionCodes {
    public final void handleStart() {
    }

    UploadDoneAction(ContactUploader uploader) {
    }
}
