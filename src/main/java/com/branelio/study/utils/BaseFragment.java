/*
 * Base fragment that acts as a click listener with an empty onClick for subclasses to override.
 */
package com.branelio.study.utils;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 *
 * 基类Fragment , 实现OnClick接口。
 */
public class BaseFragment extends Fragment implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		
		
	}

}
