package com.zenviTra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenviTra.R;
import com.zenviTra.utils.CustomTextView;

/** This is an adapter class for spinner list view*/
public class PlayVideoAdapterHelper extends ArrayAdapter<String> {

	public PlayVideoAdapterHelper(Context context) {
		// getView() inflates its own row layout. ArrayAdapter falls back on this row and these
		// names for views that are not overridden, such as the drop-down list.
		super(context, R.layout.row_spinner, context.getResources().getStringArray(R.array.languages));

		mContext = context;
	}

	private Context mContext = null;

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder viewHolder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_spinner, null, true);

			viewHolder = new ViewHolder();
			viewHolder.mLanguageName = (CustomTextView) view.findViewById(R.id.caption_language_name);
			view.setTag(viewHolder);
		}

		// A recycled view already carries its holder.
		viewHolder = (ViewHolder) view.getTag();
		viewHolder.mLanguageName.setText(getItem(position));

		return view;
	}

	class ViewHolder {
		CustomTextView mLanguageName = null;
	}
}
