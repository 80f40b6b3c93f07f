/*
 * Reads albums, images and the current selection from the shared App instance and mirrors them in
 * three views: a list of album names, a grid of the chosen album's images, and a strip of selected
 * thumbnails. An album tap stores its folder id in App and reloads the grid. A grid tap adds to
 * App's selection and a strip tap removes by position; each is followed by a full rebuild of the
 * strip. Because the selection lives in App, it outlasts this screen, and onResume reloads both
 * grid and strip from App. Done proceeds only when App reports at least one selected image.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import pelvedor.happynewyear.saalmubarak.videomaker.data.ImageData;
import pelvedor.happynewyear.saalmubarak.videomaker.system.App;

import java.io.File;
import java.util.ArrayList;

/**
 * Video maker, first step: the gallery's albums, the chosen album's images (a tap adds one to the
 * selection) and a strip of the selection (a tap removes one). Done opens MainActivity.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    App application;
    ListView albumList;
    GridView imageGrid;
    LinearLayout selectedStrip, btn_done;
    /**
     * albumIds and the adapter's names are filled in the same loop, so position i of the album
     * list maps to albumIds.get(i).
     */
    ArrayList<String> albumIds = new ArrayList<>();
    /**
     * showAlbum replaces this list rather than changing it. The adapter reads the field on each
     * call, so it sees the new list after notifyDataSetChanged.
     */
    ArrayList<ImageData> images = new ArrayList<>();
    BaseAdapter imageAdapter;
    int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selection);
        application = App.getInstance();
        // Thumbnail side in pixels: a third of the screen width. A 1080 px wide screen gives 360
        // for the grid and 180 for the strip.
        size = getResources().getDisplayMetrics().widthPixels / 3;

        albumList = findViewById(R.id.albumList);
        imageGrid = findViewById(R.id.imageGrid);
        selectedStrip = findViewById(R.id.selectedStrip);
        btn_done = findViewById(R.id.btn_done);

        // An album is named after its images' folder.
        ArrayList<String> names = new ArrayList<>();
        for (String id : application.getAllAlbum().keySet()) {
            albumIds.add(id);
            // Expects App to return a non-empty list for every album id; the first image's folder
            // name labels the album.
            names.add(application.getImageByAlbum(id).get(0).folderName);
        }
        albumList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected folder id is kept in App, so it stays chosen when the screen is
                // created again, and onResume's showAlbum picks it up.
                application.setSelectedFolderId(albumIds.get(position));
                showAlbum();
            }
        });

        imageAdapter = new BaseAdapter() {
            public int getCount() {
                return images.size();
            }

            public Object getItem(int position) {
                return images.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell already has its size and scale type. Only the Picasso load is
                // repeated, and it replaces any pending load for that view.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(ImageSelectionActivity.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // resize with centerCrop decodes each photo at cell size instead of full size.
                Picasso.get().load(new File(images.get(position).imagePath)).resize(size, size).centerCrop().into(imageView);
                return imageView;
            }
        };
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                application.addSelectedImage(images.get(position));
                showSelected();
            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads App's list, so images chosen during an earlier visit count too.
                if (application.getSelectedImages().isEmpty()) {
                    Toast.makeText(ImageSelectionActivity.this, "Choose at least one image", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(ImageSelectionActivity.this, MainActivity.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saving a video clears the selection and rebuilds the gallery index, so both are read
        // again here.
        showAlbum();
        showSelected();
    }

    void showAlbum() {
        images = application.getImageByAlbum(application.getSelectedFolderId());
        imageAdapter.notifyDataSetChanged();
    }

    void showSelected() {
        // Every call rebuilds all thumbnails from scratch, so the positions captured by the click
        // handlers match App's current list.
        selectedStrip.removeAllViews();
        int small = size / 2;
        for (int i = 0; i < application.getSelectedImages().size(); i++) {
            // Copied into a final local for the listener. After a removal showSelected runs again,
            // so the later thumbnails get their shifted positions.
            final int position = i;
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(small, small));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(new File(application.getSelectedImages().get(i).imagePath)).resize(small, small).centerCrop().into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    application.removeSelectedImage(position);
                    showSelected();
                }
            });
            selectedStrip.addView(imageView);
        }
    }
}
