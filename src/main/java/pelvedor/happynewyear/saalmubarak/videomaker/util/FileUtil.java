package pelvedor.happynewyear.saalmubarak.videomaker.util;

import pelvedor.happynewyear.saalmubarak.videomaker.AlbumStorageDirFactory;
import pelvedor.happynewyear.saalmubarak.videomaker.FroyoAlbumDirFactory;

import java.io.File;

/**
 * The app's album folders under the shared Pictures directory, created on first use. Their names
 * hold no spaces, since the share screen opens the files in them as file:// URLs.
 */
public class FileUtil {
    private static final AlbumStorageDirFactory albumStorageDirFactory = new FroyoAlbumDirFactory();

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static File getBirthdayCards() {
        return getAlbum("NewYear_Cards");
    }

    public static File getBirthdayPhotoFrame() {
        return getAlbum("NewYear_Photo_Frames");
    }

    public static File getVideoFolder() {
        return getAlbum("NewYear_Videos");
    }

    private static File getAlbum(String albumName) {
        File album = albumStorageDirFactory.getAlbumStorageDir(albumName);
        album.mkdirs();
        return album;
    }
}
