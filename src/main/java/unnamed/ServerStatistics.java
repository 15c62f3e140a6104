package unnamed;

// 服务器联系人统计: 联系人个数、最后操作时间
public final class ServerStatistics {
    public int count;
    public String lastTime;
}
