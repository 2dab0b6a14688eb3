/*
 * Adapts a fixed array of HTML-formatted language labels to list rows and shows a check mark on
 * the row whose index matches the position stored through DeviceInfo under "POSITION".
 * selectedPosition writes that stored index and getView reads it back for every row, so the mark
 * follows the stored value. Rows are reused through a ViewHolder kept in each view's tag.
 */
package com.zenviTra.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviTra.R;
import com.zenviTra.utils.DeviceInfo;
import com.zenviTra.utils.LogReader;

/** This is an adapter class for  List view*/
@SuppressWarnings("ALL")
public class LanguageAdapter extends BaseAdapter{
	
	private Context mContext;
	private final String[] listValues;
	/**
	 * Starts at -1 and is updated by selectedPosition, but it is only logged; the check mark is
	 * decided by the stored position.
	 */
	private int mSelectedPosition = -1;

	/**
	 * 
	 * @param context
	 * 			The context.
	 * @param listValues
	 * 			The list Items.
	 */
	public LanguageAdapter(Context context, String[] listValues) 
	{
		this.mContext=context;
		this.listValues=listValues;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) 
	{
		// Only a new row is inflated and given a holder; a recycled row already carries one in its
		// tag.
		if (view == null) 
		{
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.language_list_row, null, true);

			ViewHolder viewHolder = new ViewHolder();
			
			viewHolder.mItemText = (TextView) view.findViewById(R.id.list_text);
			viewHolder.mImageView = (ImageView) view.findViewById(R.id.check_mark);
			
			view.setTag(viewHolder);
		}
				
		ViewHolder holder = (ViewHolder) view.getTag();

		holder.mItemText.setText(getHtmlText(listValues[position]));
		// With a stored position of 2, only row 2 shows the mark; every other row is set to GONE
		// explicitly because a recycled row may still be VISIBLE.
		if (DeviceInfo.getInstance().getSelectedPostion(mContext, "POSITION") == position) {
			LogReader.getInstance().e("", "mSelectedPosition " + mSelectedPosition);
			holder.mImageView.setVisibility(View.VISIBLE);
		} else holder.mImageView.setVisibility(View.GONE);

		LogReader.getInstance().e("", "mSelectedPosition " + mSelectedPosition);
		return view;
	}
	
	/***** View holder class that caches list item values for the best performance *****/
	private class ViewHolder
	{
		private TextView mItemText=null;
		private ImageView mImageView = null;
	}

	@Override
	public int getCount() {
		return listValues.length;
	}

	@Override
	public Object getItem(int position) {
		// Neither getItem nor getItemId identifies an entry, so callers must use the position with
		// their own array.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/***** Method called when selecting list item at position *****/
	public void selectedPosition(int position) {
		// This only stores the index and does not redraw; the mark moves on the next getView pass.
		DeviceInfo.getInstance().setSelectedPostion(mContext, "POSITION", position);
		LogReader.getInstance().e("", "mSelectedPosition " + position);
		mSelectedPosition = position;
	}
	
	@SuppressWarnings("deprecation")
	public Spanned getHtmlText(String text) {
		Spanned result;

		// The flag overload of fromHtml exists from API 24; earlier versions use the deprecated
		// one-argument form.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
		} 
		else {
			result = Html.fromHtml(text);
		}

		return result;
	}
}
