/*
 * Finds a storage directory next to the primary external storage. When media is mounted, it lists
 * the parent of the primary storage directory and returns the first readable directory that has at
 * least one entry, or an empty string otherwise. Native code reaches the lazily created singleton
 * through the private jniGetPath.
 */
package zendeza;

import android.os.Environment;

import java.io.File;

public class GetPath {

    private static GetPath instance = null;

    private GetPath() {
    }

    public static GetPath getInstance() {
        if (instance == null) {
            instance = new GetPath();
        }
        return instance;
    }

    public String getPathWithName() {
        String state = Environment.getExternalStorageState();
        // Read-only media is accepted as well, since the scan only lists directories.
        if (Environment.MEDIA_MOUNTED.equals(state)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

            File primaryExternalStorage = Environment.getExternalStorageDirectory();
            // With primary storage at /storage/emulated/0, the entries of /storage/emulated are
            // scanned, so the primary directory itself may be the one returned.
            String externalStorageRootDir = primaryExternalStorage.getParent();
            if (externalStorageRootDir == null) {
                return "";
            } else {
                File externalStorageRoot = new File(
                        externalStorageRootDir);
                File[] files = externalStorageRoot.listFiles();
                if (files == null) {
                    return "";
                }

                // First readable, non-empty directory next to the primary storage
                for (File file : files) {
                    if (file.isDirectory() && file.canRead()) {
                        // listFiles() returns null for a directory that is readable but can't be listed
                        File[] children = file.listFiles();
                        if (children != null && (children.length > 0)) {
                            return file.getAbsolutePath();
                        }
                    }
                }
            }
        }
        return "";
    }

    // Called from native code
    private static String jniGetPath(){
        return getInstance().getPathWithName();
    }
}
