package misp;

import java.util.Vector;

import unnamed.DialogCallback;
import unnamed.AppState;

final class DeleteServerAction
    extends DialogCallback
{

    DeleteServerAction(ConfirmDeleteDialog confirmdeletedialog)
    {
        owner = confirmdeletedialog;
    }

    public final void onOk()
    {
        if(AppState.connected)
        {
            ConfirmDeleteDialog.getOwner(owner).showDialog("\u786E\u8BA4\u5220\u9664\u670D\u52A1\u5668\u5417?", DialogCallback.confirmIcon, "\u786E\u5B9A", "\u53D6\u6D88", new DeleteLocalTask(this));
        } else
        {
            ConfirmDeleteDialog.getOwner(owner).deleteSelectedContact();
            String s = MainCanvas.getSearchField(ConfirmDeleteDialog.getOwner(owner)).getText();
            Vector vector = ConfirmDeleteDialog.getOwner(owner).searchContacts(s);
            MainCanvas.getContactList(ConfirmDeleteDialog.getOwner(owner)).setItems(vector);
            ConfirmDeleteDialog.getOwner(owner).showDialog("\u5220\u9664\u672C\u5730\u6210\u529F!", DialogCallback.infoIcon, "\u786E\u5B9A", null, new DialogCallback());
        }
    }

    static ConfirmDeleteDialog getOwner(DeleteServerAction deleteserveraction)
    {
        return deleteserveraction.owner;
    }

    private final ConfirmDeleteDialog owner;
}
