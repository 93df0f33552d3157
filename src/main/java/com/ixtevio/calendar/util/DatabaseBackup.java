/*
 * Copies the app's database file between the app's own database folder and a folder on external
 * storage, in either direction, and writes every stored event as one text file on that storage.
 * backupDatabase and restoreDatabase both set the shared sourceDir and targetDir fields and then
 * pass them to copyFile, so one call must finish before another reuses those fields. Both of these
 * methods return a status message string, while exportEvents reports its result through Toasts and
 * gets its text from buildEventsText.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class DatabaseBackup {
    /**
     * Built once when the class loads, from the external storage root. It ends with a slash, so a
     * file name can be appended to it directly.
     */
    private static final String eventsExportDir;
    static String sourceDir;
    static String targetDir;
    /**
     * Starts with a slash because neither directory (getParent() or the events path) ends with a
     * separator. copyFile appends it to both the source and the target directory.
     */
    static String databaseFileName;
    /**
     * Replaced by a new CalendarDao on each export and closed again before buildEventsText
     * returns.
     */
    static CalendarDao dbAdapter;

    static {
        DatabaseBackup.databaseFileName = "/calenderEvent2.db";
        eventsExportDir = String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()) + "/SipCalendar/";
    }

    /**
     * Streams fromDir+databaseFileName into toDir+databaseFileName and truncates any existing
     * target. Returns 0 on success, or -1 if opening, reading or writing throws.
     */
    private static int copyFile(final String fromDir, final String toDir) {
        try {
            final FileInputStream fileInputStream = new FileInputStream(String.valueOf(fromDir) + DatabaseBackup.databaseFileName);
            final FileOutputStream fileOutputStream = new FileOutputStream(String.valueOf(toDir) + DatabaseBackup.databaseFileName);
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream, and a read of 0 bytes also ends the loop.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            fileOutputStream.close();
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

    public static String backupDatabase() {
        String s;
        if (isSdCardMounted()) {
            // Uses the parent folder of the app's database file, so the copy source is that folder
            // plus databaseFileName.
            DatabaseBackup.sourceDir = MApplication.getInstance().getDatabasePath("calenderEvent2.db").getParent();
            DatabaseBackup.targetDir = String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/SipCalendar/events";
            final File file = new File(DatabaseBackup.targetDir);
            // If the folder cannot be created, opening the output stream in copyFile throws, and
            // the failure message is returned.
            if (!file.exists()) {
                file.mkdirs();
            }
            // When the database file does not exist there is nothing to back up, so the no-source
            // message is returned and copyFile is not called.
            if (new File(String.valueOf(DatabaseBackup.sourceDir) + DatabaseBackup.databaseFileName).exists()) {
                s = copyFile(DatabaseBackup.sourceDir, DatabaseBackup.targetDir) == 0 ? "备份成功！" : "备份失败！";
            } else {
                s = "无数据源！";
            }
        } else {
            s = "没插SD卡或SD卡已经挂载到电脑。";
        }
        return s;
    }

    /**
     * Shows one Toast per outcome: storage not mounted, no event text, write succeeded or write
     * failed.
     */
    public static void exportEvents(final Context context) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, context.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show();
        } else {
            final String eventsText = buildEventsText(context);
            // buildEventsText returns an empty string both when there are no rows and when reading
            // fails, so both cases show the no-events message.
            if (eventsText.equals("")) {
                Toast.makeText(context, context.getString(R.string.no_events_to_export), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    final File exportDir = new File(DatabaseBackup.eventsExportDir);
                    final File exportFile = new File(String.valueOf(DatabaseBackup.eventsExportDir) + "allmatters.txt");
                    if (!exportDir.exists()) {
                        exportDir.mkdirs();
                    }
                    if (!exportFile.exists()) {
                        exportFile.createNewFile();
                    }
                    // The stream starts the file at length zero, so each export replaces the
                    // previous allmatters.txt instead of appending to it. getBytes uses the
                    // platform default charset.
                    final FileOutputStream fileOutputStream = new FileOutputStream(exportFile);
                    fileOutputStream.write(eventsText.getBytes());
                    fileOutputStream.close();
                    Toast.makeText(context, "事件导出成功~！", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    Toast.makeText(context, "事件导出失败~！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static String restoreDatabase() {
        String s;
        if (isSdCardMounted()) {
            // Reverses backupDatabase: the backup folder is the source and the app's database
            // folder is the target, so a successful restore overwrites the app's database file.
            DatabaseBackup.sourceDir = String.valueOf(Environment.getExternalStorageDirectory().getPath()) + "/SipCalendar/events";
            DatabaseBackup.targetDir = MApplication.getInstance().getDatabasePath("calenderEvent2.db").getParent();
            // When no backup file exists, the no-backup message is returned and no copy is
            // attempted.
            if (!new File(String.valueOf(DatabaseBackup.sourceDir) + DatabaseBackup.databaseFileName).exists()) {
                s = "没有备份数据，无法还原！";
            } else {
                s = copyFile(DatabaseBackup.sourceDir, DatabaseBackup.targetDir) == 0 ? "还原成功！" : "还原失败！";
            }
        } else {
            s = "没插SD卡或SD卡已经挂载到电脑。";
        }
        return s;
    }

    /**
     * Opens the database, reads every row from queryAll and joins the rows into one text block.
     * The finally block closes the cursor (when there is one) and then the database, on success
     * and on failure alike.
     */
    private static String buildEventsText(final Context context) {
        DatabaseBackup.dbAdapter = new CalendarDao(context);
        DatabaseBackup.dbAdapter.openDatabase();
        String text = "";
        Cursor cursor = null;
        try {
            cursor = DatabaseBackup.dbAdapter.queryAll();
            if (cursor != null) {
                for (int count = cursor.getCount(), i = 0; i < count; ++i) {
                    // For each row: columns 1, 2 and 3 joined by "-", two spaces, column 4, a
                    // newline, column 13, a newline, a creation-time line built from columns 15 to
                    // 17, and a blank line before the next entry.
                    text = String.valueOf(text) + cursor.getString(1) + "-" + cursor.getString(2) + "-" + cursor.getString(3) + "  " + cursor.getString(4) + "\n" + cursor.getString(13) + "\n创建时间: " + cursor.getString(15) + "-" + cursor.getString(16) + "-" + cursor.getString(17) + "\n\n";
                    cursor.moveToNext();
                }
            }
            return text;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseBackup.dbAdapter.closeDatabase();
        }
    }

    /**
     * Only MEDIA_MOUNTED counts as available, so a read-only mount or missing storage returns
     * false.
     */
    private static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
