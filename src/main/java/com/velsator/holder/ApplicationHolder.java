package com.velsator.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the main list and what the row shows now; the list reuses it.
 */
public class ApplicationHolder {
	public int pos;
	public String pkgName;
	public ImageView image;
	public TextView title;
	public ImageView lockStatus;
}
