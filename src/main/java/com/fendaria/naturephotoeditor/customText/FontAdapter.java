/*
 * Feeds a font picker in which every row shows the same sample text, drawn in the typeface at that
 * row's position, so the list previews each font in typefaces.
 */
package com.fendaria.naturephotoeditor.customText;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendaria.naturephotoeditor.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    Context context;
    /**
     * Reassigned on every getView call, so it refers only to the row bound most recently.
     */
    TextView txtFont;
    private LayoutInflater inflater;
    /**
     * The sample string every row displays, fixed at construction.
     */
    private final String text;
    ArrayList<Typeface> typefaces;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces,String text) {
        this.context = context;
        this.typefaces = typefaces;
        this.text = text;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return typefaces.size();
    }

    public Object getItem(int position) {
        // Returns the Typeface itself, while getItemId returns only the position.
        return typefaces.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Since there is no holder, findViewById runs on
        // every bind, and both text and typeface are set again so a previous row's font does not
        // carry over.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_font, null);
        }
        txtFont = convertView.findViewById(R.id.menu_item_title);
        txtFont.setText(text);
        txtFont.setTypeface(typefaces.get(position));
        System.gc();
        return convertView;
    }
}
