/*
 * Holds app-wide state and lists of remote images as public static fields, with no methods, so any
 * class in the package reads and writes them through the class name and each value lasts for the
 * whole process. The numbered int and float pairs start at fixed defaults and then keep whatever
 * another class last assigned, while the Bitmap starts null. The string arrays group remote image
 * locations by kind. Three of them pair a thumbnail list with a full-size list that use the same
 * numbered file names, so one index picks matching entries in both; the sticker list has no pair.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.graphics.Bitmap;

/**
 * Every member is static and none is final. An assignment anywhere replaces the value for every
 * reader until the process ends, and a new process starts again from the initializers below.
 */
public class UtillConstant {
    /**
     * Starts null and stays null until some class stores a bitmap, so readers must handle the
     * empty case. While the reference is set, the static field keeps the bitmap's pixel memory
     * reachable.
     */
    public static Bitmap bitsave;
    /**
     * Two sets of values, with suffix 1 and suffix 2, each starting at 500 for height and for
     * width. Both sets are independent, so changing one leaves the other at its own value.
     */
    public static int height1 = 500;
    public static int height2 = 500;
    public static int width1 = 500;
    public static int width2 = 500;
    /**
     * Position values for the same two sets start at 50.
     */
    public static int x1 = 50;
    public static int x2 = 50;
    public static int y1 = 50;
    public static int y2 = 50;
    /**
     * Float values for the two sets start at 90.0f. The f suffix keeps the literal a float rather
     * than a double, which the field type requires.
     */
    public static float angel1 = 90.0f;
    public static float angel2 = 90.0f;

    /**
     * Ten full-size background images numbered 1 to 10. Index i holds file i + 1, so index 0 is
     * 1.jpg and index 9 is 10.jpg.
     */
    public static String[] BG_Full = new String[]{"http://assets.example/photo_frame/bg_full/1.jpg", "http://assets.example/photo_frame/bg_full/2.jpg", "http://assets.example/photo_frame/bg_full/3.jpg", "http://assets.example/photo_frame/bg_full/4.jpg", "http://assets.example/photo_frame/bg_full/5.jpg", "http://assets.example/photo_frame/bg_full/6.jpg", "http://assets.example/photo_frame/bg_full/7.jpg", "http://assets.example/photo_frame/bg_full/8.jpg", "http://assets.example/photo_frame/bg_full/9.jpg", "http://assets.example/photo_frame/bg_full/10.jpg"};
    /**
     * Thumbnails with the same ten numbers as BG_Full, so BG_Thumb[i] and BG_Full[i] name the same
     * file number. Adding an entry to only one of them breaks that match and lets an index be
     * valid in one array but out of bounds in the other.
     */
    public static String[] BG_Thumb = new String[]{"http://assets.example/photo_frame/bg_thumb/1.jpg", "http://assets.example/photo_frame/bg_thumb/2.jpg", "http://assets.example/photo_frame/bg_thumb/3.jpg", "http://assets.example/photo_frame/bg_thumb/4.jpg", "http://assets.example/photo_frame/bg_thumb/5.jpg", "http://assets.example/photo_frame/bg_thumb/6.jpg", "http://assets.example/photo_frame/bg_thumb/7.jpg", "http://assets.example/photo_frame/bg_thumb/8.jpg", "http://assets.example/photo_frame/bg_thumb/9.jpg", "http://assets.example/photo_frame/bg_thumb/10.jpg"};

    /**
     * Thirty card images numbered 1 to 30, so card_png[29] is the last one, 30.jpg.
     */
    public static String[] card_png = new String[]{"http://assets.example/photo_frame/cards/1.jpg", "http://assets.example/photo_frame/cards/2.jpg", "http://assets.example/photo_frame/cards/3.jpg", "http://assets.example/photo_frame/cards/4.jpg", "http://assets.example/photo_frame/cards/5.jpg", "http://assets.example/photo_frame/cards/6.jpg", "http://assets.example/photo_frame/cards/7.jpg", "http://assets.example/photo_frame/cards/8.jpg", "http://assets.example/photo_frame/cards/9.jpg", "http://assets.example/photo_frame/cards/10.jpg", "http://assets.example/photo_frame/cards/11.jpg", "http://assets.example/photo_frame/cards/12.jpg", "http://assets.example/photo_frame/cards/13.jpg", "http://assets.example/photo_frame/cards/14.jpg", "http://assets.example/photo_frame/cards/15.jpg", "http://assets.example/photo_frame/cards/16.jpg", "http://assets.example/photo_frame/cards/17.jpg", "http://assets.example/photo_frame/cards/18.jpg", "http://assets.example/photo_frame/cards/19.jpg", "http://assets.example/photo_frame/cards/20.jpg", "http://assets.example/photo_frame/cards/21.jpg", "http://assets.example/photo_frame/cards/22.jpg", "http://assets.example/photo_frame/cards/23.jpg", "http://assets.example/photo_frame/cards/24.jpg", "http://assets.example/photo_frame/cards/25.jpg", "http://assets.example/photo_frame/cards/26.jpg", "http://assets.example/photo_frame/cards/27.jpg", "http://assets.example/photo_frame/cards/28.jpg", "http://assets.example/photo_frame/cards/29.jpg", "http://assets.example/photo_frame/cards/30.jpg"};
    /**
     * Card thumbnails paired by index with card_png. Both hold 30 entries, so a loop bounded by
     * either length stays in range for the other while the two lengths stay equal.
     */
    public static String[] card_thumb_png = new String[]{"http://assets.example/photo_frame/cards_thumb/1.jpg", "http://assets.example/photo_frame/cards_thumb/2.jpg", "http://assets.example/photo_frame/cards_thumb/3.jpg", "http://assets.example/photo_frame/cards_thumb/4.jpg", "http://assets.example/photo_frame/cards_thumb/5.jpg", "http://assets.example/photo_frame/cards_thumb/6.jpg", "http://assets.example/photo_frame/cards_thumb/7.jpg", "http://assets.example/photo_frame/cards_thumb/8.jpg", "http://assets.example/photo_frame/cards_thumb/9.jpg", "http://assets.example/photo_frame/cards_thumb/10.jpg", "http://assets.example/photo_frame/cards_thumb/11.jpg", "http://assets.example/photo_frame/cards_thumb/12.jpg", "http://assets.example/photo_frame/cards_thumb/13.jpg", "http://assets.example/photo_frame/cards_thumb/14.jpg", "http://assets.example/photo_frame/cards_thumb/15.jpg", "http://assets.example/photo_frame/cards_thumb/16.jpg", "http://assets.example/photo_frame/cards_thumb/17.jpg", "http://assets.example/photo_frame/cards_thumb/18.jpg", "http://assets.example/photo_frame/cards_thumb/19.jpg", "http://assets.example/photo_frame/cards_thumb/20.jpg", "http://assets.example/photo_frame/cards_thumb/21.jpg", "http://assets.example/photo_frame/cards_thumb/22.jpg", "http://assets.example/photo_frame/cards_thumb/23.jpg", "http://assets.example/photo_frame/cards_thumb/24.jpg", "http://assets.example/photo_frame/cards_thumb/25.jpg", "http://assets.example/photo_frame/cards_thumb/26.jpg", "http://assets.example/photo_frame/cards_thumb/27.jpg", "http://assets.example/photo_frame/cards_thumb/28.jpg", "http://assets.example/photo_frame/cards_thumb/29.jpg", "http://assets.example/photo_frame/cards_thumb/30.jpg"};

    /**
     * Ten thumbnail frame images in png, paired by index with full_png.
     */
    public static String[] thumb_png = new String[]{"http://assets.example/photo_frame/thumb_frame/1.png", "http://assets.example/photo_frame/thumb_frame/2.png", "http://assets.example/photo_frame/thumb_frame/3.png", "http://assets.example/photo_frame/thumb_frame/4.png", "http://assets.example/photo_frame/thumb_frame/5.png", "http://assets.example/photo_frame/thumb_frame/6.png", "http://assets.example/photo_frame/thumb_frame/7.png", "http://assets.example/photo_frame/thumb_frame/8.png", "http://assets.example/photo_frame/thumb_frame/9.png", "http://assets.example/photo_frame/thumb_frame/10.png"};
    /**
     * Full-size frames with the same ten numbers as thumb_png, so thumb_png[i] and full_png[i]
     * give the same frame number at two sizes.
     */
    public static String[] full_png = new String[]{"http://assets.example/photo_frame/full_frame/1.png", "http://assets.example/photo_frame/full_frame/2.png", "http://assets.example/photo_frame/full_frame/3.png", "http://assets.example/photo_frame/full_frame/4.png", "http://assets.example/photo_frame/full_frame/5.png", "http://assets.example/photo_frame/full_frame/6.png", "http://assets.example/photo_frame/full_frame/7.png", "http://assets.example/photo_frame/full_frame/8.png", "http://assets.example/photo_frame/full_frame/9.png", "http://assets.example/photo_frame/full_frame/10.png"};
    /**
     * Ninety sticker images numbered 1 to 90, with no paired thumbnail array, so valid indexes run
     * from 0 to 89.
     */
    public static String[] MAIN_ST = new String[]{"http://assets.example/photo_frame/sticker/1.png", "http://assets.example/photo_frame/sticker/2.png", "http://assets.example/photo_frame/sticker/3.png", "http://assets.example/photo_frame/sticker/4.png", "http://assets.example/photo_frame/sticker/5.png", "http://assets.example/photo_frame/sticker/6.png", "http://assets.example/photo_frame/sticker/7.png", "http://assets.example/photo_frame/sticker/8.png", "http://assets.example/photo_frame/sticker/9.png", "http://assets.example/photo_frame/sticker/10.png", "http://assets.example/photo_frame/sticker/11.png", "http://assets.example/photo_frame/sticker/12.png", "http://assets.example/photo_frame/sticker/13.png", "http://assets.example/photo_frame/sticker/14.png", "http://assets.example/photo_frame/sticker/15.png", "http://assets.example/photo_frame/sticker/16.png", "http://assets.example/photo_frame/sticker/17.png", "http://assets.example/photo_frame/sticker/18.png", "http://assets.example/photo_frame/sticker/19.png", "http://assets.example/photo_frame/sticker/20.png", "http://assets.example/photo_frame/sticker/21.png", "http://assets.example/photo_frame/sticker/22.png", "http://assets.example/photo_frame/sticker/23.png", "http://assets.example/photo_frame/sticker/24.png", "http://assets.example/photo_frame/sticker/25.png", "http://assets.example/photo_frame/sticker/26.png", "http://assets.example/photo_frame/sticker/27.png", "http://assets.example/photo_frame/sticker/28.png", "http://assets.example/photo_frame/sticker/29.png", "http://assets.example/photo_frame/sticker/30.png", "http://assets.example/photo_frame/sticker/31.png", "http://assets.example/photo_frame/sticker/32.png", "http://assets.example/photo_frame/sticker/33.png", "http://assets.example/photo_frame/sticker/34.png", "http://assets.example/photo_frame/sticker/35.png", "http://assets.example/photo_frame/sticker/36.png", "http://assets.example/photo_frame/sticker/37.png", "http://assets.example/photo_frame/sticker/38.png", "http://assets.example/photo_frame/sticker/39.png", "http://assets.example/photo_frame/sticker/40.png", "http://assets.example/photo_frame/sticker/41.png", "http://assets.example/photo_frame/sticker/42.png", "http://assets.example/photo_frame/sticker/43.png", "http://assets.example/photo_frame/sticker/44.png", "http://assets.example/photo_frame/sticker/45.png", "http://assets.example/photo_frame/sticker/46.png", "http://assets.example/photo_frame/sticker/47.png", "http://assets.example/photo_frame/sticker/48.png", "http://assets.example/photo_frame/sticker/49.png", "http://assets.example/photo_frame/sticker/50.png", "http://assets.example/photo_frame/sticker/51.png", "http://assets.example/photo_frame/sticker/52.png", "http://assets.example/photo_frame/sticker/53.png", "http://assets.example/photo_frame/sticker/54.png", "http://assets.example/photo_frame/sticker/55.png", "http://assets.example/photo_frame/sticker/56.png", "http://assets.example/photo_frame/sticker/57.png", "http://assets.example/photo_frame/sticker/58.png", "http://assets.example/photo_frame/sticker/59.png", "http://assets.example/photo_frame/sticker/60.png", "http://assets.example/photo_frame/sticker/61.png", "http://assets.example/photo_frame/sticker/62.png", "http://assets.example/photo_frame/sticker/63.png", "http://assets.example/photo_frame/sticker/64.png", "http://assets.example/photo_frame/sticker/65.png", "http://assets.example/photo_frame/sticker/66.png", "http://assets.example/photo_frame/sticker/67.png", "http://assets.example/photo_frame/sticker/68.png", "http://assets.example/photo_frame/sticker/69.png", "http://assets.example/photo_frame/sticker/70.png", "http://assets.example/photo_frame/sticker/71.png", "http://assets.example/photo_frame/sticker/72.png", "http://assets.example/photo_frame/sticker/73.png", "http://assets.example/photo_frame/sticker/74.png", "http://assets.example/photo_frame/sticker/75.png", "http://assets.example/photo_frame/sticker/76.png", "http://assets.example/photo_frame/sticker/77.png", "http://assets.example/photo_frame/sticker/78.png", "http://assets.example/photo_frame/sticker/79.png", "http://assets.example/photo_frame/sticker/80.png", "http://assets.example/photo_frame/sticker/81.png", "http://assets.example/photo_frame/sticker/82.png", "http://assets.example/photo_frame/sticker/83.png", "http://assets.example/photo_frame/sticker/84.png", "http://assets.example/photo_frame/sticker/85.png", "http://assets.example/photo_frame/sticker/86.png", "http://assets.example/photo_frame/sticker/87.png", "http://assets.example/photo_frame/sticker/88.png", "http://assets.example/photo_frame/sticker/89.png", "http://assets.example/photo_frame/sticker/90.png"};
}
