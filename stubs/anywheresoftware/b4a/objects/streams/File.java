// Stand-in for the generator runtime's File: the app's folders and file access. The assets folder
// is the marker "AssetsDir", read through the app's AssetManager.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Files in the assets folder are not found here, because "AssetsDir" is looked up as a real
     * folder. The runtime's File.Exists checks the app's assets when given that folder.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    /** The lines of a text file. */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), "UTF-8"));
        try {
            for (String line; (line = r.readLine()) != null;)
                list.Add(line);
        } finally {
            r.close();
        }
        return list;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public int BytesAvailable() throws IOException {
            return getObject().available();
        }

        /**
         * Each pass reads until length bytes are in or the stream ends, and the end gives 0 in
         * this stub. The runtime's ReadBytes reads once, may return fewer bytes than asked, and
         * returns -1 at the end.
         */
        public int ReadBytes(byte[] buffer, int offset, int length) throws IOException {
            int total = 0;
            while (total < length) {
                int n = getObject().read(buffer, offset + total, length - total);
                if (n < 0)
                    break;
                total += n;
            }
            return total;
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int offset, int length) throws IOException {
            getObject().write(buffer, offset, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
