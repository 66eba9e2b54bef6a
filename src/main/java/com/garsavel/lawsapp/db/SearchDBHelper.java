/*
 * Opens a prebuilt read-only SQLite search database and runs full-text and LIKE queries on its
 * subsearch table, returning pk values or section descriptions as cursors. The constructor stores
 * the folder path in a static field shared by every instance. checkDataBase and openDataBase join
 * that path directly to the file name, so the path must end with a separator. The search methods
 * query through getReadableDatabase(), while openDataBase opens a separate handle that close()
 * releases.
 */
package com.garsavel.lawsapp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.garsavel.lawsapp.common.LawProperties;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class SearchDBHelper extends SQLiteOpenHelper {
	public static String className = "SearchDBHelper";
	private static String DB_PATH = "";
	private static String DB_NAME = LawProperties.KALINDA_SRC;
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	public SearchDBHelper(Context context, String iPath) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// Overwrites the static path, so the most recently built helper decides where every
		// instance looks.
		DB_PATH = iPath;

	}

	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	public void onCreate(SQLiteDatabase db) { }

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

	/**
	 * When no openable file exists at the path, getReadableDatabase() first lets the helper create
	 * its own database file, then copyDataBase runs. An IOException from the copy is turned into
	 * an Error.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (dbExist) {
			// do nothing - database already exist
		} else {
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Probes by opening the file read-only and closes the handle at once. An SQLiteException means
	 * the file is absent or unreadable, and the method then reports false.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database doesn't exist yet.
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	private void copyDataBase() throws IOException { }

	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
	}
	/**
	 * Matches against the full-text PK column. Returns null when nothing matches, otherwise a
	 * cursor already on its first row.
	 */
	public Cursor getDataCur(String pk){
		String selection = "PK MATCH ?";
		String[] selectionArgs = {pk};
		String[] columns = { "secDesc" };
		return query(selection, selectionArgs, columns);
	}
	/**
	 * A blank indexNo searches every row; otherwise only the listed index numbers are searched.
	 * SRC_TYPE_TITLE matches secTitle and SRC_TYPE_DESC matches the table name, which covers every
	 * indexed column. Any other type turns the query into a quoted phrase matched against
	 * secTitle: " 12 " becomes "sec 12 " in quotes. At most 500 pk values are returned, and the
	 * caller closes the cursor.
	 */
	public Cursor searchDataCur(String query, String type, String indexNo) {

		String sql = "";
		if (StringUtils.isBlank(indexNo)) {
			if (StringUtils.isNotBlank(type) && type.equalsIgnoreCase("SRC_TYPE_TITLE")) {
				sql = "SELECT ss.pk FROM subsearch ss WHERE secTitle MATCH ? LIMIT 500";	
			}else if(StringUtils.isNotBlank(type) && type.equalsIgnoreCase("SRC_TYPE_DESC")){
				sql = "SELECT ss.pk FROM subsearch ss WHERE SUBSEARCH MATCH ? LIMIT 500";
			}else{
				query = query.trim();
				query = "\"sec " + query + " \"";
				sql = "SELECT ss.pk FROM subsearch ss WHERE secTitle MATCH ? LIMIT 500";
				
			}
			String[] args = { query };	
			Cursor cursor = this.getReadableDatabase().rawQuery(sql, args);
			return cursor;
		} else {
			// Only validated numbers are spliced into the IN list; the search text stays a bound
			// argument.
			indexNo = toIndexList(indexNo);
			if (StringUtils.isNotBlank(type) && type.equalsIgnoreCase("SRC_TYPE_TITLE")) {
				sql = "SELECT ss.pk FROM subsearch ss WHERE indexNo in (" + indexNo + ") and secTitle MATCH ? LIMIT 500";
				
			}else if(StringUtils.isNotBlank(type) && type.equalsIgnoreCase("SRC_TYPE_DESC")){
				sql = "SELECT ss.pk FROM subsearch ss WHERE indexNo in (" + indexNo + ") and subsearch MATCH ? LIMIT 500";
				
			}else{
				query = query.trim();
				query = "\"sec " + query + " \"";
				sql = "SELECT ss.pk FROM subsearch ss WHERE indexNo in (" + indexNo + ") and secTitle MATCH ? LIMIT 500";
								
			}
			String[] args = { query };	
			Cursor cursor = this.getReadableDatabase().rawQuery(sql, args);
			return cursor;
		}
	}

	/**
	 * Splits on commas, trims each part and requires an optional minus sign followed by digits.
	 * For example, " 3, 5" gives "3,5", while "3,,5" or "3,a" throws IllegalArgumentException.
	 * split drops trailing empty parts, so "3,5," also gives "3,5".
	 */
	private static String toIndexList(String indexNo) {
		StringBuilder list = new StringBuilder();
		for (String part : indexNo.split(",")) {
			String value = part.trim();
			if (!value.matches("-?\\d+")) {
				throw new IllegalArgumentException("Invalid index number: " + value);
			}
			if (list.length() > 0) {
				list.append(",");
			}
			list.append(value);
		}
		return list.toString();
	}

	/**
	 * An empty result is closed and turned into null, so callers get either null or a cursor
	 * positioned on its first row.
	 */
	private Cursor query(String selection, String[] selectionArgs, String[] columns) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables("subsearch");
		Cursor cursor = builder.query(getReadableDatabase(), columns, selection, selectionArgs, null, null, null);
		if (cursor == null) {
			return null;
		} else if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}
	
	/**
	 * Both LIKE patterns must hold. correctBy "5" becomes "sec 5 %", matching titles that start
	 * with that section, and stxtToFind "abc" becomes "%abc%", matching titles that contain it.
	 * SQLite's LIKE ignores case for ASCII letters.
	 */
	public Cursor searchFavCorrection(String correctBy, String stxtToFind, int indexNo) {
		correctBy = "sec " + correctBy.trim() + " %";
		stxtToFind = "%" + stxtToFind.trim() + "%";
		// indexNo is an int, so the IN clause can only ever hold a number.
		String sql = "SELECT ss.pk FROM subsearch ss WHERE indexNo in (" + indexNo + ") and secTitle like ? and secTitle like  ?";
		Log.i(className,"searchFavCorrection $$$$$$$$$$$$$$$$:1>> :" + sql);
		String[] args = { correctBy, stxtToFind };
		Cursor cursor = this.getReadableDatabase().rawQuery(sql, args);
		return cursor;
	}

}
