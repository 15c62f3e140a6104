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
				ContactInfo contact = (ContactInfo) instance.list.elementAt(i);
				contact.index = index;
			}
			instance.store.closeRecordStore();
			instance.enumeration.destroy();
		} catch (Exception e) {
			throw new RuntimeException("本地数据库异常");
		}
		return instance.list;
	}

	public static int saveAll(Vector contacts) {
		int count = 0;
		try {
			instance.store = RecordStore.openRecordStore("longda", true);
			for (int i = 0; i < contacts.size(); ++i) {
				ContactInfo contact = (ContactInfo) contacts.elementAt(i);
				contact.index = insertRecord(contact);
				++count;
			}
			instance.store.closeRecordStore();
		} catch (Exception e) {
			closeStoreQuietly();
			throw new RuntimeException("数据库异常123");
		}
		return count;
	}

	public static int addRecord(ContactInfo contact) {
		return insertRecord(contact);
	}

	public static void updateRecord(ContactInfo contact) {
		openStoreForWrite();
		try {
			writeRecord(contact);
		} finally {
			closeStoreQuietly();
		}
	}

	public static void saveRecord(ContactInfo contact) {
		writeRecord(contact);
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

	public static void saveCategories(Vector categories) {
		try {
			instance.store = RecordStore.openRecordStore("longda2", true);
			instance.byteOut = new ByteArrayOutputStream();
			instance.dataOut = new DataOutputStream(instance.byteOut);
			instance.dataOut.writeInt(categories.size() - 1);
			for (int i = 1; i < categories.size(); ++i) {
				instance.dataOut.writeUTF((String) categories.elementAt(i));
			}
			instance.dataOut.flush();
			instance.byteOut.flush();
			byte[] data = instance.byteOut.toByteArray();
			instance.dataOut.close();
			instance.byteOut.close();
			if (instance.store.getNumRecords() > 0) {
				instance.store.setRecord(1, data, 0, data.length);
			} else {
				instance.store.addRecord(data, 0, data.length);
			}
			instance.store.closeRecordStore();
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
		Vector categories = new Vector();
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
				byte[] settingsData = byteOut.toByteArray();
				dataOut.close();
				byteOut.close();
				store.addRecord(data, 0, data.length);
				store.addRecord(settingsData, 0, settingsData.length);
				store.closeRecordStore();
				categories.addElement("全部");
				return categories;
			}
			byte[] data = store.getRecord(1);
			byteIn = new ByteArrayInputStream(data);
			dataIn = new DataInputStream(byteIn);
			int count = dataIn.readInt();
			categories.addElement("全部");
			for (int i = 0; i < count; ++i) {
				categories.addElement(dataIn.readUTF());
			}
			dataIn.close();
			byteIn.close();
			store.closeRecordStore();
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException("数据库异常");
		}
		return categories;
	}

	public static void saveSettings(String userName, String password) {
		try {
			instance.store = RecordStore.openRecordStore("longda2", true);
			instance.byteOut = new ByteArrayOutputStream();
			instance.dataOut = new DataOutputStream(instance.byteOut);
			instance.dataOut.writeBoolean(AppState.autoLogin);
			instance.dataOut.writeBoolean(AppState.rememberPassword);
			if (AppState.autoLogin || AppState.rememberPassword) {
				instance.dataOut.writeUTF(userName);
				instance.dataOut.writeUTF(password);
			}
			instance.dataOut.flush();
			instance.byteOut.flush();
			byte[] data = instance.byteOut.toByteArray();
			instance.dataOut.close();
			instance.byteOut.close();
			if (instance.store.getNumRecords() > 1) {
				instance.store.setRecord(2, data, 0, data.length);
			} else {
				instance.store.addRecord(data, 0, data.length);
			}
			instance.store.closeRecordStore();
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
		ContactInfo contact = new ContactInfo();
		try {
			byteIn = new ByteArrayInputStream(data);
			dataIn = new DataInputStream(byteIn);
			if (dataIn.readBoolean()) {
				contact.name = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.title = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.mobile1 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.mobile2 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.mobile3 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.officePhone1 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.officePhone2 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.officePhone3 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.fax = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.companyWebsite = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.workAddress = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.homeAddress = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.homePhone = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.birthday = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.anniversary = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.nickname = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.picture = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.ringtone = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.idCard = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.bankAccount1 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.bankAccount2 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.bankAccount3 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.bankAccount4 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.bankAccount5 = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.customerId = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.qq = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.msn = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.icq = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.company = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.email = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.group = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.postcode = dataIn.readUTF();
			}
			if (dataIn.readBoolean()) {
				contact.remark = dataIn.readUTF();
			}
			dataIn.close();
			byteIn.close();
		} catch (Exception e) {
			throw new RuntimeException();
		}
		return contact;
	}

	private byte[] encodeRecord(ContactInfo contact) {
		byte[] data = null;
		byteOut = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(byteOut);
		try {
			if (contact.name != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.name);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.title != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.title);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.mobile1 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.mobile1);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.mobile2 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.mobile2);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.mobile3 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.mobile3);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.officePhone1 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.officePhone1);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.officePhone2 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.officePhone2);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.officePhone3 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.officePhone3);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.fax != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.fax);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.companyWebsite != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.companyWebsite);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.workAddress != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.workAddress);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.homeAddress != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.homeAddress);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.homePhone != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.homePhone);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.birthday != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.birthday);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.anniversary != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.anniversary);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.nickname != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.nickname);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.picture != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.picture);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.ringtone != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.ringtone);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.idCard != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.idCard);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.bankAccount1 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.bankAccount1);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.bankAccount2 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.bankAccount2);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.bankAccount3 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.bankAccount3);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.bankAccount4 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.bankAccount4);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.bankAccount5 != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.bankAccount5);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.customerId != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.customerId);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.qq != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.qq);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.msn != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.msn);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.icq != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.icq);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.company != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.company);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.email != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.email);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.group != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.group);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.postcode != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.postcode);
			} else {
				dataOut.writeBoolean(false);
			}
			if (contact.remark != null) {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(contact.remark);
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
		try {
			instance.store = RecordStore.openRecordStore("longda2", false);
			if (instance.store.getNumRecords() < 2) {
				instance.store.closeRecordStore();
				return;
			}
			byte[] data = instance.store.getRecord(2);
			instance.byteIn = new ByteArrayInputStream(data);
			instance.dataIn = new DataInputStream(instance.byteIn);
			AppState.autoLogin = instance.dataIn.readBoolean();
			AppState.rememberPassword = instance.dataIn.readBoolean();
			if (AppState.autoLogin || AppState.rememberPassword) {
				AppState.userName = instance.dataIn.readUTF();
				AppState.password = instance.dataIn.readUTF();
			}
			instance.dataIn.close();
			instance.byteIn.close();
			instance.store.closeRecordStore();
		} catch (RecordStoreFullException e) {
			throw new RuntimeException("数据库已满");
		} catch (Exception e) {
			throw new RuntimeException("数据库异常");
		}
	}

	static ByteArrayInputStream setByteIn(Storage storage, ByteArrayInputStream in) {
		storage.byteIn = in;
		return in;
	}

	static DataInputStream setDataIn(Storage storage, DataInputStream in) {
		storage.dataIn = in;
		return in;
	}

	static ByteArrayInputStream getByteIn(Storage storage) {
		return storage.byteIn;
	}

	static DataInputStream getDataIn(Storage storage) {
		return storage.dataIn;
	}
}
