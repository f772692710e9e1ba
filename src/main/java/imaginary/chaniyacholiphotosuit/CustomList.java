/*
 * Turns parallel string arrays into list rows. The id array sets the number of rows and fills the
 * first text field, ad_name fills the second, and Image gives a URL that Picasso loads into the
 * row's image. getView inflates a new row on every call and fills it by position.
 */
package imaginary.chaniyacholiphotosuit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class CustomList extends ArrayAdapter<String> {
    private Activity context;
    private Activity dactivity;
    private String[] id;
    private String[] ad_name;
    private String[] Image;
    private String[] link;

    public CustomList(Activity context, String[] id, String[] ad_name, String[] Image, String[] link) {
        // Only id goes to the superclass, so the row count is id.length; ad_name and Image must be
        // at least that long, or getView throws for the extra positions.
        super(context, R.layout.list_view_layout, id);
        this.context = context;
        this.id = id;
        this.ad_name = ad_name;
        this.Image = Image;
        this.link = link;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();

        View listViewItem = inflater.inflate(R.layout.list_view_layout, null, true);

        TextView textViewId = (TextView) listViewItem.findViewById(R.id.textViewId);
        TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
        ImageView imageView = (ImageView) listViewItem.findViewById(R.id.img);

        // Picasso loads the image asynchronously, so the row shows the text first and the picture
        // once it has loaded.
        Picasso.with(context).load(Image[position])
                .into(imageView);

        textViewId.setText(id[position]);
        textViewName.setText(ad_name[position]);
        return listViewItem;
    }
}
