package misp;

import unnamed.ActionCodes;

final class EmptyAction2 extends ActionCodes {
    public final void handleStart() {
    }

    EmptyAction2(ContactUploader uploader) {
    }
}
