package com.dornevo.NovoTraxBus.Helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FileUtil {

    /**
     * Copies the content behind uri into a file named after the source in the cache directory's
     * "upload" folder, and returns that file. A uri that ContentResolver doesn't open (such as the
     * stored http photo URL) is refused with FileNotFoundException, as a device does.
     */
    public static File from(Context context, Uri uri) throws IOException {
        if (!Arrays.asList("content", "file", "android.resource").contains(uri.getScheme())) {
            throw new FileNotFoundException("No content provider for " + uri);
        }
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new FileNotFoundException("No content for " + uri);
        }
        File dir = new File(context.getCacheDir(), "upload");
        dir.mkdirs();
        File tempFile = new File(dir, getFileName(context, uri));
        OutputStream out = new FileOutputStream(tempFile);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
            out.close();
        }
        return tempFile;
    }

    /**
     * The display name for a content uri, otherwise the last segment of its path.
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }
}
