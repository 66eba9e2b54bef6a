/*
 * Manages the on-device bookmark database through ORMLite and also offers static Base64 string
 * helpers. On first creation it builds only the ZBookmarkLaw table. On an upgrade it re-points
 * each stored bookmark's ZCORDER to a section row, first through a ZZHS lookup in the
 * DatabaseHelperOrmLite database and otherwise through SearchDBHelper's favourites search,
 * deleting bookmarks it cannot place. DAOs are created lazily and cached in fields. The encode and
 * decode helpers touch no database and share no state.
 */
package com.garsavel.lawsapp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.domain.ZBookmarkLaw;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.domain.ZStepOne;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class BookMarkDBHelper extends OrmLiteSqliteOpenHelper {

	public static final String className = "BookMarkDBHelper";
	

	// any time you make changes to your database objects, you may have to
	// increase the database version
	private static final int DATABASE_VERSION = LawProperties.APK_VERSION;
	private static final String DATABASE_NAME = "fav01";

	private Dao<ZSectionLaw, Integer> zSectionLaw = null;

	private Dao<ZBookmarkLaw, Integer> zBookmarkLawDAO = null;

	private RuntimeExceptionDao<ZStepOne, Integer> simpleRuntimeDao = null;

	Context c;

	public BookMarkDBHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		// The context is kept because the upgrade path derives the databases directory from it and
		// opens two other helpers with it.
		c = context;
		
	}


	
	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource) {
		try {
			Log.d(className, "onCreate - "
					+ "DATABASE_VERSION: " + DATABASE_VERSION);
			// Only the ZBookmarkLaw table is created; failures are logged and not rethrown.
			TableUtils.createTable(connectionSource, ZBookmarkLaw.class);
			Log.d(className, "onCreate - "
					+ "Created Database DB: " + DATABASE_NAME);
		} catch (java.sql.SQLException e) {
			Log.e(className, "Can't create database", e);
		} catch (Exception e) {
			Log.e(DatabaseHelperOrmLite.class.getName(),
					"Can't create database", e);
		}
	}

	/**
	 * Because DATABASE_VERSION follows the app version, this runs on every app upgrade; the schema
	 * is left as is and only bookmark ZCORDER values are remapped. An exception stops remapping
	 * for the remaining bookmarks and is only logged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Log.d(className, "onUpgrade - " + "oldVersion:"
					+ oldVersion + " newVersion:" + newVersion);

			Dao<ZBookmarkLaw, Integer> zBookmarkLawDAO = getBookMarkLawDao();
			fixBookMarks(zBookmarkLawDAO);
			
		} catch (Exception e) {
			Log.e(DatabaseHelperOrmLite.class.getName(),
					"Can't fixBookMarks databases", e);
		}
	}

	/**
	 * Bookmarks are processed in ascending ZCORDER. Every UPDATE and DELETE matches on the
	 * bookmark's primary key, so a bookmark already re-pointed to a later one's old ZCORDER is
	 * left alone.
	 */
	private void fixBookMarks(Dao<ZBookmarkLaw, Integer> zBookmarkLawDAO)
			throws Exception {

		List<ZBookmarkLaw> zbookMarkLawList;
		String dbPath = "";

		zbookMarkLawList = zBookmarkLawDAO.query(zBookmarkLawDAO
				.queryBuilder().orderBy("ZCORDER", true).prepare());

		Log.d(className, "fixBookMarks:" + "1>> :" + zbookMarkLawList);

		if (!zbookMarkLawList.isEmpty()) {
			dbPath = c.getFilesDir()
					.getPath();
			// Takes the parent of the files directory and appends the databases folder, so
			// <app>/files becomes <app>/databases/, the directory the search helper is given.
			dbPath = dbPath.substring(0, dbPath.lastIndexOf("/"))
					+ "/databases" + File.separator;

			Log.d(className, "fixBookMarks:" + "2> :" + dbPath);
			// One search helper serves the whole loop and is closed after it.
			SearchDBHelper mySearchDbHelper = new SearchDBHelper(c, dbPath);

			for (ZBookmarkLaw aBookMark : zbookMarkLawList) {

				// Prefer the EXTRA column when it identifies exactly one
				// section; otherwise fall back to the legacy matching.

				boolean success = false;
				if (StringUtils.isNotBlank(aBookMark.getZSTREXTRA())) {
					List<ZSectionLaw> sections = getSectionLaw(aBookMark.getZSTREXTRA());
					// A null result from a failed query, no match, or several matches all count as
					// unresolved and fall through to the legacy path.
					if (sections != null && sections.size() == 1) {
						ZSectionLaw aSection = sections.get(0);
						// Parameters are passed as strings, so a section ZCORDER of 57 and
						// bookmark id 3 set row 3's zcorder to 57.
						zBookmarkLawDAO
								.executeRaw("UPDATE ZBOOKMARKLAW SET zcorder = ? WHERE id = ?",
										"" + aSection.getZCORDER(),
										"" + aBookMark.getId());
						success = true;
					}
				}

				if (!success) {
					migrationLegacyApproach(zBookmarkLawDAO, aBookMark,mySearchDbHelper);
				}
			}
			mySearchDbHelper.close();
		}
	}

	/**
	 * Returns null when the query throws SQLException. A new DatabaseHelperOrmLite is built on
	 * every call and closed after its query.
	 */
	private List<ZSectionLaw> getSectionLaw(String zzhs) {

		List<ZSectionLaw> zSectionLawList = null;

		try {
			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(c);
			// Matches sections whose ZZHS equals the bookmark's extra value, in ascending ZCORDER.
			zSectionLawList = dbHelper.getSectionLawDao().query(
					dbHelper.getSectionLawDao().queryBuilder()
							.orderBy("ZCORDER", true).where().eq("ZZHS", zzhs)
							.prepare());
			dbHelper.close();
		} catch (SQLException e1) {
		}

		return zSectionLawList;

	}

	@SuppressWarnings("deprecation")
	private void migrationLegacyApproach(
			Dao<ZBookmarkLaw, Integer> zBookmarkLawDAO,
			ZBookmarkLaw aBookMark, SearchDBHelper mySearchDbHelper) throws Exception {

		String[] st;
		String sec = "";
		
		boolean awesomeRecord = false;
		boolean foundAny = false;
		int multiples = 0;
		int Z_PK = -1;

		// Takes the second space-separated token of ZDSECINDEX, or the only one: "Sec. 12" and
		// "12" both yield "12", an empty index yields an empty string, and tokens after the second
		// are ignored.
		st = aBookMark.getZDSECINDEX().split(" ");

		if (st.length > 1) {
			sec = st[1];
		} else if (st.length == 1) {
			sec = st[0];
		}
		sec = sec.trim();

		// Candidate rows carry their Z_PK in column 0 and are matched on section, code description
		// and law number.
		Cursor cursor = mySearchDbHelper.searchFavCorrection(
				sec, aBookMark.getZFCODEDESC(),
				aBookMark.getZLAWNO());

		cursor.moveToFirst();
		// multiples counts rows seen before a match, so with no match it equals the row count.
		// Rows 40 and 42 with ZCORDER 41 give 2 and the bookmark is deleted; a single row 40 gives
		// 1 and ZCORDER becomes 40; rows 40 and 41 with ZCORDER 41 leave it unchanged.
		while (!cursor.isAfterLast()) {
			foundAny = true;
			Z_PK = cursor.getInt(0);

			Log.d(className, "fixBookMarks z_PK > :" + Z_PK
					+ " aBookMark.getZCORDER():" + aBookMark.getZCORDER()
					+ " aBookMark.getZFCODEDESC:"
					+ aBookMark.getZFCODEDESC());
			// If matched, grab it and avoid others

			if (Z_PK == aBookMark.getZCORDER()) {
				awesomeRecord = true;
				break;
			}

			multiples++;
			cursor.moveToNext();
		}
		cursor.close();

		if (awesomeRecord) {
			Log.d(className, "fixBookMarks YAHOO!!! awesomeRecord > :"
					+ awesomeRecord);
		} else {

			Log.d(className, "fixBookMarks awesomeRecord > :"
					+ awesomeRecord);

			if (foundAny) {
				// With exactly one candidate, Z_PK still holds that row's key after the loop and
				// becomes the new target.
				if (multiples > 1) {
					// Ambiguous, so delete
					Log.d(className,
							"fixBookMarks more mismatch records, so delete it > multiples:"
									+ multiples);
					zBookmarkLawDAO
							.executeRaw("DELETE from ZBOOKMARKLAW WHERE id = ?",
									"" + aBookMark.getId());
				} else {
					// Repoint to the last found record
					Log.d(className,
							"fixBookMarks only one mismatch records, so update it > multiples:"
									+ multiples);
					zBookmarkLawDAO
							.executeRaw("UPDATE ZBOOKMARKLAW SET zcorder = ? WHERE id = ?",
									"" + Z_PK,
									"" + aBookMark.getId());
				}
			} else {
				// Nothing exists, clean up
				Log.d(className,
						"fixBookMarks not found any mismatch records, so delete it > getZFCODEDESC:"
								+ aBookMark.getZFCODEDESC());
				zBookmarkLawDAO
						.executeRaw("DELETE from ZBOOKMARKLAW WHERE id = ?",
								"" + aBookMark.getId());
			}
		}
	}

	public Dao<ZSectionLaw, Integer> getSectionLawDao() {

		// Created once and cached; if getDao throws, the field stays null, null is returned and
		// the next call tries again.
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

		if (zBookmarkLawDAO == null) {
			try {
				zBookmarkLawDAO = getDao(ZBookmarkLaw.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return zBookmarkLawDAO;
	}

	public void setBookMarkLawDao(ZBookmarkLaw bookMarkObj) {

		zBookmarkLawDAO = getBookMarkLawDao();

		try {
			// createOrUpdate inserts the bookmark or updates the row with the same id.
			zBookmarkLawDAO.createOrUpdate(bookMarkObj);			
		} catch (SQLException e) {
			e.printStackTrace();
		} 
	}
	
	
	
	/**
	 * Removes every row whose ZCORDER equals id, the bookmarks of that section, and no other.
	 */
	@SuppressWarnings("deprecation")
	public void deleteBookMarkLawDao(int id) {

		if (null == zBookmarkLawDAO)
			zBookmarkLawDAO = getBookMarkLawDao();

		try {
			DeleteBuilder<ZBookmarkLaw, Integer> deleteBuilder = zBookmarkLawDAO.deleteBuilder();			
			deleteBuilder.where().eq("ZCORDER", id);			
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}

	public RuntimeExceptionDao<ZStepOne, Integer> getSimpleDataDao() {
		if (simpleRuntimeDao == null) {
			// getRuntimeExceptionDao wraps SQLException in a runtime exception, so this getter
			// needs no catch.
			simpleRuntimeDao = getRuntimeExceptionDao(ZStepOne.class);
		}
		return simpleRuntimeDao;
	}

	/**
	 * Close the database connections and clear the cached runtime DAO.
	 */
	@Override
	public void close() {
		super.close();
		simpleRuntimeDao = null;
	}
	
	public static String encryptBase64(String strToEncrypt) {

		String aCertificate = "";
		byte[] cipherText = null;
		// getBytes uses the platform default charset, and surrounding whitespace is trimmed before
		// encoding.
		byte[] baseBytes = strToEncrypt.trim().getBytes();
		try {
			cipherText = Base64.encode(baseBytes, android.util.Base64.DEFAULT);
			aCertificate = new String(cipherText, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// prefix with 8 random chars
		String uuid = UUID.randomUUID().toString().substring(0, 8);
		// The result is the first eight characters of a random UUID, which are hex digits,
		// followed by the Base64 text; decryptBase64TVN drops exactly these eight characters.
		return uuid + aCertificate;

	}
	
	public static String ec(String certificate) {
		
		String nanna = certificate;
		
		// Three unprefixed passes; each trims its input, which removes the trailing newline
		// Base64.DEFAULT appends to the previous pass's output.
		for(int i = 0 ; i<3;i++) {
			nanna = encryptBase64NoExtraAppend(nanna);
		}

		return nanna;
	}
	
	public static String encryptBase64NoExtraAppend(String strToEncrypt) {

		String aCertificate = "";
		byte[] cipherText = null;
		byte[] baseBytes = strToEncrypt.trim().getBytes();
		try {
			cipherText = Base64.encode(baseBytes, android.util.Base64.DEFAULT);
			aCertificate = new String(cipherText, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aCertificate;

	}
	

	public static String dc(String certificate) {
		
		String nanna = certificate;
		
		// Each pass strips eight leading characters before decoding, so the input must carry such
		// a prefix on every one of the three layers.
		for(int i = 0 ; i<3;i++) {
			nanna = decryptBase64TVN(nanna);
		}

		return nanna;
	}
	
	
	public static String dc(String certificate, int enc) {
		
		String nanna = certificate;
		
		// Peels enc layers; zero or a negative count returns the input unchanged.
		for(int i = 0 ; i<enc;i++) {
			nanna = decryptBase64TVN(nanna);
		}

		return nanna;
	}

	public static String decryptBase64TVN(String strToDecrypt) {

		String aCertificate = "";
		byte[] cipherText = null;
		// A string shorter than eight characters throws StringIndexOutOfBoundsException here,
		// outside the try, while invalid Base64 makes decode throw inside it and the empty string
		// is returned.
		byte[] baseBytes = strToDecrypt.substring(8).getBytes();
		try {
			cipherText = Base64.decode(baseBytes, android.util.Base64.DEFAULT);
			aCertificate = new String(cipherText, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCertificate;

	}
	
	

}
