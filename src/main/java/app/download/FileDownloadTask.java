/*
 * Downloads a URL to a file on a background thread, copying the stream into <destinationPath>.tmp
 * and then renaming it to destinationPath, so a partial copy is never written at the final path.
 * On the main thread it then passes callbackArg to the FileDownloadCallback held in the
 * JsonParser's nestedObject, unless the copy failed with an IOException.
 */
package app.download;

import app.player4.JsonParser;
import common.Constants;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class FileDownloadTask extends AsyncTask<Void, Void, Void> {
    public final JsonParser callback;
    public final String url;
    public final String destinationPath;
    public final String callbackArg;
    /**
     * Set only in the IOException branch; a malformed URL or a SecurityException leaves it false,
     * so the callback still runs in those cases.
     */
    private boolean ioFailed;

    public FileDownloadTask(JsonParser callback, String url,
                            String destinationPath, String callbackArg) {
        super();
        this.callback = callback;
        this.url = url;
        this.destinationPath = destinationPath;
        this.callbackArg = callbackArg;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        URL downloadUrl;
        try {
            downloadUrl = new URL(this.url);
        } catch (MalformedURLException e) {
            Log.e("FileDownloadHelper", "malformed url error", e);
            return null;
        }

        try {
            InputStream inputStream = downloadUrl.openStream();
            InputStream inStream = inputStream;
            try {
                DataInputStream dataInputStream = new DataInputStream(inStream);
                DataInputStream in = dataInputStream;
                try {
                    int length = 1024;
                    byte[] buffer = new byte[length];
                    String tmpPath = this.destinationPath + ".tmp";
                    File tmpFile = new File(tmpPath);

                    // destinationPath must have a parent directory; otherwise requireNonNull
                    // throws.
                    Objects.requireNonNull(tmpFile.getParentFile());
                    if (!tmpFile.getParentFile().exists() && !tmpFile.getParentFile().mkdirs()) {
                        char[] chars = Constants.CHARS;
                    }
                    // createNewFile returns false when a .tmp file from an earlier attempt exists;
                    // the FileOutputStream below truncates it, so leftover bytes are not kept.
                    if (!tmpFile.createNewFile()) {
                        char[] chars3 = Constants.CHARS;
                    }

                    try (FileOutputStream fileOutputStream = new FileOutputStream(tmpFile)) {
                        int count;
                        // read returns -1 at end of stream, which ends the loop; each chunk is at
                        // most 1024 bytes.
                        while ((count = in.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    }
                    // the ".tmp" suffix is dropped once the copy is complete
                    String tmpAbsoluteFilePath = tmpFile.getAbsolutePath();
                    // Cutting at the last ".tmp" restores the absolute form of destinationPath, so
                    // /a/b.srt.tmp becomes /a/b.srt even if the name itself contains ".tmp".
                    String finalAbsoluteFilePath = tmpAbsoluteFilePath.subSequence(0, tmpAbsoluteFilePath.lastIndexOf(".tmp")).toString();
                    File finalFile = new File(tmpAbsoluteFilePath);
                    finalFile.renameTo(new File(finalAbsoluteFilePath));
                    in.close();
                } catch (Throwable th) {
                    try {
                        in.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;

                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Throwable th3) {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
        } catch (IOException e2) {
            IOException e5 = e2;
            Log.e("FileDownloadHelper", "io error" + e5.getMessage(), e5);
            ioFailed = true;
        } catch (SecurityException e3) {
            SecurityException e6 = e3;
            Log.e("FileDownloadHelper", "security error", e6);
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // nestedObject may be null, in which case nothing is called.
        FileDownloadCallback listener = (FileDownloadCallback) this.callback.nestedObject;
        if (listener != null && !ioFailed) {
            listener.onFileDownloaded(this.callbackArg);
        }
    }
}
