package misp;

// 分组管理列表的一行: name = 分组名, count = 联系人数
final class GroupItem {
    public String name;
    public String count;

    GroupItem(MainCanvas owner) {
    }
}
