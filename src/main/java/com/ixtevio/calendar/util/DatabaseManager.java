/*
 * Installs a bundled SQLite database into a folder on external storage and opens it from there.
 * copyDatabaseFromResources must run first, because openDatabase opens or creates whatever file is
 * at that path. The open handle is kept in a shared static field.
 */
package com.ixtevio.calendar.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.ixtevio.calendar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class DatabaseManager {
	static SQLiteDatabase database;
	private static final String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SipCalendar";
	static String databasePath;

	static {
		databasePath = folderPath + "/zozo_huangli";
	}

	public static SQLiteDatabase openDatabase() {
		try {
			// If the open fails, the exception is printed and the previous handle is returned;
			// that handle is null before the first successful open.
			database = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return database;
	}

	public static void copyDatabaseFromResources(Context context) {
		try {
			databasePath = folderPath + "/zozo_huangli";
			File folder = new File(folderPath);
			if (!folder.exists())
				folder.mkdirs();
			File databaseFile = new File(databasePath);
			// An existing file is kept as it is; only a missing one is copied.
			if (!databaseFile.exists()) {
				InputStream in = context.getResources().openRawResource(R.raw.zozo_huangli);
				FileOutputStream out = new FileOutputStream(databasePath);
				byte[] buff = new byte[8192];
				int len;
				while (true) {
					// read returns -1 at the end of the stream, which closes both streams and ends
					// the copy.
					len = in.read(buff);
					if (len > 0) {
						out.write(buff, 0, len);
					} else {
						out.close();
						in.close();
						return;
					}
				}
			}
		} catch (Exception e) {
			// A copy that fails partway leaves no partial file, so the next start copies again.
			new File(databasePath).delete();
		}
	}
}
