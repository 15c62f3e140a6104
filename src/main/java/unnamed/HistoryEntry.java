package unnamed;

// 一条历史操作记录: 时间、内容
public final class HistoryEntry {
    public String time;
    public String content;
}
