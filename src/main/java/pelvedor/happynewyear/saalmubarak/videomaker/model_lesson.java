/*
 * A plain data holder whose public fields can be set directly or through matching getters and
 * setters. title and des start as empty strings, and the int fields start at 0.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

public class model_lesson {
    public int img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String title = "";
    public String des = "";
    /**
     * song1 and song2 are plain ints with no range checks.
     */
    public int song1;
    public int song2;

    public String getDes() {
        return this.des;
    }

    public int getImg() {
        return this.img;
    }

    public int getSong1() {
        return this.song1;
    }

    public int getSong2() {
        return this.song2;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setSong1(int song1) {
        this.song1 = song1;
    }

    public void setSong2(int song2) {
        this.song2 = song2;
    }
}
