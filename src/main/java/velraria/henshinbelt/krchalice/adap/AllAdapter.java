/*
 * Turns two parallel arrays, drawable ids and labels, into grid cells that each show an icon and a
 * name. The item count and the item value come from the names, and getView binds the icon and the
 * name found at the same position.
 */
package velraria.henshinbelt.krchalice.adap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import velraria.henshinbelt.krchalice.R;

public class AllAdapter extends BaseAdapter {

    int[] icons;
    String[] names;
    LayoutInflater inflater;

    public AllAdapter(int[] icons, Context context, String[] names) {
        this.icons = icons;
        this.names = names;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from names, so icons must be at least as long, or getView throws for the
        // last positions.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new cell is inflated only when the grid has no recycled one. A reused cell is
            // rebound below, so it never keeps the previous item's icon or name.
            convertView = inflater.inflate(R.layout.item_grid, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.im_item)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.tv_item)).setText(names[position]);
        return convertView;
    }
}
