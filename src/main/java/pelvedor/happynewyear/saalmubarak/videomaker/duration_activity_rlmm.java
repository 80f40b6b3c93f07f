/*
 * Shows a list of per-frame duration choices and a back control that only finishes this screen.
 * Taps on rows are handled by the adapter, which starts MainActivity with the chosen value.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class duration_activity_rlmm extends AppCompatActivity {
    private LinearLayout btn_back;
    ListView lv;
    /**
     * Each label begins with a three-character number such as 0.2 or 4.0, and the adapter passes
     * on exactly that prefix. Any new label must keep the same prefix shape.
     */
    public static String[] durationLabels = {"0.2 Second/Frame", "0.5 Second/Frame", "0.8 Second/Frame", "1.0 Second/Frame (recommended)", "1.5 Second/Frame", "2.0 Second/Frame", "2.5 Second/Frame", "3.0 Second/Frame", "3.5 Second/Frame", "4.0 Second/Frame"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vid_duration_activity_rlmm);

        btn_back=findViewById(R.id.ll_video_frame_back);
        btn_back.setOnClickListener(new duration_activity_rlmmClick());
        lv = findViewById(R.id.listView);
        lv.setAdapter(new duration_adapter_rlmm(this, durationLabels));
    }

    class duration_activity_rlmmClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            duration_activity_rlmm.this.finish();
        }
    }

}
