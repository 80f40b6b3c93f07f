package pelvedor.happynewyear.saalmubarak.videomaker;

import java.io.File;

/**
 * Gives the folder of a named album.
 */
public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
