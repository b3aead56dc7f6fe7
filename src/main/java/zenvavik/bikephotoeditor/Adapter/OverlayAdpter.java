/*
 * Supplies grid cells for a list of overlayModel entries, each cell an ImageView showing the
 * bitmap decoded from the drawable resource that getThum returns. getView inflates item_overlay
 * only when no recycled view is given, and it decodes the resource again on every call.
 */
package zenvavik.bikephotoeditor.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvavik.bikephotoeditor.Activity.BikeActivity;
import zenvavik.bikephotoeditor.Modal.overlayModel;
import zenvavik.bikephotoeditor.R;

import java.util.ArrayList;

public class OverlayAdpter extends BaseAdapter {

    Context context;
    /**
     * Each entry's getThum value is passed to decodeResource as a drawable resource id.
     */
    ArrayList<overlayModel> arrayList;
    /**
     * numColumns is stored but never read.
     */
    private int numColumns = 4;

    /**
     * Accepts only a BikeActivity but keeps it as a plain Context for inflating layouts and
     * reading resources.
     */
    public OverlayAdpter(BikeActivity overlayactivity, ArrayList<overlayModel> arrayList) {
        this.context = overlayactivity;
        this.arrayList = arrayList;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the overlayModel at that position.
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return arrayList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ImageView image;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused as is; only a missing one is inflated, with a null parent, so
        // the grid supplies no layout params.
        if (convertView == null)
            vi = inflater.inflate(R.layout.item_overlay, null);
        image = (ImageView) vi.findViewById(R.id.overlay_img);
        // Decodes the full bitmap from resources on every bind, including for recycled views.
        image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), arrayList.get(position).getThum()));

        return vi;
    }
}
