package pelvedor.happynewyear.saalmubarak.videomaker.data;

/**
 * One gallery image: its file, the name of its album, and how often it is in the selection.
 */
public class ImageData {
    public String imagePath;
    public String folderName;
    public int imageCount;
}
