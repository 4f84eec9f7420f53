/*
 * Feeds an expandable list that has years as groups and, under each year, the month strings stored
 * in the month map for that year. Years are shown with a 年 suffix and months with a 月 suffix, so
 * 2019 shows as 2019年. Group and child positions double as ids, and hasStableIds reports true.
 */
package com.branelio.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.branelio.study.R;

import java.util.List;
import java.util.Map;

/**
 * 往期：年份为组，月份为子项
 */
public class ExpandableListAdapter_Wang_qi extends BaseExpandableListAdapter {
	private Context context;
	private List<String> years;
	private Map<String, List<String>> month;

	public ExpandableListAdapter_Wang_qi(Context context, List<String> years, Map<String, List<String>> month) {
		this.context = context;
		this.years = years;
		this.month = month;
	}

	@Override
	public int getGroupCount() {
		return years.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every year in the list needs an entry in the map; a missing key makes get return null,
		// and size then throws.
		return month.get(years.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return years.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return month.get(years.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, because each group numbers its children from 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the list supplies the row's layout
			// params; a passed-in convertView is reused instead.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wangqi_expand_parent, parent, false);
		}
		((TextView) convertView.findViewById(R.id.item_wang_qi_ex_parent)).setText(years.get(groupPosition) + "年");
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wangqi_expand_child, parent, false);
		}
		((TextView) convertView.findViewById(R.id.item_wang_qi_ex_child)).setText(getChild(groupPosition, childPosition) + "月");
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
