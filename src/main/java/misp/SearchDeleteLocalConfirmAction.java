package misp;

import java.util.Vector;

import unnamed.DialogCallback;
import unnamed.AppState;

final class SearchDeleteLocalConfirmAction
    extends DialogCallback
{

    SearchDeleteLocalConfirmAction(SearchDeleteCommand command)
    {
        owner = command;
    }

    public final void onOk()
    {
        if(AppState.connected)
        {
            SearchDeleteCommand.getOwner(owner).showDialog("\u786E\u8BA4\u5220\u9664\u670D\u52A1\u5668\u5417?", DialogCallback.confirmIcon, "\u786E\u5B9A", "\u53D6\u6D88", new SearchDeleteServerConfirmAction(this));
        } else
        {
            SearchDeleteCommand.getOwner(owner).deleteSelectedContact();
            String keyword = MainCanvas.getSearchField(SearchDeleteCommand.getOwner(owner)).getText();
            Vector results = SearchDeleteCommand.getOwner(owner).searchContacts(keyword);
            MainCanvas.getContactList(SearchDeleteCommand.getOwner(owner)).setItems(results);
            SearchDeleteCommand.getOwner(owner).showDialog("\u5220\u9664\u672C\u5730\u6210\u529F!", DialogCallback.infoIcon, "\u786E\u5B9A", null, new DialogCallback());
        }
    }

    static SearchDeleteCommand getOwner(SearchDeleteLocalConfirmAction action)
    {
        return action.owner;
    }

    private final SearchDeleteCommand owner;
}
