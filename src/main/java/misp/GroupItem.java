package misp;

// 分组管理列表的一行: time = 分组名, content = 联系人数
final class GroupItem {
    public String time;
    public String content;

    GroupItem(MainCanvas owner) {
    }
}
