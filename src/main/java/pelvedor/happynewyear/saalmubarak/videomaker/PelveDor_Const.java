/*
 * Holds app-wide settings that other classes read statically, including the ad switch checked
 * before every ad call on the first screen and the link its promo dialog opens.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

public class PelveDor_Const {

    // set your startapp publisher id here
    public static String STARTAPP_PUB_ID = "YOUR_STARTAPP_PUB_ID";

    //boolean value to show/hide ads
    public static boolean isActive_adMob = true;

    //app details
    public static String EMAIL_ADD = "apps@samplestudio.example";
    public static String PRIVACY_POLICY = "https://samplestudio.example/home";
    public static String SHARE_APP = "https://icon_play.google.com/store/apps/developer?id=Sample%20Studio&hl=en";
    public static String ADS_BY = "<a href='https://samplestudio.example/home'>Ads by Sample Studio</a>";
    /**
     * Unlike the fields above, this one is final, so it can't be reassigned at runtime.
     */
    public static final String QUREKA_LINK = "https://181.win.qureka.com";

}
