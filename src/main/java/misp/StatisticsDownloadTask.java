/*
 * Task that fetches server-side contact statistics through the canvas and reports them in a
 * dialog. It shows an error dialog if the fetch returns false.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.NamedAction;

final class StatisticsDownloadTask extends NamedAction
{
    public final void execute()
    {
        if(MainCanvas.fetchStatisticsOf(StorageMenuRenderer.getScreen(owner)))
        {
            String message = null;
            // A count of 0 yields a prompt to store contacts. Otherwise the message gives the
            // stored count and the last operation time.
            if(AppState.statistics.count == 0)
                message = "服务器中无任何数据,请及时储存联系人信息!";
            else
                message = (new StringBuffer()).append("服务器已存储").append(AppState.statistics.count).append("个联系人;最后操作时间是:").append(AppState.statistics.lastTime).toString();
            StorageMenuRenderer.getScreen(owner).showDialog(message, DialogCallback.infoIcon, "确定", null, new DialogCallback());
        } else
        {
            StorageMenuRenderer.getScreen(owner).showDialog("联系人统计信息下载失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }

    StatisticsDownloadTask(StorageMenuRenderer owner, String message)
    {
        super(message);
        this.owner = owner;
    }

    private final StorageMenuRenderer owner;
}
