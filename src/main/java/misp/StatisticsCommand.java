package misp;

import unnamed.ActionCodes;
import unnamed.AppState;
import unnamed.NamedAction;

final class StatisticsCommand extends NamedAction
{
    public final void execute()
    {
        if(MainCanvas.loadAndCheckConfig(ContactMenuRenderer.getScreen(owner)))
        {
            String s = null;
            if(AppState.statistics.count == 0)
                s = "服务器中无任何数据,请及时储存联系人信息!";
            else
                s = (new StringBuffer()).append("服务器已存储").append(AppState.statistics.count).append("个联系人;最后操作时间是:").append(AppState.statistics.lastTime).toString();
            ContactMenuRenderer.getScreen(owner).showDialog(s, ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
        } else
        {
            ContactMenuRenderer.getScreen(owner).showDialog("联系人统计信息下载失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        }
    }

    StatisticsCommand(ContactMenuRenderer contactmenurenderer, String s)
    {
        super(s);
        owner = contactmenurenderer;
    }

    private final ContactMenuRenderer owner;
}
