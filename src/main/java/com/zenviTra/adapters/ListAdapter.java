/*
 * Fills list rows from a fixed array of HTML-formatted strings, keeping each row's TextView in a
 * ViewHolder stored in the view tag. getView converts the string at the row's position to styled
 * text with getHtmlText, which picks the Html.fromHtml overload for the running API level.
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
import android.widget.TextView;

import com.zenviTra.R;
import com.zenviTra.utils.LogReader;

/** This is an adapter class for  List view*/
@SuppressWarnings("ALL")
public class ListAdapter extends BaseAdapter{
	
	private Context mContext;
	private final String[] listValues;
	
	/**
	 * 
	 * @param context
	 * 			The context.
	 * @param listValues
	 * 			The list Items.
	 */
	public ListAdapter(Context context, String[] listValues) 
	{
		this.mContext=context;
		this.listValues=listValues;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) 
	{		
		// Only a new row is inflated; a recycled row already has its holder in the tag.
		if (view == null) 
		{
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.custom_list_row, null, true);
			
			ViewHolder viewHolder = new ViewHolder();
			
			viewHolder.mItemText = (TextView) view.findViewById(R.id.list_text);
			
			view.setTag(viewHolder);
		}
				
		ViewHolder holder = (ViewHolder) view.getTag();
		
		LogReader.getInstance().e("", "VALUES "+ listValues[position]);
		// Any exception during conversion is printed and the row is still returned, so a recycled
		// row keeps its previous text.
		try{
			holder.mItemText.setText(getHtmlText(listValues[position]));
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return view;
	}
	
	/***** View holder class that caches list item values for the best performance *****/
	private class ViewHolder
	{
		private TextView mItemText=null;
	}

	@Override
	public int getCount() {
		// The row count is exactly the length of the array passed to the constructor.
		return listValues.length;
	}

	@Override
	public Object getItem(int position) {
		// Items carry no object or id; callers must index their own array by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@SuppressWarnings("deprecation")
	public Spanned getHtmlText(String text) {
		Spanned result;

		// The flag overload of fromHtml exists from API 24; earlier versions fall back to the
		// deprecated form.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
		} 
		else {
			result = Html.fromHtml(text);
		}

		return result;
	}
}
