package misp;

import unnamed.ActionCodes;

final class EmptyAction extends ActionCodes {
    public final void handleStart() {
    }

    EmptyAction(ContactUploader uploader) {
    }
}
