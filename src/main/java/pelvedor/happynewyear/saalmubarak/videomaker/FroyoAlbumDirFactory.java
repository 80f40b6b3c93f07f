/*
 * Builds the directory for a named album inside the shared public Pictures folder on external
 * storage.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.os.Environment;

import java.io.File;

public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {
    @Override public File getAlbumStorageDir( String albumName) {
        return new File ( Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName );
    }}
