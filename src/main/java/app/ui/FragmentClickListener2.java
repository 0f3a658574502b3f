/*
 * Handles clicks for two GeneralFragment controls: which 0 opens the security screen, and any
 * other value starts ReferralActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ReferralActivity;

public final class FragmentClickListener2 implements View.OnClickListener {
	
	public final int which;
	
	public final GeneralFragment fragment;
	
	@Override
	public final void onClick(View v) {
		switch(which) {
		case 0:
			{
				fragment.showSecurityFragment();
			}
			break;
		// Reached for every value except 0, not only for 1.
		default:
			{
				fragment.startActivity(new Intent(fragment.requireActivity(), ReferralActivity.class));
			}
			break;}
	}
	
	public FragmentClickListener2(GeneralFragment fragment, int value) {
	this.which = value;
	this.fragment = fragment;
	}}
