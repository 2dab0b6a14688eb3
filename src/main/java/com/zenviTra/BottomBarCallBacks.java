package com.zenviTra;

/**
 * BottomBar calls homeClick, aboutUsClick, contactUsClick and TermsClick from its buttons.
 */
public interface BottomBarCallBacks
{
	public void homeClick();

	public void aboutUsClick();

	public void contactUsClick();

	public void TermsClick();
}
