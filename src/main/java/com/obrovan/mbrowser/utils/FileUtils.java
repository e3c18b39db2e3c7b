/*
 * Static helpers for the app's file work: reading a whole file into a string, creating files with
 * their parent directories, appending lines, quietly closing streams, and saving a Bundle as
 * marshalled Parcel bytes in the app's files directory for one later read. Other helpers probe
 * write access by creating and deleting a test file, normalise slashes, take extensions, turn file
 * or content Uris into paths, and write crash traces to the public Downloads folder. Most failures
 * are logged or swallowed and reported as null or false rather than thrown.
 */
package com.obrovan.mbrowser.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.util.Log;

import com.qiniu.android.utils.StringUtils;

import io.reactivex.Completable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

public final class FileUtils {

    private static final String TAG = "FileUtils";
    /**
     * Resolved once, when the class loads, from the public Downloads directory of external
     * storage.
     */
    public static final String DEFAULT_DOWNLOAD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    public static final String FILE_EXTENSION_SEPARATOR = ".";

    
    private FileUtils() {}

    /**
     * Sizes one buffer to the file length cast to int and fills it with a single read, then
     * decodes the bytes with the platform default charset. Returns null when the file does not
     * exist or reading throws, and closes the stream in finally on every path.
     */
    public static String readFileContent(File file) {
        // 文件的长度
        int len = (int) file.length();
        // 读取到的buffer
        byte[] buffer = new byte[len];
        FileInputStream dataInFile = null;
        try {
            if (file.exists()) {
                dataInFile = new FileInputStream(file);
                dataInFile.read(buffer);
                return new String(buffer);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (dataInFile != null) {
                try {
                    dataInFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建一个文件及其所在的目录
     *
     * @param file File
     * @return boolean 文件已存在或创建成功则为true,创建失败则为false
     */
    public static boolean createFile(File file) {
        // Missing parent directories are created first so createNewFile has a place to put the
        // file; the mkdirs result is not checked, so a failure there shows up as the IOException
        // below and a false return.
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();// 创建目录
        }
        if (file.exists()) {
            return true;
        } else {
            try {
                // The boolean from createNewFile is not used, so true is returned whenever no
                // exception is thrown.
                file.createNewFile();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * 往文件中追加一行信息
     *
     * @param file    目标文件
     * @param content 追加的信息
     */
    public static boolean appendFileNewLine(File file, String content) {
        if (!file.exists()) {
            createFile(file);
        }
        FileWriter writer = null;
        try {
            // Append mode keeps the existing content, and the added '\n' makes each call add
            // exactly one line.
            writer = new FileWriter(file, true);
            writer.append(content).append('\n');
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Closing flushes the writer; closeStream also copes with the null writer left when
            // the FileWriter constructor threw.
            closeStream(writer);
        }
    }

    /**
     * Closes each argument in order, skipping nulls and swallowing any Throwable, so one failing
     * close neither stops the rest nor reaches the caller.
     */
    public static void closeStream(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Nothing runs until the returned Completable is subscribed. The action then overwrites
     * dataStoreName in the app's files directory with the bundle's Parcel bytes, which
     * readBundleFromStorage unmarshals. IOExceptions are only logged, so the Completable still
     * completes.
     */
    public static Completable writeBundleToStorage(final Application application, final Bundle bundle, final String dataStoreName) {
        return Completable.fromAction(() -> {
            FileOutputStream fos = null;
            final File bundleFile = new File(application.getFilesDir(), dataStoreName);
            try {
                fos = new FileOutputStream(bundleFile);

                Parcel p = Parcel.obtain();
                p.writeBundle(bundle);
                fos.write(p.marshall());
                fos.flush();
                p.recycle();
            } catch (IOException e) {
                Log.e(TAG, "Unable to write bundle to storage");
            } finally {
                Utils.close(fos);
            }
        });
    }

    public static void deleteBundleInStorage(final Application application, String dataStoreName) {
        final File bundleFile = new File(application.getFilesDir(), dataStoreName);
        if (bundleFile.exists()) { bundleFile.delete(); }
    }

    /**
     * Reads the file written by writeBundleToStorage. The whole length, taken from the channel
     * size, goes into one array, which is unmarshalled into a pooled Parcel and read back as a
     * Bundle. Returns null after logging when the file is missing or reading throws.
     */
    public static Bundle readBundleFromStorage(final Application application, String dataStoreName) {
        final File bundleFile = new File(application.getFilesDir(), dataStoreName);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(bundleFile);
            Parcel p = Parcel.obtain();

            int size = (int) fis.getChannel().size();
            byte[] b = new byte[size];
            fis.read(b, 0, size);

            p.unmarshall(b, 0, size);
            // unmarshall leaves the data position at the end, so it is reset to 0 before
            // readBundle parses from the start.
            p.setDataPosition(0);

            Bundle bundle = p.readBundle(ClassLoader.getSystemClassLoader());
            bundle.putAll(bundle);

            p.recycle();
            return bundle;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Unable to read bundle from storage");
        } catch (IOException e) {
            Log.e(TAG, "Unable to read bundle from storage", e);
        } finally {
            // The file is deleted in finally whether or not reading succeeded, so a stored bundle
            // can be read back only once.
            bundleFile.delete();
            Utils.close(fis);
        }
        return null;
    }

    /**
     * 记录crash日记到指定目录
     * @param throwable 异常
     */
    public static void writeCrashToStorage(final Throwable throwable) {
        // Each crash goes to its own file, named after the exception's simple class name and the
        // current time in milliseconds, for example NullPointerException_<millis>.txt, in the
        // public Downloads directory.
        String name = throwable.getClass().getSimpleName();
        FileOutputStream fos = null;
        String fileName = name + "_" + System.currentTimeMillis() + ".txt";
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        try {
            fos = new FileOutputStream(file);
            PrintStream ps = new PrintStream(fos);
            throwable.printStackTrace(ps);
            fos.flush();
        } catch (IOException e) {
            Log.e(TAG, "Unable to write bundle to storage");
        } finally {
            Utils.close(fos);
        }
    }

    /**
     * Tells you if you have write access to a directory.
     * @param directory the path to the directory to check
     * @return true if you have write access to that directory
     * <p>
     * <p>The check is done in the directory itself or, if it does not exist,
     * in its closest existing parent directory. It tries to create 'test.txt',
     * then 'test-0.txt', 'test-1.txt'... and deletes the created file again.
     * If all of these files already exist, the write permission of the last
     * one is returned.</p>
     */
    public static boolean isWriteAccessAvailable(String directory) {
        if (directory == null || directory.isEmpty()) {
            return false;
        }
        directory = addNecessarySlashes(directory);
        // The probe runs in the nearest existing directory, found by stripping segments from the
        // slash-normalised path.
        String filePath = getFirstRealParentDirectory(directory);
        int ntries = 100;
        File file = new File(filePath + "test.txt");
        // The first pass tries test.txt and later passes try test-0.txt up to test-98.txt. A name
        // that does not exist yet is created and then deleted, and the result is true unless
        // createNewFile throws. If every name exists, the write flag of test-99.txt decides.
        for (int i = 0; i < ntries; ++i) {
            if (!file.exists()) {
                try {
                    if (file.createNewFile()) {
                        file.delete();
                    }
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
            file = new File(filePath + "test-" + i + ".txt");
        }
        return file.canWrite();
    }

    /**
     * Strips trailing path segments until an existing directory is found, or "/" is reached.
     */
    private static String getFirstRealParentDirectory(String filePath) {
        String parentDirectory = "/";
        if (filePath == null || filePath.isEmpty()) {
            return parentDirectory;
        }
        // Each pass re-adds the trailing slash, so the first lastIndexOf only drops that slash and
        // the second drops one real segment: /a/b/c/ becomes /a/b/c, then /a/b, which is tested as
        // /a/b/ on the next pass. A path with no earlier slash ends at the root.
        while (filePath != null && !filePath.isEmpty()) {
            filePath = addNecessarySlashes(filePath);
            if (new File(filePath).isDirectory()) {
                return filePath;
            }
            int index = filePath.lastIndexOf('/');
            if (index <= 0) {
                return parentDirectory;
            }
            filePath = filePath.substring(0, index);
            index = filePath.lastIndexOf('/');
            if (index <= 0) {
                return parentDirectory;
            }
            filePath = filePath.substring(0, index);
        }
        return parentDirectory;
    }

    /**
     * 自动补齐首尾'/'
     */
    public static String addNecessarySlashes(String filePath) {
        // Example: sdcard becomes /sdcard/, while /data/ is returned unchanged; null or empty
        // input gives the root /.
        if (filePath == null || filePath.length() == 0) {
            return "/";
        } else {
            if (filePath.charAt(filePath.length() - 1) != '/') {
                filePath += "/";
            }
            if (filePath.charAt(0) != '/') {
                filePath = "/" + filePath;
            }
            return filePath;
        }
    }

    public static String getFileExtension(String filenamePath) {
        // Blank input, including null, is handed back as is.
        if (StringUtils.isBlank(filenamePath)) {
            return filenamePath;
        }
        int extIndex = filenamePath.lastIndexOf(FILE_EXTENSION_SEPARATOR);
        int dirIndex = filenamePath.lastIndexOf(File.separator);
        if (extIndex == -1) {
            return "";
        }
        // The dot must come after the last separator, so dir/a.tar.gz gives gz, while my.dir/file
        // gives an empty string, as does a name with no dot.
        return (dirIndex < extIndex) ? filenamePath.substring(extIndex + 1) : "";
    }

    public static String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // With no scheme or the file scheme the Uri path is used as is; content Uris are resolved
        // through the DATA column of the first matching row; any other scheme gives null.
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = null;
            try {
                // A query that throws is ignored and leaves cursor null, so the method then
                // returns null instead of failing.
                cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            } catch (Throwable ignored) {
            }
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static long megabytesToBytes(long value) {
        // Multiplies in long arithmetic, for example 5 becomes 5 * 1024 * 1024 = 5242880.
        return value * 1024 * 1024;
    }
}
