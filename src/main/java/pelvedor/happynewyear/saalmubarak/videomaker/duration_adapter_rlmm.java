/*
 * Binds each duration label to a row, reusing recycled rows through a Holder kept in the view tag.
 * A tap on a row starts MainActivity with the label's first three characters as the duration_val
 * extra.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class duration_adapter_rlmm extends BaseAdapter {

    /**
     * Static, so each new adapter replaces the inflater that every instance shares.
     */
    private static LayoutInflater inflater = null;
    String[] result;
    Context context;
    private int lastPosition = -1;

    public duration_adapter_rlmm(duration_activity_rlmm activity, String[] durationLabels) {
        result = durationLabels;
        context = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return result.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.duration_list_rlmm, null);
            holder.tv = convertView.findViewById(R.id.txt_duration);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        lastPosition = position;
        holder.tv.setText(result[position]);
        // A new listener is set on every bind, because a recycled row would otherwise keep the
        // position of the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(context, MainActivity.class);
                // If MainActivity is already in the task, the activities above it are cleared, so
                // this list does not stay on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // For example, 1.0 Second/Frame (recommended) gives 1.0. A label shorter than
                // three characters would throw StringIndexOutOfBoundsException.
                intent.putExtra("duration_val", result[position].substring(0, 3));
                context.startActivity(intent);

            }
        });
        return convertView;
    }

}
