/*
 * Serves each file in the gallery folder's subfolders as one image, relisting them on every call.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's MediaStore images provider (authority "media"), which Robolectric
 * lacks: each picture in a subfolder of the gallery folder is one image, its id is its place in
 * name order, and its subfolder is its album (bucket).
 */
public class GalleryProvider extends ContentProvider {
    /** The phone's pictures: the setting gallery.dir, else stubs/gallery. */
    public static File folder = new File(System.getProperty("gallery.dir", "stubs/gallery"));

    private static List<File> pictures() {
        List<File> pictures = new ArrayList<>();
        File[] albums = folder.listFiles(File::isDirectory);
        if (albums != null) {
            Arrays.sort(albums);
            for (File album : albums) {
                File[] files = album.listFiles(File::isFile);
                Arrays.sort(files);
                pictures.addAll(Arrays.asList(files));
            }
        }
        return pictures;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> pictures = pictures();
        MatrixCursor cursor = new MatrixCursor(projection);
        // Selection is ignored and only a trailing DESC is read, unlike MediaStore, which applies
        // both.
        boolean descending = sortOrder != null && sortOrder.endsWith("DESC");
        for (int i = 0; i < pictures.size(); i++) {
            int id = descending ? pictures.size() - 1 - i : i;
            File picture = pictures.get(id);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                switch (column) {
                    case "_data": row.add(picture.getAbsolutePath()); break;
                    case "_id": row.add(id); break;
                    case "bucket_display_name": row.add(picture.getParentFile().getName()); break;
                    case "bucket_id": row.add(String.valueOf(picture.getParentFile().getAbsolutePath().toLowerCase().hashCode())); break;
                    case "datetaken": row.add(picture.lastModified()); break;
                    default: row.add(null);
                }
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(pictures().get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gets image/jpeg here, unlike MediaStore, which reports each image's own type.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting throws here, unlike MediaStore, which adds images.
        throw new UnsupportedOperationException("the gallery stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the gallery stand-in is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the gallery stand-in is read-only");
    }
}
