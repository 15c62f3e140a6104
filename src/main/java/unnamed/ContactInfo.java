/*
 * ContactInfo holds one contact's 33 text fields plus an index and a flag, and converts them
 * between three forms: the object itself, a Hashtable keyed by label strings, and a
 * length-prefixed GB2312 byte record. toMap and fromMap are a matched pair that share the same 33
 * key strings, turning null into an empty string and back. serialize writes one record in a fixed
 * field order, and deserialize reads a run of such records in that same order. Because the record
 * carries no field names, the two methods must change together. containsName searches the shared
 * AppState.contacts list for an exact name match.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * 联系人信息
 */
public final class ContactInfo {

    /**
     * 姓名
     */
    public String name;

    /**
     * 职位
     */
    public String title;

    /**
     * 第1个手机号码
     */
    public String mobile1;

    /**
     * 第2个手机号码
     */
    public String mobile2;

    /**
     * 第3个手机号码
     */
    public String mobile3;

    /**
     * 第1个办公号码
     */
    public String officePhone1;

    /**
     * 第2个办公号码
     */
    public String officePhone2;

    /**
     * 第3个办公号码
     */
    public String officePhone3;

    /**
     * 传真
     */
    public String fax;

    /**
     * 公司网站
     */
    public String companyWebsite;

    /**
     * 工作地址
     */
    public String workAddress;

    /**
     * 家庭地址
     */
    public String homeAddress;

    /**
     * 家庭电话
     */
    public String homePhone;

    /**
     * 生日
     */
    public String birthday;

    /**
     * 周年纪念
     */
    public String anniversary;

    /**
     * 图片
     */
    public String picture;

    /**
     * 铃声
     */
    public String ringtone;

    /**
     * 身份证号
     */
    public String idCard;

    /**
     * 第1个银行帐号
     */
    public String bankAccount1;

    /**
     * 第2个银行帐号
     */
    public String bankAccount2;

    /**
     * 第3个银行帐号
     */
    public String bankAccount3;

    /**
     * 第4个银行帐号
     */
    public String bankAccount4;

    /**
     * 第5个银行帐号
     */
    public String bankAccount5;

    /**
     * 客户ID
     */
    public String customerId;

    /**
     * QQ
     */
    public String qq;

    /**
     * MSN
     */
    public String msn;

    /**
     * ICQ
     */
    public String icq;

    /**
     * 公司名称
     */
    public String company;

    /**
     * E-Mail地址
     */
    public String email;

    /**
     * 分组
     */
    public String group;

    /**
     * 邮编
     */
    public String postcode;

    /**
     * 注释
     */
    public String remark;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * Not read or written by any method here, so toMap, fromMap, serialize and deserialize all
     * drop it. A contact rebuilt by fromMap or deserialize starts with index 0.
     */
    public int index;

    /**
     * Like index, this is absent from both the map form and the byte form, so a rebuilt contact
     * always has flagged set to false, the default for a boolean field.
     */
    public boolean flagged;

    /**
     * 判断系统联系人信息中是否已存在某个联系人
     */
    public static boolean containsName(String name) {
        // Linear scan over the shared AppState.contacts list, calling size() on every pass. The
        // cost grows with the number of stored contacts, and the loop stops at the first match.
        for (int i = 0; i < AppState.contacts.size(); i++) {
            // Each element is cast to ContactInfo, so any other kind of object in the list raises
            // ClassCastException here.
            ContactInfo contact = (ContactInfo) AppState.contacts.elementAt(i);
            // Stored contacts with a null name are skipped. The comparison is exact and
            // case-sensitive with no trimming, so "Li" does not match " Li". The argument is the
            // receiver of equals, so a null argument throws NullPointerException as soon as the
            // scan reaches a contact whose name is set. With an empty list, or only unnamed
            // contacts, a null argument simply returns false.
            if (contact.name != null && name.equals(contact.name)) {
                return true;
            }
        }
        // Reached when the list is empty or no stored name matched exactly.
        return false;
    }

    /**
     * 把ContactInfo对象的各属性转换为标准Map
     */
    public static Hashtable toMap(ContactInfo contact) {
        // A new map is built on every call, and each of the 33 text fields gets an entry, so the
        // result always holds exactly 33 keys. Hashtable rejects null values with
        // NullPointerException, which is why each null field below is stored as an empty string
        // rather than left out.
        Hashtable map = new Hashtable();
        if (contact.name != null) {
            // Keys are label strings ending in a colon. fromMap looks up these exact strings, so
            // renaming a key here without renaming it there makes fromMap fail on that field.
            map.put("姓名:", contact.name);
        } else {
            // The empty string stands for "not set", and fromMap turns it back into null. A field
            // that already held "" also comes back as null after a round trip. A field holding
            // only spaces keeps its spaces, because neither method trims.
            map.put("姓名:", "");
        }
        // Each remaining field follows the same null-to-empty rule. The insertion order has no
        // effect, since Hashtable keeps no order.
        if (contact.mobile1 != null) {
            map.put("手机号码1:", contact.mobile1);
        } else {
            map.put("手机号码1:", "");
        }
        if (contact.officePhone1 != null) {
            map.put("办公号码1:", contact.officePhone1);
        } else {
            map.put("办公号码1:", "");
        }
        if (contact.homePhone != null) {
            map.put("家庭电话:", contact.homePhone);
        } else {
            map.put("家庭电话:", "");
        }
        if (contact.nickname != null) {
            map.put("昵称:", contact.nickname);
        } else {
            map.put("昵称:", "");
        }
        if (contact.picture != null) {
            map.put("图片:", contact.picture);
        } else {
            map.put("图片:", "");
        }
        if (contact.ringtone != null) {
            map.put("铃声:", contact.ringtone);
        } else {
            map.put("铃声:", "");
        }
        if (contact.email != null) {
            map.put("E-Mail:", contact.email);
        } else {
            map.put("E-Mail:", "");
        }
        if (contact.group != null) {
            map.put("分组:", contact.group);
        } else {
            map.put("分组:", "");
        }
        if (contact.title != null) {
            map.put("职位:", contact.title);
        } else {
            map.put("职位:", "");
        }
        if (contact.mobile2 != null) {
            map.put("手机号码2:", contact.mobile2);
        } else {
            map.put("手机号码2:", "");
        }
        if (contact.mobile3 != null) {
            map.put("手机号码3:", contact.mobile3);
        } else {
            map.put("手机号码3:", "");
        }
        if (contact.officePhone2 != null) {
            map.put("办公号码2:", contact.officePhone2);
        } else {
            map.put("办公号码2:", "");
        }
        if (contact.officePhone3 != null) {
            map.put("办公号码3:", contact.officePhone3);
        } else {
            map.put("办公号码3:", "");
        }
        if (contact.fax != null) {
            map.put("传真:", contact.fax);
        } else {
            map.put("传真:", "");
        }
        if (contact.companyWebsite != null) {
            map.put("公司网站:", contact.companyWebsite);
        } else {
            map.put("公司网站:", "");
        }
        if (contact.workAddress != null) {
            map.put("工作地址:", contact.workAddress);
        } else {
            map.put("工作地址:", "");
        }
        if (contact.homeAddress != null) {
            map.put("家庭地址:", contact.homeAddress);
        } else {
            map.put("家庭地址:", "");
        }
        if (contact.birthday != null) {
            map.put("生日:", contact.birthday);
        } else {
            map.put("生日:", "");
        }
        if (contact.anniversary != null) {
            map.put("周年纪念:", contact.anniversary);
        } else {
            map.put("周年纪念:", "");
        }
        // Same pattern for the identity and account fields. Their values are copied as they are,
        // with no masking or validation.
        if (contact.idCard != null) {
            map.put("身份证:", contact.idCard);
        } else {
            map.put("身份证:", "");
        }
        if (contact.bankAccount1 != null) {
            map.put("银行账号1:", contact.bankAccount1);
        } else {
            map.put("银行账号1:", "");
        }
        if (contact.bankAccount2 != null) {
            map.put("银行账号2:", contact.bankAccount2);
        } else {
            map.put("银行账号2:", "");
        }
        if (contact.bankAccount3 != null) {
            map.put("银行账号3:", contact.bankAccount3);
        } else {
            map.put("银行账号3:", "");
        }
        if (contact.bankAccount4 != null) {
            map.put("银行账号4:", contact.bankAccount4);
        } else {
            map.put("银行账号4:", "");
        }
        if (contact.bankAccount5 != null) {
            map.put("银行账号5:", contact.bankAccount5);
        } else {
            map.put("银行账号5:", "");
        }
        if (contact.customerId != null) {
            map.put("客户ID:", contact.customerId);
        } else {
            map.put("客户ID:", "");
        }
        if (contact.qq != null) {
            map.put("QQ:", contact.qq);
        } else {
            map.put("QQ:", "");
        }
        if (contact.msn != null) {
            map.put("MSN:", contact.msn);
        } else {
            map.put("MSN:", "");
        }
        if (contact.icq != null) {
            map.put("ICQ:", contact.icq);
        } else {
            map.put("ICQ:", "");
        }
        if (contact.company != null) {
            map.put("公司名称:", contact.company);
        } else {
            map.put("公司名称:", "");
        }
        if (contact.postcode != null) {
            map.put("邮编:", contact.postcode);
        } else {
            map.put("邮编:", "");
        }
        if (contact.remark != null) {
            // Unlike the other 32 keys, this one has no trailing colon. fromMap uses the same
            // spelling, so the two must stay identical.
            map.put("remark", contact.remark);
        } else {
            map.put("remark", "");
        }

        // Only the 33 text fields appear in the map; index and flagged are not included.
        return map;
    }

    /**
     * 把标准Map中的联系人信息转换为ContactInfo对象，空字符串的项保持为null
     */
    public static ContactInfo fromMap(Hashtable map) {
        // Starts from a blank contact, so any field whose map value is empty stays null, and index
        // and flagged keep their defaults.
        ContactInfo contact = new ContactInfo();
        // Every one of the 33 keys is required. A missing key makes get return null, and the
        // equals call below then throws NullPointerException, which aborts the whole conversion. A
        // value that is not a String fails the cast. Example: a map from toMap for a contact with
        // only name "Li" gives back a contact with name "Li" and the other 32 fields null.
        String value = (String) map.get("姓名:");
        // Only the exact empty string means unset. A value made of spaces is copied unchanged,
        // because nothing here trims.
        if (!value.equals("")) {
            contact.name = value;
        }
        value = (String) map.get("手机号码1:");
        if (!value.equals("")) {
            contact.mobile1 = value;
        }
        value = (String) map.get("办公号码1:");
        if (!value.equals("")) {
            contact.officePhone1 = value;
        }
        value = (String) map.get("家庭电话:");
        if (!value.equals("")) {
            contact.homePhone = value;
        }
        value = (String) map.get("昵称:");
        if (!value.equals("")) {
            contact.nickname = value;
        }
        value = (String) map.get("图片:");
        if (!value.equals("")) {
            contact.picture = value;
        }
        value = (String) map.get("铃声:");
        if (!value.equals("")) {
            contact.ringtone = value;
        }
        value = (String) map.get("E-Mail:");
        if (!value.equals("")) {
            contact.email = value;
        }
        value = (String) map.get("分组:");
        if (!value.equals("")) {
            contact.group = value;
        }
        // The remaining lookups repeat the same require-key, skip-empty rule. Each one must use
        // exactly the key that toMap writes for that field.
        value = (String) map.get("职位:");
        if (!value.equals("")) {
            contact.title = value;
        }
        value = (String) map.get("手机号码2:");
        if (!value.equals("")) {
            contact.mobile2 = value;
        }
        value = (String) map.get("手机号码3:");
        if (!value.equals("")) {
            contact.mobile3 = value;
        }
        value = (String) map.get("办公号码2:");
        if (!value.equals("")) {
            contact.officePhone2 = value;
        }
        value = (String) map.get("办公号码3:");
        if (!value.equals("")) {
            contact.officePhone3 = value;
        }
        value = (String) map.get("传真:");
        if (!value.equals("")) {
            contact.fax = value;
        }
        value = (String) map.get("公司网站:");
        if (!value.equals("")) {
            contact.companyWebsite = value;
        }
        value = (String) map.get("工作地址:");
        if (!value.equals("")) {
            contact.workAddress = value;
        }
        value = (String) map.get("家庭地址:");
        if (!value.equals("")) {
            contact.homeAddress = value;
        }
        value = (String) map.get("生日:");
        if (!value.equals("")) {
            contact.birthday = value;
        }
        value = (String) map.get("周年纪念:");
        if (!value.equals("")) {
            contact.anniversary = value;
        }
        value = (String) map.get("身份证:");
        if (!value.equals("")) {
            contact.idCard = value;
        }
        value = (String) map.get("银行账号1:");
        if (!value.equals("")) {
            contact.bankAccount1 = value;
        }
        value = (String) map.get("银行账号2:");
        if (!value.equals("")) {
            contact.bankAccount2 = value;
        }
        value = (String) map.get("银行账号3:");
        if (!value.equals("")) {
            contact.bankAccount3 = value;
        }
        value = (String) map.get("银行账号4:");
        if (!value.equals("")) {
            contact.bankAccount4 = value;
        }
        value = (String) map.get("银行账号5:");
        if (!value.equals("")) {
            contact.bankAccount5 = value;
        }
        value = (String) map.get("客户ID:");
        if (!value.equals("")) {
            contact.customerId = value;
        }
        value = (String) map.get("QQ:");
        if (!value.equals("")) {
            contact.qq = value;
        }
        value = (String) map.get("MSN:");
        if (!value.equals("")) {
            contact.msn = value;
        }
        value = (String) map.get("ICQ:");
        if (!value.equals("")) {
            contact.icq = value;
        }
        value = (String) map.get("公司名称:");
        if (!value.equals("")) {
            contact.company = value;
        }
        value = (String) map.get("邮编:");
        if (!value.equals("")) {
            contact.postcode = value;
        }
        // Looked up without a colon, matching the key that toMap writes.
        value = (String) map.get("remark");
        if (!value.equals("")) {
            contact.remark = value;
        }
        // The map is only read, never changed, and the returned contact shares the map's String
        // values.
        return contact;
    }

    /**
     * 序列化为自定义变长的字节流
     *
     * 依次为姓名、职位、第1个手机号码、第2个手机号码、
     * 第3个手机号码、第1个办公号码、第2个办公号码、第3个办公号码、传真、公司网站、工作
     * 地址、家庭地址、家庭电话、生日、周年纪念、昵称、图片、铃声、身份证号、第1个银行账号、
     * 第2个银行账号、第3个银行账号、第4个银行账号、第5个银行账号、客户ID、QQ、MSN、ICQ、
     * 公司名称、E-Mail、分组、邮编、注释各属性信息的变长字节流(gb2312编码)，分别有2个字节
     * 表示各自所占的总字节数(short值)，空属性项只占2个NULL字节。
     *
     * @return 表示该联系人信息的字节流，可通过本类的反序列化方法再次生成联系人信息；出错时为null
     */
    public static byte[] serialize(ContactInfo contact) {
        // Stays null if anything below throws, which is the only way a failure reaches the caller.
        byte[] data = null;
        try {
            // Layout of the record: 33 fields in the fixed order below. Each field is a 2-byte
            // length from Codec.shortToBytes followed by that many GB2312 bytes, or just a length
            // of 0 when the field is blank. This order differs from toMap and must match
            // deserialize field for field.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // A field counts as blank when it is null or contains only whitespace, and it is then
            // written as length 0, so deserialize reads it back as null. Non-blank values are
            // written untrimmed, so any leading or trailing spaces are stored.
            if (contact.name != null && !contact.name.trim().equals("")) {
                // The length counts encoded bytes, not characters. "Li" gives 2, so that field
                // takes 2 + 2 = 4 bytes. A two-character Chinese name gives 4, because GB2312 uses
                // two bytes per Chinese character, so it takes 6 bytes.
                bos.write(Codec.shortToBytes(
                        contact.name.getBytes("gb2312").length));
                // The string is encoded a second time here. The same string yields the same bytes
                // both times, so the prefix written above matches this payload.
                bos.write(contact.name.getBytes("gb2312"));
            } else {
                // A blank field takes exactly 2 bytes, so a contact with every field blank
                // serializes to 33 × 2 = 66 bytes, the smallest possible record.
                bos.write(Codec.shortToBytes(0));
            }
            // The title is the second field. Every block below repeats the same blank test, prefix
            // and payload, so only their order matters to the reader.
            if (contact.title != null && !contact.title.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.title.getBytes("gb2312").length));
                bos.write(contact.title.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // The three mobile numbers occupy positions 3 to 5.
            if (contact.mobile1 != null && !contact.mobile1.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.mobile1.getBytes("gb2312").length));
                bos.write(contact.mobile1.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.mobile2 != null && !contact.mobile2.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.mobile2.getBytes("gb2312").length));
                bos.write(contact.mobile2.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.mobile3 != null && !contact.mobile3.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.mobile3.getBytes("gb2312").length));
                bos.write(contact.mobile3.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // The three office numbers occupy positions 6 to 8, directly after the mobiles.
            if (contact.officePhone1 != null
                    && !contact.officePhone1.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.officePhone1.getBytes("gb2312").length));
                bos.write(contact.officePhone1.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.officePhone2 != null
                    && !contact.officePhone2.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.officePhone2.getBytes("gb2312").length));
                bos.write(contact.officePhone2.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.officePhone3 != null
                    && !contact.officePhone3.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.officePhone3.getBytes("gb2312").length));
                bos.write(contact.officePhone3.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // Fax, website, work address, home address and home phone fill positions 9 to 13.
            if (contact.fax != null && !contact.fax.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.fax.getBytes("gb2312").length));
                bos.write(contact.fax.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.companyWebsite != null
                    && !contact.companyWebsite.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.companyWebsite.getBytes("gb2312").length));
                bos.write(contact.companyWebsite.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.workAddress != null
                    && !contact.workAddress.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.workAddress.getBytes("gb2312").length));
                bos.write(contact.workAddress.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.homeAddress != null
                    && !contact.homeAddress.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.homeAddress.getBytes("gb2312").length));
                bos.write(contact.homeAddress.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.homePhone != null
                    && !contact.homePhone.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.homePhone.getBytes("gb2312").length));
                bos.write(contact.homePhone.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.birthday != null && !contact.birthday.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.birthday.getBytes("gb2312").length));
                bos.write(contact.birthday.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.anniversary != null
                    && !contact.anniversary.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.anniversary.getBytes("gb2312").length));
                bos.write(contact.anniversary.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // Nickname is at position 16, between anniversary and picture, although toMap lists it
            // fifth. Only this byte order matters to deserialize.
            if (contact.nickname != null
                    && !contact.nickname.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.nickname.getBytes("gb2312").length));
                bos.write(contact.nickname.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.picture != null
                    && !contact.picture.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.picture.getBytes("gb2312").length));
                bos.write(contact.picture.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.ringtone != null
                    && !contact.ringtone.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.ringtone.getBytes("gb2312").length));
                bos.write(contact.ringtone.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.idCard != null && !contact.idCard.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.idCard.getBytes("gb2312").length));
                bos.write(contact.idCard.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // The five bank accounts occupy positions 20 to 24, after the ID card at position 19.
            if (contact.bankAccount1 != null
                    && !contact.bankAccount1.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.bankAccount1.getBytes("gb2312").length));
                bos.write(contact.bankAccount1.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.bankAccount2 != null
                    && !contact.bankAccount2.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.bankAccount2.getBytes("gb2312").length));
                bos.write(contact.bankAccount2.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.bankAccount3 != null
                    && !contact.bankAccount3.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.bankAccount3.getBytes("gb2312").length));
                bos.write(contact.bankAccount3.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.bankAccount4 != null
                    && !contact.bankAccount4.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.bankAccount4.getBytes("gb2312").length));
                bos.write(contact.bankAccount4.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.bankAccount5 != null
                    && !contact.bankAccount5.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.bankAccount5.getBytes("gb2312").length));
                bos.write(contact.bankAccount5.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.customerId != null
                    && !contact.customerId.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.customerId.getBytes("gb2312").length));
                bos.write(contact.customerId.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.qq != null && !contact.qq.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.qq.getBytes("gb2312").length));
                bos.write(contact.qq.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.msn != null && !contact.msn.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.msn.getBytes("gb2312").length));
                bos.write(contact.msn.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.icq != null && !contact.icq.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.icq.getBytes("gb2312").length));
                bos.write(contact.icq.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.company != null && !contact.company.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.company.getBytes("gb2312").length));
                bos.write(contact.company.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // Email sits at position 30, near the end, followed by group and postcode.
            if (contact.email != null && !contact.email.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.email.getBytes("gb2312").length));
                bos.write(contact.email.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.group != null && !contact.group.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.group.getBytes("gb2312").length));
                bos.write(contact.group.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            if (contact.postcode != null
                    && !contact.postcode.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.postcode.getBytes("gb2312").length));
                bos.write(contact.postcode.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // The remark is the 33rd and last field, and deserialize also reads it last.
            if (contact.remark != null
                    && !contact.remark.trim().equals("")) {
                bos.write(Codec.shortToBytes(
                        contact.remark.getBytes("gb2312").length));
                bos.write(contact.remark.getBytes("gb2312"));
            } else {
                bos.write(Codec.shortToBytes(0));
            }
            // For a ByteArrayOutputStream, flush and close have no effect. toByteArray returns
            // everything written so far as a new array.
            bos.flush();
            data = bos.toByteArray();
            bos.close();
        } catch (Exception ex) {
            // ignore!
        }
        // The result is either the complete record or null. A null contact argument, or an
        // unsupported charset name, also ends here as null, because the resulting exception is
        // caught and discarded above.
        return data;
    }

    /**
     * 反序列化，把代表多个联系人信息的字节流转换为多个联系人信息
     *
     * @param bytes 代表多个联系人信息的字节流
     * @param count 待生成联系人信息的总数
     * @return 联系人信息数组，每个元素代表单个联系人信息
     */
    public static ContactInfo[] deserialize(byte[] bytes, int count) {
        // Allocated before the try, so a negative count throws NegativeArraySizeException directly
        // instead of the wrapped exception below. A count of 0 returns an empty array without
        // touching the bytes.
        ContactInfo[] contacts = new ContactInfo[count];
        try {
            // A single 2-byte buffer is reused for every length prefix, across all fields and all
            // contacts.
            byte[] lengthBytes = new byte[2];
            // The bytes must hold count records back to back, each laid out exactly as serialize
            // writes one. One stream position carries from each contact to the next. A null array
            // throws inside the try and surfaces as the RuntimeException below.
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            // Records are read strictly in sequence with no separators. If one field is read with
            // the wrong length, every later field and every later contact shifts.
            for (int i = 0; i < count; i++) {
                // A fresh contact for each record. Fields whose length is 0 stay null, and index
                // and flagged keep their defaults.
                contacts[i] = new ContactInfo();
                /**
                 * 姓名
                 */
                bis.read(lengthBytes);
                // The prefix is decoded by Codec.bytesToShort, which must agree with how
                // Codec.shortToBytes wrote it in serialize. Example: a record for name "Li" starts
                // with the prefix for 2, then 2 payload bytes.
                int length = Codec.bytesToShort(lengthBytes);
                // A length of 0 means the field was blank when serialized, so it stays null and no
                // payload bytes are consumed.
                if (length != 0) {
                    // A negative decoded length throws NegativeArraySizeException here, which
                    // becomes the RuntimeException at the end.
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    // The name alone is not trimmed, so any surrounding spaces written by
                    // serialize come back unchanged. Every later field is trimmed.
                    contacts[i].name = new String(textBytes, "gb2312");
                    if (contacts[i].name.equals("")) {
                        contacts[i].name = null;
                    }
                }
                /**
                 * 职位
                 */
                bis.read(lengthBytes);
                // The title follows the name immediately, read with the same prefix-then-payload
                // steps.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    // Trimmed after decoding, so " Manager " comes back as "Manager". The check
                    // below stores an empty result as null, matching the meaning of length 0.
                    contacts[i].title = new String(textBytes, "gb2312").trim();
                    if (contacts[i].title.equals("")) {
                        contacts[i].title = null;
                    }
                }
                /**
                 * 第1个手机号码
                 */
                bis.read(lengthBytes);
                // The three mobile numbers come next at positions 3 to 5, following serialize's
                // order.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].mobile1 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].mobile1.equals("")) {
                        contacts[i].mobile1 = null;
                    }
                }
                /**
                 * 第2个手机号码
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].mobile2 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].mobile2.equals("")) {
                        contacts[i].mobile2 = null;
                    }
                }
                /**
                 * 第3个手机号码
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].mobile3 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].mobile3.equals("")) {
                        contacts[i].mobile3 = null;
                    }
                }
                /**
                 * 第1个办公号码
                 */
                bis.read(lengthBytes);
                // The office numbers are positions 6 to 8. Each read advances the stream by 2
                // bytes plus the decoded length.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].officePhone1 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].officePhone1.equals("")) {
                        contacts[i].officePhone1 = null;
                    }
                }
                /**
                 * 第2个办公号码
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].officePhone2 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].officePhone2.equals("")) {
                        contacts[i].officePhone2 = null;
                    }
                }
                /**
                 * 第3个办公号码
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].officePhone3 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].officePhone3.equals("")) {
                        contacts[i].officePhone3 = null;
                    }
                }
                /**
                 * 传真
                 */
                bis.read(lengthBytes);
                // Fax, website, addresses and home phone follow at positions 9 to 13, each trimmed
                // and nulled when empty.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].fax = new String(textBytes, "gb2312").trim();
                    if (contacts[i].fax.equals("")) {
                        contacts[i].fax = null;
                    }
                }
                /**
                 * 公司网站
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].companyWebsite = new String(textBytes, "gb2312").trim();
                    if (contacts[i].companyWebsite.equals("")) {
                        contacts[i].companyWebsite = null;
                    }
                }
                /**
                 * 工作地址
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].workAddress = new String(textBytes, "gb2312").trim();
                    if (contacts[i].workAddress.equals("")) {
                        contacts[i].workAddress = null;
                    }
                }
                /**
                 * 家庭地址
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].homeAddress = new String(textBytes, "gb2312").trim();
                    if (contacts[i].homeAddress.equals("")) {
                        contacts[i].homeAddress = null;
                    }
                }
                /**
                 * 家庭电话
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].homePhone = new String(textBytes, "gb2312").trim();
                    if (contacts[i].homePhone.equals("")) {
                        contacts[i].homePhone = null;
                    }
                }
                /**
                 * 生日
                 */
                bis.read(lengthBytes);
                // Birthday and anniversary are read as plain text. No date parsing happens here,
                // so any string is accepted.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].birthday = new String(textBytes, "gb2312").trim();
                    if (contacts[i].birthday.equals("")) {
                        contacts[i].birthday = null;
                    }
                }
                /**
                 * 周年纪念
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].anniversary = new String(textBytes, "gb2312").trim();
                    if (contacts[i].anniversary.equals("")) {
                        contacts[i].anniversary = null;
                    }
                }
                /**
                 * 昵称
                 */
                bis.read(lengthBytes);
                // The nickname is read at position 16, matching where serialize writes it rather
                // than its place in toMap.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].nickname = new String(textBytes, "gb2312").trim();
                    if (contacts[i].nickname.equals("")) {
                        contacts[i].nickname = null;
                    }
                }
                /**
                 * 图片
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].picture = new String(textBytes, "gb2312").trim();
                    if (contacts[i].picture.equals("")) {
                        contacts[i].picture = null;
                    }
                }
                /**
                 * 铃声
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].ringtone = new String(textBytes, "gb2312").trim();
                    if (contacts[i].ringtone.equals("")) {
                        contacts[i].ringtone = null;
                    }
                }
                /**
                 * 身份证号
                 */
                bis.read(lengthBytes);
                // The ID card at position 19 and the five bank accounts at positions 20 to 24 come
                // back as trimmed strings.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].idCard = new String(textBytes, "gb2312").trim();
                    if (contacts[i].idCard.equals("")) {
                        contacts[i].idCard = null;
                    }
                }
                /**
                 * 第1个银行账号
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].bankAccount1 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].bankAccount1.equals("")) {
                        contacts[i].bankAccount1 = null;
                    }
                }
                /**
                 * 第2个银行账号
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].bankAccount2 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].bankAccount2.equals("")) {
                        contacts[i].bankAccount2 = null;
                    }
                }
                /**
                 * 第3个银行账号
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].bankAccount3 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].bankAccount3.equals("")) {
                        contacts[i].bankAccount3 = null;
                    }
                }
                /**
                 * 第4个银行账号
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].bankAccount4 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].bankAccount4.equals("")) {
                        contacts[i].bankAccount4 = null;
                    }
                }
                /**
                 * 第5个银行账号
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].bankAccount5 = new String(textBytes, "gb2312").trim();
                    if (contacts[i].bankAccount5.equals("")) {
                        contacts[i].bankAccount5 = null;
                    }
                }
                /**
                 * 客户ID
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].customerId = new String(textBytes, "gb2312").trim();
                    if (contacts[i].customerId.equals("")) {
                        contacts[i].customerId = null;
                    }
                }
                /**
                 * QQ
                 */
                bis.read(lengthBytes);
                // QQ, MSN and ICQ occupy positions 26 to 28, after the customer ID at position 25.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].qq = new String(textBytes, "gb2312").trim();
                    if (contacts[i].qq.equals("")) {
                        contacts[i].qq = null;
                    }
                }
                /**
                 * MSN
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].msn = new String(textBytes, "gb2312").trim();
                    if (contacts[i].msn.equals("")) {
                        contacts[i].msn = null;
                    }
                }
                /**
                 * ICQ
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].icq = new String(textBytes, "gb2312").trim();
                    if (contacts[i].icq.equals("")) {
                        contacts[i].icq = null;
                    }
                }
                /**
                 * 公司名称
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].company = new String(textBytes, "gb2312").trim();
                    if (contacts[i].company.equals("")) {
                        contacts[i].company = null;
                    }
                }
                /**
                 * E-Mail
                 */
                bis.read(lengthBytes);
                // Email is read at position 30, then group and postcode.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].email = new String(textBytes, "gb2312").trim();
                    if (contacts[i].email.equals("")) {
                        contacts[i].email = null;
                    }
                }
                /**
                 * 分组
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].group = new String(textBytes, "gb2312").trim();
                    if (contacts[i].group.equals("")) {
                        contacts[i].group = null;
                    }
                }
                /**
                 * 邮编
                 */
                bis.read(lengthBytes);
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].postcode = new String(textBytes, "gb2312").trim();
                    if (contacts[i].postcode.equals("")) {
                        contacts[i].postcode = null;
                    }
                }
                /**
                 * 注释
                 */
                bis.read(lengthBytes);
                // The remark is the 33rd field. Once it is read, the stream stands at the first
                // byte of the next contact's record.
                length = Codec.bytesToShort(lengthBytes);
                if (length != 0) {
                    byte[] textBytes = new byte[length];
                    bis.read(textBytes);
                    contacts[i].remark = new String(textBytes, "gb2312").trim();
                    if (contacts[i].remark.equals("")) {
                        contacts[i].remark = null;
                    }
                }
            }
            // Closing a ByteArrayInputStream has no effect. Any bytes left after the last of count
            // records are ignored.
            bis.close();
            // Every element is non-null when the method returns normally.
            return contacts;
        } catch (Exception ex) {
            // Any failure, such as a bad charset name or a malformed length, is replaced by this
            // single RuntimeException without the original cause. The partly built contacts are
            // discarded, and the caller cannot tell which record or field failed.
            throw new RuntimeException("转换异常");
        }
    }

}
