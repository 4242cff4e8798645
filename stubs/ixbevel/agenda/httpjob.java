// Stand-in for the HttpUtils2 library module httpjob compiled into the app's package: one HTTP
// request run off the main thread; when it ends, "jobdone" is raised on the main thread with the
// job as sender. The response is kept in memory.
package ixbevel.agenda;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
    public boolean _success;
    private BA ba;
    private byte[] response = new byte[0];

    public static class _multipartfiledata {
        public String Dir = "", FileName = "", KeyName = "", ContentType = "";

        public void Initialize() {
        }
    }

    /**
     * The name and target are ignored. HttpUtils2 raises JobDone in the target module, while this
     * stub raises "jobdone" through ba with the job as sender.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        return "";
    }

    public String _poststring(String link, String text) throws Exception {
        send(link, "application/x-www-form-urlencoded", text.getBytes("UTF-8"));
        return "";
    }

    /** A multipart/form-data POST of the name / value pairs and the files. */
    public String _postmultipart(String link, Map nameValues, List files) throws Exception {
        String boundary = "---------------------------1461124740692";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (java.util.Map.Entry<Object, Object> e : nameValues.getObject().entrySet())
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
        for (int i = 0; i < files.getSize(); i++) {
            _multipartfiledata fd = (_multipartfiledata) files.Get(i);
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fd.KeyName
                    + "\"; filename=\"" + fd.FileName + "\"\r\nContent-Type: " + fd.ContentType + "\r\n\r\n")
                    .getBytes("UTF-8"));
            InputStream in = new FileInputStream(new java.io.File(fd.Dir, fd.FileName));
            try {
                copy(in, body);
            } finally {
                in.close();
            }
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        send(link, "multipart/form-data; boundary=" + boundary, body.toByteArray());
        return "";
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
    }

    private void send(final String link, final String contentType, final byte[] body) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    c.setDoOutput(true);
                    c.setRequestMethod("POST");
                    c.setRequestProperty("Content-Type", contentType);
                    OutputStream out = c.getOutputStream();
                    out.write(body);
                    out.close();
                    int code = c.getResponseCode();
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream();
                    if (in != null) {
                        copy(in, data);
                        in.close();
                    }
                    // The response stays in memory, unlike HttpUtils2, which writes it to a file
                    // in its temporary folder.
                    response = data.toByteArray();
                    _success = code < 300;
                } catch (Exception e) {
                    // No error message is kept, unlike HttpUtils2, whose job records the failure's
                    // message.
                    _success = false;
                }
                BA.handler.post(new Runnable() {
                    public void run() {
                        ba.raiseEvent(httpjob.this, "jobdone", httpjob.this);
                    }
                });
            }
        }).start();
    }

    public String _getstring() throws Exception {
        return new String(response, "UTF-8");
    }

    /** A new stream over the whole response at each call. */
    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.setObject(new ByteArrayInputStream(response));
        return in;
    }

    /**
     * Does nothing here; in HttpUtils2, Release deletes the job's response file.
     */
    public String _release() {
        return "";
    }
}
