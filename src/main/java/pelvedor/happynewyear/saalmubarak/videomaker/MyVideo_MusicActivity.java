/*
 * Lists the video folder once, in onCreate, and keeps the File array so that a tapped row's
 * position indexes the same file. Videos saved while this screen is open appear only after it is
 * created again.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * My videos: the MP4 files of the video folder, newest first; a tap plays one through the
 * FileProvider.
 */
public class MyVideo_MusicActivity extends AppCompatActivity {
    ListView videoList;
    File[] videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_videos);
        videoList = findViewById(R.id.videoList);
        // Shown instead of the list when the adapter has no rows.
        videoList.setEmptyView(findViewById(R.id.tv_no_videos));

        // getVideoFolder creates the folder through mkdirs when needed, and the filter keeps only
        // names ending in .mp4.
        videos = FileUtil.getVideoFolder().listFiles(new FileFilter() {
            public boolean accept(File file) {
                return file.getName().endsWith(".mp4");
            }
        });
        // Comparing b before a puts the latest lastModified first. The names are built after
        // sorting, so rows and the array stay aligned.
        Arrays.sort(videos, new Comparator<File>() {
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".provider", which has to match the
                // FileProvider declared for the app.
                intent.setDataAndType(FileProvider.getUriForFile(MyVideo_MusicActivity.this, getPackageName() + ".provider", videos[position]), "video/mp4");
                // Lets the receiving player read the content Uri without a storage permission of
                // its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        });
    }
}
