/*
 * Builds the bottom navigation view from R.layout.bottombar and routes each button tap to a
 * BottomBarCallBacks listener, after swapping button backgrounds to mark the tapped one. Home and
 * Terms taps also clear the PropertyStrings flag that AboutUsLoadUrl sets, while About and Contact
 * taps leave it unchanged.
 */
package com.zenviTra;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zenviTra.utils.PropertyStrings;

/**
 * Bottom navigation bar with Home, About, Contact and Terms buttons that forward taps to a
 * BottomBarCallBacks.
 */
public class BottomBar extends RelativeLayout
{

	public Context mContext = null;
	private BottomBarCallBacks mCallback = null;
	private ImageButton mHome = null;
	private ImageButton mAbout = null;
	private ImageButton mContact = null;
	private ImageButton mTerms = null;

	/**
	 * This constructor neither inflates the layout nor binds the buttons or the listener, so those
	 * fields stay null; only the Activity constructor below sets them up.
	 */
	public BottomBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

	}

	public BottomBar(Activity context, BottomBarCallBacks listener)
	{
		super(context);

		mContext = context;

		View bottombar = View.inflate(mContext, R.layout.bottombar, null);

		addView(bottombar);

		mCallback = listener;

		mHome = (ImageButton) bottombar.findViewById(R.id.home_icon);
		mAbout = (ImageButton) bottombar.findViewById(R.id.ab_icon);
		mContact = (ImageButton) bottombar.findViewById(R.id.contact_icon);
		mTerms = (ImageButton) bottombar.findViewById(R.id.terms_icon);

		mHome.setOnClickListener(DisplayListener);
		mAbout.setOnClickListener(DisplayListener);
		mContact.setOnClickListener(DisplayListener);
		mTerms.setOnClickListener(DisplayListener);

	}

	/**
	 * One listener serves all four buttons and chooses the action by the clicked view's id.
	 */
	private OnClickListener DisplayListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.home_icon:

				PropertyStrings.getInstance().mFromAbotUsActivity(false);
				sethoverImages(R.drawable.home_icon_hover, R.drawable.contact_icon, R.drawable.about_icon, R.drawable.terms_icon);
				mCallback.homeClick();
				break;

			case R.id.ab_icon:

				sethoverImages(R.drawable.home_icon, R.drawable.contact_icon, R.drawable.about_icon_hover, R.drawable.terms_icon);
				mCallback.aboutUsClick();
				break;

			case R.id.contact_icon:

				// Contact has no hover image here, so all four buttons go back to their normal
				// backgrounds.
				sethoverImages(R.drawable.home_icon, R.drawable.contact_icon, R.drawable.about_icon, R.drawable.terms_icon);
				mCallback.contactUsClick();
				break;

			case R.id.terms_icon:

				PropertyStrings.getInstance().mFromAbotUsActivity(false);
				sethoverImages(R.drawable.home_icon, R.drawable.contact_icon, R.drawable.about_icon, R.drawable.terms_icon_hover);
				mCallback.TermsClick();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Highlights the tapped button.
	 */
	public void sethoverImages(int home, int contact, int ab, int terms)
	{

		// Parameters come in the order home, contact, ab, terms, which differs from the order the
		// buttons are set here; for example, the About tap passes about_icon_hover as the third
		// argument.
		mHome.setBackgroundResource(home);
		mAbout.setBackgroundResource(ab);
		mContact.setBackgroundResource(contact);
		mTerms.setBackgroundResource(terms);
	}
}
