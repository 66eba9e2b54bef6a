/*
 * Opens the OrmLite-backed SQLite database and hands out lazily created, cached DAOs for the eight
 * step tables, section laws and bookmarks. It also provides static helpers that Base64-encode and
 * decode text in repeated layers. Each DAO getter fills its field on the first call and returns
 * that same object afterwards. Bookmark save and delete go through getBookMarkLawDao, so they
 * share that cache. The encode helpers trim the text, encode it and, in one variant, add eight
 * random leading characters; dc strips eight characters per layer before decoding, so it undoes
 * layers made by encryptBase64.
 */
package com.garsavel.lawsapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.garsavel.lawsapp.domain.ZBookmarkLaw;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.domain.ZStepEight;
import com.garsavel.lawsapp.domain.ZStepFive;
import com.garsavel.lawsapp.domain.ZStepFour;
import com.garsavel.lawsapp.domain.ZStepOne;
import com.garsavel.lawsapp.domain.ZStepSeven;
import com.garsavel.lawsapp.domain.ZStepSix;
import com.garsavel.lawsapp.domain.ZStepThree;
import com.garsavel.lawsapp.domain.ZStepTwo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.UUID;

public class DatabaseHelperOrmLite extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "na";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Each DAO field starts null and is filled by its getter on first request, then reused for the
	 * life of the helper.
	 */
	private Dao<ZStepOne, Integer> zStepOne = null;
	private Dao<ZStepTwo, Integer> zStepTwo = null;
	private Dao<ZStepThree, Integer> zStepThree = null;
	private Dao<ZStepFour, Integer> zStepFour = null;
	private Dao<ZStepFive, Integer> zStepFive = null;
	private Dao<ZStepSix, Integer> zStepSix = null;
	private Dao<ZStepSeven, Integer> zStepSeven = null;
	private Dao<ZStepEight, Integer> zStepEight = null;
	private Dao<ZSectionLaw, Integer> zSectionLaw = null;
	private Dao<ZBookmarkLaw, Integer> zBookmarkLaw = null;
	/**
	 * Runtime-exception wrapper over the ZStepOne DAO, kept apart from zStepOne; it is the only
	 * cache that close() clears.
	 */
	private RuntimeExceptionDao<ZStepOne, Integer> simpleRuntimeDao = null;

	/**
	 * Uses the fixed name and version 1; a higher version would route through onUpgrade, which
	 * here has an empty body.
	 */
	public DatabaseHelperOrmLite(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}
	public  void onCreate_OLD(SQLiteDatabase database, ConnectionSource connectionSource) {
	}

	/**
	 * Drops the ZStepOne table, ignoring errors if it is absent, then calls onCreate. Any
	 * SQLException is logged and rethrown unchecked, so the open fails instead of going on.
	 */
	public void onUpgrade_OLD(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Log.i(DatabaseHelperOrmLite.class.getName(), "onUpgrade");
			TableUtils.dropTable(connectionSource, ZStepOne.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			Log.e(DatabaseHelperOrmLite.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Unlike the other getters, this one lets SQLException reach the caller, so a failure never
	 * yields a null DAO here.
	 */
	public Dao<ZStepOne, Integer> getStepOneDao() throws SQLException {
		if (zStepOne == null) {
			zStepOne = getDao(ZStepOne.class);
		}
		return zStepOne;
	}

	/**
	 * On SQLException the trace is printed and null is returned. The field stays null, so the next
	 * call tries getDao again; the later getters follow the same pattern.
	 */
	public Dao<ZStepTwo, Integer> getStepTwoDao() {
		if (zStepTwo == null) {
			try {
				zStepTwo = getDao(ZStepTwo.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepTwo;
	}

	public Dao<ZStepThree, Integer> getStepThreeDao() {
		if (zStepThree == null) {
			try {
				zStepThree = getDao(ZStepThree.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepThree;
	}

	public Dao<ZStepFour, Integer> getStepFourDao() {
		if (zStepFour == null) {
			try {
				zStepFour = getDao(ZStepFour.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepFour;
	}

	public Dao<ZStepFive, Integer> getStepFiveDao() {
		if (zStepFive == null) {
			try {
				zStepFive = getDao(ZStepFive.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepFive;
	}

	public Dao<ZStepSix, Integer> getStepSixDao() {
		if (zStepSix == null) {
			try {
				zStepSix = getDao(ZStepSix.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepSix;
	}

	public Dao<ZStepSeven, Integer> getStepSevenDao() {
		if (zStepSeven == null) {
			try {
				zStepSeven = getDao(ZStepSeven.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepSeven;
	}

	public Dao<ZStepEight, Integer> getStepEightDao() {
		if (zStepEight == null) {
			try {
				zStepEight = getDao(ZStepEight.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zStepEight;
	}

	public Dao<ZSectionLaw, Integer> getSectionLawDao() {
		if (zSectionLaw == null) {
			try {
				zSectionLaw = getDao(ZSectionLaw.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zSectionLaw;
	}

	public Dao<ZBookmarkLaw, Integer> getBookMarkLawDao() {
		if (zBookmarkLaw == null) {
			try {
				zBookmarkLaw = getDao(ZBookmarkLaw.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return zBookmarkLaw;
	}

	/**
	 * Inserts the bookmark if its id is not yet in the table, otherwise updates that row through
	 * OrmLite's createOrUpdate; a failure is only printed.
	 */
	public void setBookMarkLawDao(ZBookmarkLaw bookMarkObj) {
		zBookmarkLaw = getBookMarkLawDao();
		try {
			zBookmarkLaw.createOrUpdate(bookMarkObj);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the bookmark row whose primary key equals id; an id with no matching row deletes
	 * nothing.
	 */
	public void deleteBookMarkLawDao(int id) {
		if (zBookmarkLaw == null)
			zBookmarkLaw = getBookMarkLawDao();
		try {
			zBookmarkLaw.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * RuntimeExceptionDao rethrows each SQLException as a runtime exception, so callers need no
	 * checked-exception handling.
	 */
	public RuntimeExceptionDao<ZStepOne, Integer> getSimpleDataDao() {
		if (simpleRuntimeDao == null) {
			simpleRuntimeDao = getRuntimeExceptionDao(ZStepOne.class);
		}
		return simpleRuntimeDao;
	}

	@Override
	public void close() {
		super.close();
		// Clears the runtime DAO so that a later getSimpleDataDao call builds a new one; the other
		// cached DAOs stay set.
		simpleRuntimeDao = null;
	}
	
	/**
	 * Trims the text and Base64-encodes its bytes with Android's DEFAULT flags (padded,
	 * line-wrapped, trailing newline), then prefixes the first eight characters of a random UUID.
	 * For example, "ab" gives eight hex characters followed by "YWI=" and a newline. If encoding
	 * fails the body stays empty, and only the prefix is returned.
	 */
	public static String encryptBase64(String strToEncrypt) {
		String cipherText = "";
		byte[] strBytes = strToEncrypt.trim().getBytes();
		try {

			byte[] ciphertext = Base64.encode(strBytes, Base64.DEFAULT);
			cipherText = new String(ciphertext, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		String randomUUIDString = UUID.randomUUID().toString().substring(0, 8);
		return randomUUIDString + cipherText;
	}

	/**
	 * Applies three unprefixed encode rounds. The newline each round appends is trimmed at the
	 * start of the next round, but the last one stays in the result.
	 */
	public static String ec(String strToEncrypt) {
		for (int i = 0; i < 3; i++) {
			strToEncrypt = encryptBase64NoExtraAppend(strToEncrypt);
		}
		return strToEncrypt;
	}

	public static String encryptBase64NoExtraAppend(String strToEncrypt) {
		String cipherText = "";
		byte[] strBytes = strToEncrypt.trim().getBytes();
		try {
			byte[] ciphertext = Base64.encode(strBytes, Base64.DEFAULT);
			cipherText = new String(ciphertext, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cipherText;
	}

	/**
	 * Runs three decode rounds, each dropping eight leading characters, so it restores text made
	 * by three calls to encryptBase64.
	 */
	public static String dc(String strToDecrypt) {
		for (int i = 0; i < 3; i++) {
			strToDecrypt = decryptBase64TVN(strToDecrypt);
		}
		return strToDecrypt;
	}

	/**
	 * Same as dc but with a caller-chosen number of rounds; a count of zero returns the input
	 * unchanged.
	 */
	public static String dc(String strToDecrypt, int iIter) {
		for (int i = 0; i < iIter; i++) {
			strToDecrypt = decryptBase64TVN(strToDecrypt);
		}
		return strToDecrypt;
	}


	/**
	 * Discards the first eight characters before decoding, matching the UUID prefix that
	 * encryptBase64 adds. Input shorter than eight characters throws
	 * StringIndexOutOfBoundsException before the try is reached. A decode error yields an empty
	 * string.
	 */
	public static String decryptBase64TVN(String strToDecrypt) {
		String plainText = "";
		byte[] strBytes = strToDecrypt.substring(8).getBytes();
		try {
			byte[] plaintext = Base64.decode(strBytes, Base64.DEFAULT);
			plainText = new String(plaintext, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();

		}
		return plainText;
	}
}
