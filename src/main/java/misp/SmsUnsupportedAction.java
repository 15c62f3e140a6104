package misp;

import unnamed.DialogCallback;

// "您的手机不支持本业务!" 对话框: 只有"确定", 关闭对话框后停留在原界面
final class SmsUnsupportedAction extends DialogCallback {

    SmsUnsupportedAction(MainCanvas owner) {
    }

    public final void onOk() {
    }
}
