/*
 * Backs a list of frequently asked questions, turning each entry into a row with its question and
 * a shortened answer, and lets a search box narrow the rows by question text. The constructor
 * keeps the caller's list as the live list that getCount, getItem and getView read, and copies it
 * once into a second list that holds the full set for filter. filter rebuilds the live list from
 * that copy and then notifies the view, so the rows follow the last filter call.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.ensource_fe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrequentlyAskedQuestionAdapter extends BaseAdapter {
	private static final String TAG = "Frequenlty Asked Qouestion Adapter";
	private ViewHolder mViewHolder;
	private List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList;
	/**
	 * Snapshot of every entry taken in the constructor; filter only reads it, so clearing the live
	 * list never loses entries.
	 */
	private ArrayList<FrequentlyAskedQuestionPojo> mSearchFrequentlyAskedQuestionList;
	private Context mContext;
	private int colors[] = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };
	private LayoutInflater mInflater;

	public FrequentlyAskedQuestionAdapter(Context context,
			List<FrequentlyAskedQuestionPojo> frequentlyAskedQuestionList) {

		this.mContext = context;
		// The caller's list object itself is kept, so the clear and add calls in filter change the
		// caller's list as well.
		this.mFrequentlyAskedQuestionList = frequentlyAskedQuestionList;
		mSearchFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
		mSearchFrequentlyAskedQuestionList
				.addAll(mFrequentlyAskedQuestionList);
	}

	@Override
	public int getCount() {

		return mFrequentlyAskedQuestionList.size();
	}

	@Override
	public Object getItem(int position) {

		return mFrequentlyAskedQuestionList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojo = mFrequentlyAskedQuestionList
				.get(position);
		// A fresh holder is made on each call but is replaced by the one stored in the tag when a
		// recycled row is passed in.
		mViewHolder = new ViewHolder();
		if (convertView == null) {
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(
					R.layout.frequently_asked_question_row_item, null);
			mViewHolder.mFrequentlyQuestion = (TextView) convertView
					.findViewById(R.id.frequentlyaskedquestionRowList);
			mViewHolder.mFrequentlyAnswer = (TextView) convertView
					.findViewById(R.id.answerRowList);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		if (frequentlyAskedQuestionPojo != null) {
			mViewHolder.mFrequentlyQuestion.setText(frequentlyAskedQuestionPojo
					.getQuestion());
			// An answer longer than 20 characters shows its first 20 followed by "...". A
			// 12-character answer makes substring throw, and the catch below shows all 12
			// characters unchanged.
			try {
				mViewHolder.mFrequentlyAnswer
						.setText(frequentlyAskedQuestionPojo.getShortAnswer()
								.substring(0, 20) + "...");
			} catch (Exception e) {
				mViewHolder.mFrequentlyAnswer
						.setText(frequentlyAskedQuestionPojo.getShortAnswer());
			}

		}
		/******** Set Different Color to consecutive Rows **************/
		if (position % 2 == 0) {
			// Even positions use rounded_corner from the com.solvavel.crop resources and odd ones
			// use rounded_corner_odd. The background is set on every bind because recycled rows
			// keep their last one.
			convertView.setBackground(mContext.getResources().getDrawable(
					com.solvavel.crop.R.drawable.rounded_corner));
		} else {
			convertView.setBackground(mContext.getResources().getDrawable(
					R.drawable.rounded_corner_odd));
		}
		return convertView;
	}

	// Filter
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		mFrequentlyAskedQuestionList.clear();
		// An empty query restores the full snapshot instead of matching every question against "".
		if (charText.length() == 0) {
			mFrequentlyAskedQuestionList
					.addAll(mSearchFrequentlyAskedQuestionList);
		} else {
			for (FrequentlyAskedQuestionPojo wp : mSearchFrequentlyAskedQuestionList) {
				if (wp.getQuestion().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					mFrequentlyAskedQuestionList.add(wp);
				}
			}
		}
		// Without this call the list would keep drawing rows for the old contents.
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView mFrequentlyQuestion;
		private TextView mFrequentlyAnswer;
	}
}
