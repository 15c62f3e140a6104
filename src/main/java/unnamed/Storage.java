package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class Storage {
	private static Storage instance = new Storage();
	private Vector list;
	private RecordStore store;
	private RecordEnumeration enumeration;
	private ByteArrayOutputStream byteOut;
	private ByteArrayInputStream byteIn;
	private DataOutputStream dataOut;
	private DataInputStream dataIn;

	private Storage() {
	}

	public static Vector loadAll() {
		instance.list = new Vector();
		try {
			instance.store = RecordStore.openRecordStore("longda", true);
			if (instance.store.getNumRecords() == 0) {
				instance.store.closeRecordStore();
				return instance.list;
			}
			instance.enumeration = instance.store.enumerateRecords(null, new NameComparator(instance), false);
			while (instance.enumeration.hasNextElement()) {
				instance.list.addElement(instance.decodeRecord(instance.enumeration.nextRecord()));
			}
			instance.enumeration.reset();
			for (int i = 0; instance.enumeration.hasNextElement(); ++i) {
				int index = instance.enumeration.nextRecordId();
				ContactInfo c = (ContactInfo) instance.list.elementAt(i);
				c.index = index;
			}
			instance.store.closeRecordStore();
			instance.enumeration.destroy();
		} catch (Exception e) {
			throw new RuntimeException("本地数据库异常");
		}
		return instance.list;
	}

	public static int saveAll(Vector v) {
		int n = 0;
		try {
			instance.store = RecordStore.openRecordStore("longda", true);
			for (int i = 0; i < v.size(); ++i) {
				ContactInfo c = (ContactInfo) v.elementAt(i);
				c.index = insertRecord(c);
				++n;
			}
			instance.store.closeRecordStore();
		} catch (Exception e) {
			closeStoreQuietly();
			throw new RuntimeException("数据库异常123");
		}
		return n;
	}

	public static int addRecord(ContactInfo c) {
		return insertRecord(c);
	}

	public static void updateRecord(ContactInfo c) {
		openStoreForWrite();
		try {
			writeRecord(c);
		} finally {
			closeStoreQuietly();
		}
	}

	public static void saveRecord(ContactInfo c) {
		writeRecord(c);
	}

	public static void deleteRecord(ContactInfo contact) {
		try {
			try {
				instance.store.deleteRecord(contact.index);
			} catch (RecordStoreNotOpenException e) {
				throw new RuntimeException("记录集没有打开");
			} catch (InvalidRecordIDException e) {
				throw new RuntimeException("无效的记录ID");
			} catch (RecordStoreException e) {
				throw new RuntimeException("一般记录集异常");
			} catch (SecurityException e) {
				throw new RuntimeException("安全异常");
			}
		} catch (RuntimeException re) {
			throw new RuntimeException(re.getMessage());
		}
	}

	public static void openStore() {
		openStoreForWrite();
	}

	public static void closeStore() {
		closeStoreQuietly();
	}

	public static Vector getCategories() {
		return instance.loadCategories();
	}

	public static void saveCategories(Vector vc) {
		Storage obj = instance;
		try {
			obj.store = RecordStore.openRecordStore("longda2", true);
			obj.byteOut = new ByteArrayOutputStream();
			obj.dataOut = new DataOutputStream(obj.byteOut);
			obj.dataOut.writeInt(vc.size() - 1);
			for (int i = 1; i < vc.size(); ++i) {
				obj.dataOut.writeUTF((String) vc.elementAt(i));
			}
			obj.dataOut.flush();
			obj.byteOut.flush();
			byte[] data = obj.byteOut.toByteArray();
			obj.dataOut.close();
			obj.byteOut.close();
			if (obj.store.getNumRecords() > 0) {
				obj.store.setRecord(1, data, 0, data.length);
			} else {
				obj.store.addRecord(data, 0, data.length);
			}
			obj.store.closeRecordStore();
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException("数据库异常");
		}
	}

	private static void openStoreForWrite() {
		try {
			instance.store = RecordStore.openRecordStore("longda", true);
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}

	private static void closeStoreQuietly() {
		try {
			instance.store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	private static int insertRecord(ContactInfo contact) {
		byte[] data = instance.encodeRecord(contact);
		try {
			return instance.store.addRecord(data, 0, data.length);
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}

	private static void writeRecord(ContactInfo contact) {
		byte[] data = instance.encodeRecord(contact);
		try {
			instance.store.setRecord(contact.index, data, 0, data.length);
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}

	private Vector loadCategories() {
		Vector v = new Vector();
		try {
			store = RecordStore.openRecordStore("longda2", true);
			if (store.getNumRecords() == 0) {
				byteOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(byteOut);
				dataOut.writeInt(0);
				dataOut.flush();
				byteOut.flush();
				byte[] data = byteOut.toByteArray();
				dataOut.close();
				byteOut.close();
				byteOut = new ByteArrayOutputStream();
				dataOut = new DataOutputStream(byteOut);
				dataOut.writeBoolean(false);
				dataOut.writeBoolean(false);
				dataOut.flush();
				byteOut.flush();
				byte[] data2 = byteOut.toByteArray();
				dataOut.close();
				byteOut.close();
				store.addRecord(data, 0, data.length);
				store.addRecord(data2, 0, data2.length);
				store.closeRecordStore();
				v.addElement("全部");
				return v;
			}
			byte[] data = store.getRecord(1);
			byteIn = new ByteArrayInputStream(data);
			dataIn = new DataInputStream(byteIn);
			int count = dataIn.readInt();
			v.addElement("全部");
			for (int i = 0; i < count; ++i) {
				v.addElement(dataIn.readUTF());
			}
			dataIn.close();
			byteIn.close();
			store.closeRecordStore();
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException("数据库异常");
		}
		return v;
	}

	public static void saveSettings(String userName, String password) {
		Storage obj = instance;
		try {
			obj.store = RecordStore.openRecordStore("longda2", true);
			obj.byteOut = new ByteArrayOutputStream();
			obj.dataOut = new DataOutputStream(obj.byteOut);
			obj.dataOut.writeBoolean(AppState.autoLogin);
			obj.dataOut.writeBoolean(AppState.rememberPassword);
			if (AppState.autoLogin || AppState.rememberPassword) {
				obj.dataOut.writeUTF(userName);
				obj.dataOut.writeUTF(password);
			}
			obj.dataOut.flush();
			obj.byteOut.flush();
			byte[] data = obj.byteOut.toByteArray();
			obj.dataOut.close();
			obj.byteOut.close();
			if (obj.store.getNumRecords() > 1) {
				obj.store.setRecord(2, data, 0, data.length);
			} else {
				obj.store.addRecord(data, 0, data.length);
			}
			obj.store.closeRecordStore();
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException("数据库异常");
		}
	}

	public static void deleteAll() {
		String[] stores = RecordStore.listRecordStores();
		for (int i = 0; stores != null && i < stores.length; ++i) {
			try {
				RecordStore.deleteRecordStore(stores[i]);
			} catch (Exception e) {
				throw new RuntimeException("删除数据库异常");
			}
		}
	}

	private ContactInfo decodeRecord(byte[] data) {
		ContactInfo c = new ContactInfo();
		try {
			byteIn = new ByteArrayInputStream(data);
			dataIn = new DataInputStream(byteIn);
			if (dataIn.readBoolean()) {
				c.name = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.title = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.mobile1 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.mobile2 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.mobile3 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.officePhone1 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.officePhone2 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.officePhone3 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.fax = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.companyWebsite = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.workAddress = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.homeAddress = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.homePhone = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.birthday = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.anniversary = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.nickname = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.picture = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.ringtone = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.idCard = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.bankAccount1 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.bankAccount2 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.bankAccount3 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.bankAccount4 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.bankAccount5 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.customerId = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.qq = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.msn = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.icq = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.company = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.email = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.group = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.postcode = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				c.remark = dataIn.readUTF();
			}
			dataIn.close();
			byteIn.close();
		} catch (Exception e) {
			throw new RuntimeException();
		}
		return c;
	}

	private byte[] encodeRecord(ContactInfo c) {
		byte[] data = null;
		byteOut = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(byteOut);
		try {
			if (c.name != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.name);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.title != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.title);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.mobile1 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.mobile1);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.mobile2 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.mobile2);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.mobile3 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.mobile3);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.officePhone1 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.officePhone1);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.officePhone2 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.officePhone2);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.officePhone3 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.officePhone3);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.fax != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.fax);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.companyWebsite != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.companyWebsite);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.workAddress != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.workAddress);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.homeAddress != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.homeAddress);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.homePhone != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.homePhone);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.birthday != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.birthday);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.anniversary != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.anniversary);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.nickname != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.nickname);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.picture != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.picture);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.ringtone != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.ringtone);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.idCard != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.idCard);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.bankAccount1 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.bankAccount1);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.bankAccount2 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.bankAccount2);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.bankAccount3 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.bankAccount3);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.bankAccount4 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.bankAccount4);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.bankAccount5 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.bankAccount5);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.customerId != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.customerId);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.qq != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.qq);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.msn != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.msn);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.icq != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.icq);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.company != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.company);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.email != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.email);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.group != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.group);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.postcode != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.postcode);
			} else {
				dataOut.writeBoolean(false);
			}
			if (c.remark != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(c.remark);
			} else {
				dataOut.writeBoolean(false);
			}
			dataOut.flush();
			byteOut.flush();
			data = byteOut.toByteArray();
			dataOut.close();
			byteOut.close();
		} catch (Exception e) {
			throw new RuntimeException();
		}
		return data;
	}

	public static void loadSettings() {
		Storage obj = instance;
		try {
			obj.store = RecordStore.openRecordStore("longda2", false);
			if (obj.store.getNumRecords() < 2) {
				obj.store.closeRecordStore();
				return;
			}
			byte[] data = obj.store.getRecord(2);
			obj.byteIn = new ByteArrayInputStream(data);
			obj.dataIn = new DataInputStream(obj.byteIn);
			AppState.autoLogin = obj.dataIn.readBoolean();
			AppState.rememberPassword = obj.dataIn.readBoolean();
			if (AppState.autoLogin || AppState.rememberPassword) {
				AppState.userName = obj.dataIn.readUTF();
				AppState.password = obj.dataIn.readUTF();
			}
			obj.dataIn.close();
			obj.byteIn.close();
			obj.store.closeRecordStore();
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException("数据库异常");
		}
	}

	static ByteArrayInputStream setByteIn(Storage obj, ByteArrayInputStream in) {
		obj.byteIn = in;
		return in;
	}

	static DataInputStream setDataIn(Storage obj, DataInputStream in) {
		obj.dataIn = in;
		return in;
	}

	static ByteArrayInputStream getByteIn(Storage obj) {
		return obj.byteIn;
	}

	static DataInputStream getDataIn(Storage obj) {
		return obj.dataIn;
	}
}
