/*
 * Wraps a fixed array of thumbnail URLs for a GridView, with each position mapped to one array
 * entry. getView reuses a recycled ImageView when it is given one.
 */
package pelvedor.happynewyear.saalmubarak.videomaker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * A grid of thumbnails, one for each URL, loaded through Picasso.
 */
public class GridAdapter extends BaseAdapter {
    Activity activity;
    String[] thumbs;

    public GridAdapter(Activity activity, String[] thumbs) {
        this.activity = activity;
        this.thumbs = thumbs;
    }

    public int getCount() {
        return thumbs.length;
    }

    public Object getItem(int position) {
        return thumbs[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            // Square cells a third of the screen wide, such as 360 px on a 1080 px screen. The
            // size is set only when a view is created, since recycled views keep their params.
            int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Picasso loads asynchronously and cancels any earlier request for a recycled view, so a
        // fast scroll does not leave a stale thumbnail.
        Picasso.get().load(thumbs[position]).into(imageView);
        return imageView;
    }
}
