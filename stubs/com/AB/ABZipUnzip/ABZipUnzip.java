// Stand-in for the ABZipUnzip library: unzips an archive into a folder.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {
    public boolean ABUnzip(String zipFile, String destDir) throws IOException {
        File dest = new File(destDir);
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
                File out = new File(dest, e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    for (int n; (n = zip.read(buffer)) > 0;)
                        os.write(buffer, 0, n);
                } finally {
                    os.close();
                }
            }
        } finally {
            zip.close();
        }
        return true;
    }
}
