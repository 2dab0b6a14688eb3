/*
 * Supplies the home grid's cells: one cell per label, each with a fixed width and height, showing
 * the drawable at the same index of ICONS and the label rendered as HTML. Each cell is inflated
 * once and then reused, with its child views found through a ViewHolder stored as the view's tag.
 */
package com.zenviTra.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviTra.R;
import com.zenviTra.SuperActivity;

/** This is an adapter class for the home grid: one cell of the given size per topic*/
public class ImageAdapter extends BaseAdapter {

	/**
	 * Indexed by position alongside labels, so position 0 gets grid_icon_1 and the label at index
	 * 0.
	 */
	private static final int[] ICONS = {R.drawable.grid_icon_1, R.drawable.grid_icon_2, R.drawable.grid_icon_3,
			R.drawable.grid_icon_4, R.drawable.grid_icon_5, R.drawable.grid_icon_6, R.drawable.grid_icon_7,
			R.drawable.grid_icon_8, R.drawable.grid_icon_9};

	private Context mContext;
	private final String[] labels;
	private int width;
	private int height;

	public ImageAdapter(Context context, String[] labels, int width, int height) {
		this.mContext = context;
		this.labels = labels;
		this.width = width;
		this.height = height;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view already has its layout params and holder, so inflation and view lookups
		// run only for new cells.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.grid_item, null, true);
			// AbsListView params are used because the cell's parent is the grid; they fix every
			// cell to the size passed to the constructor.
			view.setLayoutParams(new AbsListView.LayoutParams(width, height));

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mIcon = (ImageView) view.findViewById(R.id.grid_icon);
			viewHolder.mText = (TextView) view.findViewById(R.id.grid_text);
			view.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) view.getTag();
		holder.mIcon.setImageResource(ICONS[position]);
		holder.mText.setText(SuperActivity.getHtmlText(labels[position]));
		return view;
	}

	private class ViewHolder {
		private ImageView mIcon = null;
		private TextView mText = null;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
