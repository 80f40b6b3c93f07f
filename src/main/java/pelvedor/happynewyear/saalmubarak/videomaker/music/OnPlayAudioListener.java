package pelvedor.happynewyear.saalmubarak.videomaker.music;

/**
 * Told by App.startAudio how long the playing audio is, in milliseconds, and when it has ended.
 */
public interface OnPlayAudioListener {
    void finish();

    void duration(int duration);
}
