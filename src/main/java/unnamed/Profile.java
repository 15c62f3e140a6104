package unnamed;

// 个人资料: 龙币余额、到期时间、用户类型
public final class Profile {
    public int balance;
    public String expireDate;
    public String userType;
}
