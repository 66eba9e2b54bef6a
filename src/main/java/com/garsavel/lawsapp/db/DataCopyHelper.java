package com.garsavel.lawsapp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garsavel.lawsapp.common.LawProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt read-only database "na", assembled from numbered asset parts. onCreate and
 * onUpgrade do nothing because the content comes only from the assets.
 */
public class DataCopyHelper extends SQLiteOpenHelper {

	public static String className = "DataCopyHelper";

	private int DB_FILES_COUNT = LawProperties.COUNT_NANNA;

	private static String DB_NAME = "na";
	private static String DB_PATH = "";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	public DataCopyHelper(Context context, String dbPath) {

		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// DB_PATH is static, so the path given to the most recently constructed instance applies
		// to every instance.
		DB_PATH = dbPath;

	}

	/**
	 * Close the databases.
	 */
	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {
		// do nothing - database already exists
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Creates a empty database on the system and rewrites it with data.
	 */
	public void createDataBase() throws IOException {

		boolean dbExist = databaseExists() && checkDataBase();

		Log.d(className, " Entry createDataBase +" + dbExist);

		if (!dbExist) {
			// Opening the database first creates the databases directory and an empty file.
			// copyDataBase then overwrites that file.
			this.getReadableDatabase();
			try {
				copyDataBase();
				myContext.getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE).edit()
						.putInt("CURRENT_DB_VERSION", LawProperties.APK_VERSION).commit();
			} catch (IOException e) {
				Log.d(className, " ERROR  createDataBase ");
				// Copy failures surface as an Error, not as an IOException, so callers catching
				// IOException will not see them.
				throw new Error("Error copying database");
			}
		}
		Log.d(className, " Exit createDataBase ");
	}

	/**
	 * Deletes an existing copy when the stored CURRENT_DB_VERSION differs from APK_VERSION. A
	 * missing preference reads as -100, which forces the delete.
	 */
	private boolean databaseExists() {

		boolean dbExists;
		try {
			File dbFile = myContext.getDatabasePath(DB_NAME);
			dbExists = dbFile.exists();
			
			// Drop a copy made for another app version
			if (dbExists) {
				int currentDBVersion = myContext.getSharedPreferences(LawProperties.appNameIdentifier,
						Context.MODE_PRIVATE).getInt("CURRENT_DB_VERSION", -100);
				if (LawProperties.APK_VERSION != currentDBVersion) {
					myContext.deleteDatabase(DB_NAME);
					dbExists = false;
				}
			}
		} catch (Exception e) {
			dbExists = false;
			Log.e(className, "NANNA DB EXISTENCE FAILURE......");
		}
		return dbExists;
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		Log.d(className, " Entry checkDataBase ");

		String myPath;
		SQLiteDatabase checkDB = null;

		try {
			myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
			Log.e(className, "NANNA DB DOES NOT EXIST :" + checkDB);
		}

		if (checkDB != null) {
			checkDB.close();
		}

		Log.d(className, " Exit checkDataBase :" + checkDB);

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring byte stream.
	 * 
	 */
	private void copyDataBase() throws IOException {

		Log.d(className, " Entry copyDataBase ");

		// Open your local db as the input stream
		InputStream myInput;

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		Log.d(className, " outFileName: " + outFileName);
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the myInput file to the myOutput file
		byte[] buffer = new byte[1024];

		String fileAppend = "";

		int length;

		Log.d(className, " Writing files Start ");

		myInput = myContext.getAssets().open("na.001");

		// the database is split into numbered asset parts: na.001, na.002, ...
		for (int i = 1; i <= DB_FILES_COUNT; i++) {

			// Part names are zero-padded to three digits: 7 gives "na.007", 42 gives "na.042", 123
			// gives "na.123". Parts are appended in order, and the concatenation must reproduce
			// the database byte for byte.
			if (i < 10)
				fileAppend = "na.00";
			else if (i >= 10 && i < 100)
				fileAppend = "na.0";
			else
				fileAppend = "na.";

			myInput.close();
			myInput = myContext.getAssets().open(fileAppend + i);

			// The loop stops when read returns 0 or -1.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
		}

		Log.d(className, " exit copyDataBase 000");

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {

		// Open the database
		myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Requires a prior call to openDataBase, because myDataBase is null until then.
	 */
	public String getData() {

		String[] columns = { "Z_PK", "ZFCODEDESC", "ZECODETITLE" };
		Cursor c = myDataBase.query("ZSTEPONE", columns, null, null, null, null, null);

		int iRow = c.getColumnIndex("Z_PK");
		int iName = c.getColumnIndex("ZFCODEDESC");
		int iScale = c.getColumnIndex("ZECODETITLE");
		String result = "";

		c.moveToFirst();
		while (!c.isAfterLast()) {
			result = result + c.getString(iRow) + " " + c.getString(iName) + " " + c.getString(iScale) + "\n";
			Log.d(className, " " + result);
			Log.d(className, " exit getData ");
			c.moveToNext();
		}
		c.close();

		return result;
	}

	public Cursor getDataCur() {

		Log.d(className, " enter getDataCur ");
		String[] columns = { "Z_PK", "ZFCODEDESC", "ZECODETITLE", "ZGCATG", "ZONEXT" };
		// Returned cursors are sorted by ZCORDER and belong to the caller, who must close them.
		Cursor c = myDataBase.query("ZSTEPONE", columns, null, null, null, null, "ZCORDER");

		Log.d(className, " exit getDataCur ");

		return c;

	}

	public Cursor getSecondCur(String rowId) {

		Log.d(className, " enter getSecondCur ");
		String[] columns = { "Z_PK", "ZFCODEDESC", "ZECODETITLE", "ZGCATG", "ZONEXT" };
		// Selects the level-two rows belonging to the given level-one Z_PK. The id is bound as a
		// query argument.
		Cursor c = myDataBase.query("ZSTEPTWO", columns, "ZSTEPTWOTOONE=?", new String[] { rowId }, null, null, "ZCORDER");

		Log.d(className, " exit getSecondCur ");

		return c;

	}

	public Cursor getThirdCur(String rowId) {

		Log.d(className, " enter getThirdCur ");
		String[] columns = { "Z_PK", "ZFCODEDESC", "ZECODETITLE", "ZGCATG", "ZONEXT" };
		Cursor c = myDataBase.query("ZSTEPTHREE", columns, "ZSTEPTHREETOTWO=?", new String[] { rowId }, null, null, "ZCORDER");

		Log.d(className, " exit getThirdCur ");

		return c;

	}

	public Cursor getSectionCur(String rowId) {

		Log.d(className, " enter getSectionCur ");
		String[] columns = { "Z_PK", "ZDSECINDEX", "ZECODETITLE", "ZFCODEDESC" };
		// Selects the sections whose ZSECTO3 equals the given level-three id.
		Cursor c = myDataBase.query("ZSECTIONLAW", columns, "ZSECTO3=?", new String[] { rowId }, null, null, "ZCORDER");

		Log.d(className, " exit getSectionCur ");

		return c;

	}
	

}
